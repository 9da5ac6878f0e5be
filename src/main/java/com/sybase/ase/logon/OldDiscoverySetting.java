/*
 * Holds a discovery service, host and port as strings, with a colon-separated text form that
 * toString writes and the one-string constructor reads back. Two settings are equal when these
 * text forms match.
 */
package com.sybase.ase.logon;

public class OldDiscoverySetting
{
    public String service = "UDP";
    public String host = "";
    public String port = "";

    OldDiscoverySetting()
    {
    }

    OldDiscoverySetting(String service, String host, String port)
    {
        this.service = service;
        // For UDP or a null service, the host and port passed in are dropped and both stay empty.
        if (service == null || service.equals("UDP")) {
            this.host = "";
            this.port = "";
        } else {
            this.host = host;
            this.port = port;
        }
    }

    /**
     * Parses "service:host:port"; missing parts keep their defaults, an empty part stays in its
     * place, and "UDP" alone keeps empty host and port.
     */
    OldDiscoverySetting(String text)
    {
        // The -1 limit keeps trailing empty parts, so TCP:h: gives three tokens with an empty
        // port.
        String[] tokens = text.split(":", -1);
        service = tokens[0];
        if (tokens.length > 1)
            host = tokens[1];
        if (tokens.length > 2)
            port = tokens[2];
    }

    public String getURL()
    {
        String url = service;
        if (host != null && host.length() > 0)
            url += "://"+host;
        if (port != null && port.length() > 0)
            url += ":"+port;

        return url;
    }

    public String toString()
    {
        return service+":"+host+":"+port;
    }

    String getDisplayHost()
    {
        ASEResourcesBase res = ASEResourcesBase.getBundle();
        return host == null || host.length() == 0 ? res.get("DEFAULT") : host;
    }

    String getDisplayPort()
    {
            ASEResourcesBase res = ASEResourcesBase.getBundle();
            return port == null || port.length() == 0 ? res.get("DEFAULT") : port;
    }

    public boolean equals(Object that)
    {
        if (that == null)
            return false;

        // Any object whose toString gives the same text counts as equal, even if it is not an
        // OldDiscoverySetting.
        return this.toString().equals(that.toString());
    }
}
