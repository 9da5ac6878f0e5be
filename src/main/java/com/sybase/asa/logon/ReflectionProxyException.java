/*
 * Wraps failures from reflective calls in one checked exception that keeps the underlying cause.
 */
package com.sybase.asa.logon;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class ReflectionProxyException extends Exception
{
    ReflectionProxyException( Throwable cause )
    {
        super( cause );
    }


    ReflectionProxyException( String message, Throwable cause )
    {
        super( message, cause );
    }

    
    /**
     * Returns the full stack trace, with its cause chain, as one string by printing it into an
     * in-memory buffer.
     */
    public String getDetails()
    {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream( 8192 );
        PrintStream printStream = new PrintStream( byteStream );
        printStackTrace( printStream );
        printStream.flush();
        printStream.close();
        try {
            byteStream.flush();
        }
        catch( IOException e )
        {
        }

        return byteStream.toString();
    }

    
}
