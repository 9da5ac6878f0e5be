/*
 * Stand-in for the outside help library: shows a topic's page from the help file in a window.
 */
package com.sybase.helpManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

public class HelpViewer
{
    private ZipFile _pages;
    private String _title;
    private JDialog _window;
    private JEditorPane _page;

    HelpViewer( ZipFile pages, String title )
    {
        _pages = pages;
        _title = title;
    }

    /** Shows the page of topic; a topic without a page shows that it has none. */
    public void turnPage( String topic, JDialog parent )
    {
        String html;
        ZipEntry entry = _pages.getEntry( topic + ".html" );
        try {
            if ( entry == null ) {
                html = "<html><body>No help page for " + topic + "</body></html>";
            }
            else {
                InputStream in = _pages.getInputStream( entry );
                html = new String( in.readAllBytes(), "UTF-8" );
                in.close();
            }
        }
        catch ( IOException e ) {
            html = "<html><body>" + e.getLocalizedMessage() + "</body></html>";
        }
        if ( _window == null || _window.getOwner() != parent ) {
            _window = new JDialog( parent, _title, false );
            _page = new JEditorPane( "text/html", "" );
            _page.setEditable( false );
            _window.getContentPane().add( new JScrollPane( _page ) );
            _window.setSize( 400, 300 );
            _window.setLocationRelativeTo( parent );
        }
        _page.setText( html );
        _page.setName( topic );
        _window.setVisible( true );
    }
}
