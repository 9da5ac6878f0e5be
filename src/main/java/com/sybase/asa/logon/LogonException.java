package com.sybase.asa.logon;

/**
 * Base of the errors that stop a connection attempt before the driver is reached.
 */
public class LogonException extends Exception
{
    public LogonException()
    {
        super();
    }

    public LogonException(String message)
    {
        super(message);
    }
}
