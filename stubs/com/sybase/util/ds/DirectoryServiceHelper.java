/*
 * Stand-in for the outside directory service library: reads the servers of the interfaces file
 * in the installation folder (Utils.getSybasePath()): a server name at the start of a line, then
 * indented "query tcp ether HOST PORT" lines. The LDAP directory server can't be had: its plain
 * stand-in serves entries of the same form from the file "ldap" in the same folder.
 */
package com.sybase.util.ds;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;

public class DirectoryServiceHelper
{
    private File _interfaces;
    private File _ldap;

    public void initInterfacesDriver()
    {
        _interfaces = new File( new Utils().getSybasePath(), "interfaces" );
    }

    public void initLibtclDriver()
    {
        _ldap = new File( new Utils().getSybasePath(), "ldap" );
    }

    /** The servers of the interfaces file; none when it can't be read. */
    public Enumeration getEntriesFromInterfacesFile()
    {
        return read( _interfaces ).elements();
    }

    /** The servers of the LDAP stand-in's file; the file answers at once, within any timeout. */
    public Enumeration getEntriesFromLDAP( Integer timeout )
    {
        return read( _ldap ).elements();
    }

    private static Vector read( File file )
    {
        Vector entries = new Vector();
        try {
            BufferedReader in = new BufferedReader( new FileReader( file ) );
            try {
                String server = null;
                String line;
                while ( ( line = in.readLine() ) != null ) {
                    if ( line.trim().length() == 0 || line.startsWith( "#" ) ) {
                        continue;
                    }
                    StringTokenizer words = new StringTokenizer( line );
                    if ( !Character.isWhitespace( line.charAt( 0 ) ) ) {
                        server = words.nextToken();
                    }
                    else if ( server != null && words.countTokens() == 5
                              && words.nextToken().equals( "query" ) ) {
                        words.nextToken();      // protocol
                        words.nextToken();      // network
                        entries.add( new DirectoryEntry( server, words.nextToken(), words.nextToken() ) );
                    }
                }
            }
            finally {
                in.close();
            }
        }
        catch ( IOException e ) {
            // no file: no servers
        }
        return entries;
    }
}
