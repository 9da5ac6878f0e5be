/*
 * Stand-in for the outside image library of the database tools: the sources' icons. The art is
 * not available, so each icon is a blank placeholder of the size asked for.
 */
package com.sybase.asa.common;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;

public class ASAComponentsImageLoader
{
    /**
     * @param name  the icon's name, such as "asa" or "ase"
     * @param size  the size code; the callers ask for 1001, a 16x16 icon
     */
    public static ImageIcon getImageIcon( String name, int size )
    {
        ImageIcon icon = new ImageIcon( new BufferedImage( 16, 16, BufferedImage.TYPE_INT_ARGB ) );
        icon.setDescription( name );
        return icon;
    }
}
