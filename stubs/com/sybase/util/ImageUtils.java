/*
 * Stand-in for the outside image helper: loads an image resource beside a class.
 */
package com.sybase.util;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

public class ImageUtils
{
    /** The image, or null when there is no such resource. */
    public static Image loadImage( Class owner, String name )
    {
        URL url = owner.getResource( name );
        return url == null ? null : Toolkit.getDefaultToolkit().getImage( url );
    }
}
