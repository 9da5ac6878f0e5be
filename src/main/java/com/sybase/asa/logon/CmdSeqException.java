package com.sybase.asa.logon;

/**
 * The engine client library was called out of sequence.
 */
public class CmdSeqException extends LogonException
{
    /**
     * The message stays null. The other form passes it to Exception.
     */
    public CmdSeqException()
    {
        super();
    }

    public CmdSeqException(String message)
    {
        super(message);
    }
}
