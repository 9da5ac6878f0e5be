package com.sybase.asa.logon;

/**
 * The network address of a database server.
 */
public class ASAHostInformation
{
    /**
     * Host name or address, taken as given with port.
     */
    public String addr;
    public int port;

    public ASAHostInformation(String addr, int port)
    {
        this.addr = addr;
        this.port = port;
    }
}
