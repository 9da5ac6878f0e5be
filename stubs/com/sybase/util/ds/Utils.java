/*
 * Stand-in for the outside directory service library (com.sybase.util.ds): its helpers.
 */
package com.sybase.util.ds;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class Utils
{
    /** The installation folder holding the interfaces file: the setting SYBASE (a system property, else the environment), or "". */
    public String getSybasePath()
    {
        String path = System.getProperty( "SYBASE" );
        if ( path == null ) {
            path = System.getenv( "SYBASE" );
        }
        return path == null ? "" : path;
    }

    /** "address:port", with the host resolved to its IP address where it can be. */
    public String getIPAndPort( String host, String port )
    {
        try {
            return InetAddress.getByName( host ).getHostAddress() + ":" + port;
        }
        catch ( UnknownHostException e ) {
            return host + ":" + port;
        }
    }
}
