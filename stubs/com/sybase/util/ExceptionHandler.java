/*
 * Stand-in for the outside Swing helper library: reports an unexpected exception.
 */
package com.sybase.util;

public class ExceptionHandler
{
    public static void handleException( Throwable t )
    {
        t.printStackTrace();
    }
}
