package com.sybase.asa.logon;

/**
 * The character set or language asked for in the connection parameters can't be used; the
 * connection goes ahead without it.
 */
public class CharLangWarning
{
    private String _message;

    /**
     * The message is kept as given and returned unchanged.
     */
    public CharLangWarning(String message)
    {
        _message = message;
    }

    public String getMessage()
    {
        return _message;
    }
}
