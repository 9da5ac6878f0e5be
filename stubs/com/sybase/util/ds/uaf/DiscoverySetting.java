/*
 * Stand-in for the outside server discovery library: where to ask for servers, a discovery
 * service ("UDP") at a host and port; the list is kept in the Preferences file. An empty host is
 * this machine and an empty port DEFAULT_PORT.
 */
package com.sybase.util.ds.uaf;

import com.sybase.asa.logon.Preferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

public class DiscoverySetting
{
    static final String SECTION = "DiscoverySetting";
    static final String DEFAULT_HOST = "localhost";
    static final String DEFAULT_PORT = "9999";

    public String service = "UDP";
    public String host = "";
    public String port = "";

    public DiscoverySetting()
    {
    }

    public DiscoverySetting( String service, String host, String port )
    {
        this.service = service;
        this.host = host == null ? "" : host;
        this.port = port == null ? "" : port;
    }

    public boolean hasDiscoverySettings()
    {
        return Preferences.load( SECTION, "settings" ) != null;
    }

    /** The saved settings; one default setting when none is saved. */
    public List getDiscoverySettings()
    {
        List settings = new ArrayList();
        String saved = Preferences.load( SECTION, "settings" );
        if ( saved != null ) {
            StringTokenizer lines = new StringTokenizer( saved, "\n" );
            while ( lines.hasMoreTokens() ) {
                String[] parts = ( lines.nextToken() + " " ).split( "\\|", 3 );
                settings.add( new DiscoverySetting( parts[0], parts[1], parts[2].trim() ) );
            }
        }
        if ( settings.isEmpty() ) {
            settings.add( new DiscoverySetting() );
        }
        return settings;
    }

    public void saveDiscoverySettings( List settings )
    {
        StringBuffer saved = new StringBuffer();
        Iterator iter = settings.iterator();
        while ( iter.hasNext() ) {
            DiscoverySetting s = (DiscoverySetting) iter.next();
            saved.append( s.service ).append( '|' ).append( s.host ).append( '|' ).append( s.port ).append( '\n' );
        }
        Preferences.save( SECTION, "settings", saved.toString() );
        Preferences.makePermanent();
    }

    /** service://host:port, leaving out what is empty. */
    public String getURL()
    {
        String url = service;
        if ( host.length() > 0 ) {
            url += "://" + host;
        }
        if ( port.length() > 0 ) {
            url += ":" + port;
        }
        return url;
    }
}
