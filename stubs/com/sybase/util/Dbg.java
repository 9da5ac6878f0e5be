/*
 * Stand-in for the outside debugging helper: switched by system properties, off by default,
 * printing to standard error.
 *   -Dsybase.debug=true                    enabled()
 *   -Dsybase.debug.types=a,b               isMessageTypeEnabled("a")
 *   -Dsybase.debug.sendAuthentication=true shouldSendAuthenticationString()
 */
package com.sybase.util;

public class Dbg
{
    public static boolean enabled()
    {
        return Boolean.getBoolean( "sybase.debug" );
    }

    public static boolean isMessageTypeEnabled( String type )
    {
        String types = System.getProperty( "sybase.debug.types" );
        return enabled() && types != null && ( "," + types + "," ).indexOf( "," + type + "," ) != -1;
    }

    public static boolean shouldSendAuthenticationString()
    {
        return Boolean.getBoolean( "sybase.debug.sendAuthentication" );
    }

    public static void printlnEx( String message )
    {
        System.err.println( message );
    }

    public static void printlnEx( Throwable t, String message )
    {
        System.err.println( message );
        if ( t != null ) {
            t.printStackTrace();
        }
    }
}
