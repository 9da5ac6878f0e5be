/*
 * Stand-in for the outside help library: opens a help file, a zip or jar holding one HTML page
 * per topic ("TOPIC.html").
 */
package com.sybase.helpManager;

import java.io.IOException;
import java.util.zip.ZipFile;

public class FactoryHelp
{
    /**
     * @param helpFile  the zip or jar of pages
     * @param helpSet   the help set's name, used as the viewer's title
     * @param version   the help set's version
     */
    public static HelpViewer getViewer( String helpFile, String helpSet, String version )
        throws HelpNotFoundException
    {
        try {
            return new HelpViewer( new ZipFile( helpFile ), helpSet + " " + version );
        }
        catch ( IOException e ) {
            throw new HelpNotFoundException( "Could not open the help file " + helpFile, e );
        }
    }
}
