/*
 * Stand-in for the outside platform helper.
 */
package com.sybase.util;

public class Platform
{
    public static boolean isMacOS()
    {
        return System.getProperty( "os.name", "" ).startsWith( "Mac" );
    }
}
