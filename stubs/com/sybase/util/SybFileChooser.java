/*
 * Stand-in for the outside Swing helper library: a modal file chooser for opening a file.
 */
package com.sybase.util;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;

public class SybFileChooser
{
    private JFileChooser _chooser = new JFileChooser();
    private File _selectedFile;

    /** @param options  the callers' flags; every caller asks for a file to open */
    public SybFileChooser( int options )
    {
        _chooser.setFileSelectionMode( JFileChooser.FILES_ONLY );
    }

    public void setTitle( String title )
    {
        _chooser.setDialogTitle( title );
    }

    /** Offers the filters, the one at index selected chosen first. */
    public void setFilters( SybFileFilter[] filters, int selected )
    {
        for ( int i = 0; i < filters.length; i++ ) {
            _chooser.addChoosableFileFilter( filters[i] );
        }
        _chooser.setFileFilter( filters[selected] );
    }

    /**
     * Shows the chooser in folder, with selected named if it is a file.
     * @return true when the user chose a file
     */
    public boolean showDialog( Component parent, File folder, File selected )
    {
        _chooser.setCurrentDirectory( folder );
        if ( selected != null && selected.isFile() ) {
            _chooser.setSelectedFile( selected );
        }
        if ( _chooser.showOpenDialog( parent ) != JFileChooser.APPROVE_OPTION ) {
            return false;
        }
        _selectedFile = _chooser.getSelectedFile();
        return true;
    }

    public File getSelectedFile()
    {
        return _selectedFile;
    }
}
