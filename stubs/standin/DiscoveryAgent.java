/*
 * The discovery agent stand-in (the real agents are not available): a UDP responder that
 * reports the servers it is given. To a "DISCOVER" datagram it answers one line per server,
 * "name|host|port|version|version string|status|platform|OS|agent port", the status Running when
 * something answers at the server's host and port, else Stopped.
 *
 *   DiscoveryAgent [-port PORT] NAME=HOST:PORT[:VERSION] ...
 *
 * Without -port it listens on 9999.
 */
package standin;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.util.ArrayList;

public class DiscoveryAgent
{
    public static void main( String[] args ) throws Exception
    {
        int port = 9999;
        ArrayList servers = new ArrayList();
        for ( int i = 0; i < args.length; i++ ) {
            if ( args[i].equals( "-port" ) && i + 1 < args.length ) {
                port = Integer.parseInt( args[++i] );
            }
            else {
                int eq = args[i].indexOf( '=' );
                String[] address = args[i].substring( eq + 1 ).split( ":" );
                servers.add( new String[] { args[i].substring( 0, eq ), address[0], address[1],
                                            address.length > 2 ? address[2] : "1.0" } );
            }
        }
        final DatagramSocket socket = new DatagramSocket( port );
        final String[][] list = (String[][]) servers.toArray( new String[servers.size()][] );
        Thread responder = new Thread() {
            public void run() {
                try {
                    while ( true ) {
                        DatagramPacket request = new DatagramPacket( new byte[64], 64 );
                        socket.receive( request );
                        byte[] answer = answer( list, socket.getLocalPort() ).getBytes( "UTF-8" );
                        socket.send( new DatagramPacket( answer, answer.length, request.getSocketAddress() ) );
                    }
                }
                catch ( Exception e ) {
                    socket.close();
                }
            }
        };
        responder.start();
        System.out.println( "Discovery agent listening on UDP port " + socket.getLocalPort() );
    }

    private static String answer( String[][] servers, int agentPort )
    {
        StringBuffer sb = new StringBuffer();
        for ( int i = 0; i < servers.length; i++ ) {
            String[] s = servers[i];
            boolean running = ServerRegistry.isListening( s[1], Integer.parseInt( s[2] ) );
            sb.append( s[0] ).append( '|' ).append( s[1] ).append( '|' ).append( s[2] ).append( '|' )
              .append( s[3] ).append( '|' ).append( "Database server stand-in " ).append( s[3] ).append( '|' )
              .append( running ? "Running" : "Stopped" ).append( '|' )
              .append( System.getProperty( "os.arch" ) ).append( '|' ).append( System.getProperty( "os.name" ) )
              .append( '|' ).append( agentPort ).append( '\n' );
        }
        return sb.toString();
    }
}
