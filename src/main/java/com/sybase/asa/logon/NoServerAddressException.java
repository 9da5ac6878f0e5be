/*
 * Reports that the connection details given cannot identify a database server.
 */
package com.sybase.asa.logon;

public class NoServerAddressException extends LogonException
{
    private String _message = null;
    public String getMessage()
    {
        return getLocalizedMessage();
    }

    public String getLocalizedMessage()
    {
        // Looks up the localized text on first use and reuses it afterwards.
        if( _message == null )
        {
            _message = LogonResourcesBase.getBundle()
                    .get("Not enough information was given to identify the database server.");
        }
        return _message;
    }
}
