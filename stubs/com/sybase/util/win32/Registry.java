/*
 * Stand-in for the outside Windows registry access library. There is no Windows registry here,
 * so the ODBC keys are answered from the ODBC data source files this system uses:
 *   hive 0 (the user's):   $ODBCINI, else ~/.odbc.ini
 *   hive 1 (the system's): $ODBCSYSINI/odbc.ini, else /etc/odbc.ini
 * A system property of the same name (ODBCINI, ODBCSYSINI) takes the place of the environment
 * variable. Key "SOFTWARE\ODBC\ODBC.INI\X" is the file's section [X]; other keys have no values.
 */
package com.sybase.util.win32;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;

public class Registry
{
    private static final String ODBC_INI_KEY = "SOFTWARE\\ODBC\\ODBC.INI\\";

    /** The data source files stand in for the registry, so it is always there. */
    public static boolean isInstalled()
    {
        return true;
    }

    /** The value called name under the key path, or null. */
    public static String getValue( int hive, String path, String name )
    {
        String[][] values = readKey( hive, path );
        for ( int i = 0; i < values.length; i++ ) {
            if ( values[i][0].equalsIgnoreCase( name ) ) {
                return values[i][1];
            }
        }
        return null;
    }

    /** The names of the values under the key path, in file order. */
    public static String[] getValueNames( int hive, String path )
    {
        String[][] values = readKey( hive, path );
        String[] names = new String[values.length];
        for ( int i = 0; i < values.length; i++ ) {
            names[i] = values[i][0];
        }
        return names;
    }

    private static File getFile( int hive )
    {
        if ( hive == 0 ) {
            String file = setting( "ODBCINI" );
            return file != null ? new File( file )
                : new File( System.getProperty( "user.home" ), ".odbc.ini" );
        }
        String folder = setting( "ODBCSYSINI" );
        return folder != null ? new File( folder, "odbc.ini" ) : new File( "/etc/odbc.ini" );
    }

    private static String setting( String name )
    {
        String value = System.getProperty( name );
        return value != null ? value : System.getenv( name );
    }

    /** The name/value pairs of the section that stands for path. */
    private static String[][] readKey( int hive, String path )
    {
        ArrayList values = new ArrayList();
        if ( path.regionMatches( true, 0, ODBC_INI_KEY, 0, ODBC_INI_KEY.length() ) ) {
            String section = path.substring( ODBC_INI_KEY.length() );
            try {
                BufferedReader in = new BufferedReader( new FileReader( getFile( hive ) ) );
                try {
                    boolean inSection = false;
                    String line;
                    while ( ( line = in.readLine() ) != null ) {
                        line = line.trim();
                        if ( line.startsWith( "[" ) && line.endsWith( "]" ) ) {
                            inSection = line.substring( 1, line.length() - 1 ).trim().equalsIgnoreCase( section );
                        }
                        else if ( inSection && !line.startsWith( ";" ) && !line.startsWith( "#" ) ) {
                            int eq = line.indexOf( '=' );
                            if ( eq > 0 ) {
                                values.add( new String[] { line.substring( 0, eq ).trim(),
                                                           line.substring( eq + 1 ).trim() } );
                            }
                        }
                    }
                }
                finally {
                    in.close();
                }
            }
            catch ( IOException e ) {
                // no file: no values
            }
        }
        return (String[][]) values.toArray( new String[values.size()][] );
    }
}
