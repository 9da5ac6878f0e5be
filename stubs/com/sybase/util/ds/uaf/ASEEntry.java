/*
 * Stand-in for the outside server discovery library: one server a discovery agent reported.
 */
package com.sybase.util.ds.uaf;

public class ASEEntry
{
    private String[] _fields;

    /** @param fields  name, host, port, version, version string, status, platform, OS, agent port */
    ASEEntry( String[] fields )
    {
        _fields = fields;
    }

    public String getName()
    {
        return _fields[0];
    }

    public String getHostName()
    {
        return _fields[1];
    }

    public String getPortNumber()
    {
        return _fields[2];
    }

    public String getVersionNumber()
    {
        return _fields[3];
    }

    public String getVersionString()
    {
        return _fields[4];
    }

    public String getStatus()
    {
        return _fields[5];
    }

    public String getAgentPlatform()
    {
        return _fields[6];
    }

    public String getAgentOperatingSystem()
    {
        return _fields[7];
    }

    public String getRMIPort()
    {
        return _fields[8];
    }
}
