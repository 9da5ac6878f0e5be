/*
 * Stand-in for the outside Swing helper library: a file chooser filter for one extension.
 */
package com.sybase.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class SybFileFilter extends FileFilter
{
    private String _extension;
    private String _description;

    /** @param extension  without the dot, such as "db" */
    public SybFileFilter( String extension, String description )
    {
        _extension = extension;
        _description = description;
    }

    public boolean accept( File f )
    {
        return f.isDirectory() || f.getName().toLowerCase().endsWith( "." + _extension.toLowerCase() );
    }

    public String getDescription()
    {
        return _description;
    }
}
