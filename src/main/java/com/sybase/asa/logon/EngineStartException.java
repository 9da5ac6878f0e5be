package com.sybase.asa.logon;

/**
 * The database server could not be found or started.
 */
public class EngineStartException extends LogonException
{
    /**
     * The message stays null. JDBCDrivers.startASAServer throws this when it cannot start the
     * server.
     */
    public EngineStartException()
    {
        super();
    }

    public EngineStartException(String message)
    {
        super(message);
    }
}
