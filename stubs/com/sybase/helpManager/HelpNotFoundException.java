/*
 * Stand-in for the outside help library: the help file can't be opened.
 */
package com.sybase.helpManager;

public class HelpNotFoundException extends Exception
{
    public HelpNotFoundException( String message, Throwable cause )
    {
        super( message, cause );
    }
}
