/*
 * Stand-in for the outside server discovery library: asks the discovery agent of a setting for
 * its servers. The agents are servers that can't be had; their plain stand-in is
 * standin.DiscoveryAgent, a UDP responder: it answers a "DISCOVER" datagram with one line per
 * server, "name|host|port|version|version string|status|platform|OS|agent port".
 */
package com.sybase.util.ds.uaf;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SyUAF
{
    private static final int TIMEOUT = 3000;

    private String _service;
    private String _host;
    private int _port;

    /** The setting to ask: an empty host is this machine, an empty port the default one. */
    public void init( String service, String host, String port )
    {
        _service = service;
        _host = host == null || host.length() == 0 ? DiscoverySetting.DEFAULT_HOST : host;
        _port = Integer.parseInt( port == null || port.length() == 0 ? DiscoverySetting.DEFAULT_PORT : port );
    }

    /** The agent is asked afresh by each discover. */
    public void initAgentDiscovery()
    {
    }

    /**
     * @param filtered  keep only the servers that the enabled DiscoveryFilters accept
     * @throws IOException when no agent answers
     */
    public List discover( Boolean filtered ) throws IOException
    {
        if ( !"UDP".equalsIgnoreCase( _service ) ) {
            throw new IOException( "Unsupported discovery service " + _service );
        }
        DatagramSocket socket = new DatagramSocket();
        String answer;
        try {
            socket.setSoTimeout( TIMEOUT );
            byte[] request = "DISCOVER".getBytes( "UTF-8" );
            socket.send( new DatagramPacket( request, request.length, InetAddress.getByName( _host ), _port ) );
            DatagramPacket reply = new DatagramPacket( new byte[65507], 65507 );
            socket.receive( reply );
            answer = new String( reply.getData(), 0, reply.getLength(), "UTF-8" );
        }
        catch ( SocketTimeoutException e ) {
            throw new IOException( "No discovery agent answered at " + _host + ":" + _port );
        }
        finally {
            socket.close();
        }

        List filters = filtered.booleanValue() ? new DiscoveryFilter().getDiscoveryFilters() : new ArrayList();
        List servers = new ArrayList();
        String[] lines = answer.split( "\n" );
        for ( int i = 0; i < lines.length; i++ ) {
            String[] fields = lines[i].split( "\\|", -1 );
            if ( fields.length != 9 ) {
                continue;
            }
            ASEEntry entry = new ASEEntry( fields );
            boolean accepted = true;
            Iterator iter = filters.iterator();
            while ( iter.hasNext() ) {
                DiscoveryFilter filter = (DiscoveryFilter) iter.next();
                accepted &= !filter.enabled || filter.accepts( entry );
            }
            if ( accepted ) {
                servers.add( entry );
            }
        }
        return servers;
    }
}
