/*
 * Stand-in for the outside directory service library: one server of a directory.
 */
package com.sybase.util.ds;

public class DirectoryEntry
{
    private String _serverName;
    private String _host;
    private String _port;

    DirectoryEntry( String serverName, String host, String port )
    {
        _serverName = serverName;
        _host = host;
        _port = port;
    }

    public String getServerName()
    {
        return _serverName;
    }

    public String getHost()
    {
        return _host;
    }

    public String getPort()
    {
        return _port;
    }
}
