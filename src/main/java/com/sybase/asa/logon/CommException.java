package com.sybase.asa.logon;

/**
 * The engine client library could not communicate with a server.
 */
public class CommException extends LogonException
{
    /**
     * The message stays null. The other form passes it to Exception.
     */
    public CommException()
    {
        super();
    }

    public CommException(String message)
    {
        super(message);
    }
}
