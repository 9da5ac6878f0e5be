package com.sybase.asa.logon;

/**
 * The connection parameters give neither a user ID and password nor an integrated login.
 */
public class NoUserOrPWDException extends LogonException
{
    public NoUserOrPWDException()
    {
        super();
    }

    public NoUserOrPWDException(String message)
    {
        super(message);
    }
}
