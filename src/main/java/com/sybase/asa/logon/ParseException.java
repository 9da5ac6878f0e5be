package com.sybase.asa.logon;

/**
 * The connection parameters could not be parsed.
 */
public class ParseException extends LogonException
{
    public ParseException()
    {
        super();
    }

    public ParseException(String message)
    {
        super(message);
    }
}
