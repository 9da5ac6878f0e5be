/*
 * The database server stand-in (the real database server is not available): an H2 TCP server
 * that serves one or more database files under a server name, and registers that name, its
 * address and its databases in ServerRegistry until it stops.
 *
 *   DatabaseEngine -n NAME [-port PORT] FILE.db [FILE.db ...]
 *
 * A database is named after its file without ".db"; its H2 data lives beside the file
 * (FILE.mv.db) and is created on first start, with the user "dba" and the password "sql". The
 * first file is the default database. Without -n the server is named after the first file;
 * without -port it listens on 2638.
 */
package standin;

import java.io.File;
import java.net.InetAddress;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

import org.h2.tools.Server;

public class DatabaseEngine
{
    public static final String DEFAULT_USER = "dba";
    public static final String DEFAULT_PASSWORD = "sql";
    public static final int DEFAULT_PORT = 2638;

    public static void main( String[] args ) throws Exception
    {
        String name = null;
        int port = DEFAULT_PORT;
        Properties server = new Properties();
        String first = null;
        for ( int i = 0; i < args.length; i++ ) {
            if ( args[i].equals( "-n" ) && i + 1 < args.length ) {
                name = args[++i];
            }
            else if ( args[i].equals( "-port" ) && i + 1 < args.length ) {
                port = Integer.parseInt( args[++i] );
            }
            else {
                File file = new File( args[i] ).getAbsoluteFile();
                String dbName = ServerRegistry.getDatabaseName( args[i] );
                String path = new File( file.getParentFile(), dbName ).getPath();
                createDatabase( path );
                server.setProperty( ServerRegistry.DB_PREFIX + dbName, path );
                if ( first == null ) {
                    first = dbName;
                }
            }
        }
        if ( first == null ) {
            System.err.println( "usage: DatabaseEngine -n NAME [-port PORT] FILE.db [FILE.db ...]" );
            System.exit( 2 );
        }
        final String serverName = name != null ? name : first;
        if ( ServerRegistry.find( serverName ) != null ) {
            System.err.println( "A server named " + serverName + " is already running" );
            System.exit( 1 );
        }
        Server tcp = Server.createTcpServer( new String[] { "-tcpPort", Integer.toString( port ) } ).start();

        server.setProperty( ServerRegistry.NAME, serverName );
        server.setProperty( ServerRegistry.HOST, InetAddress.getLocalHost().getHostName() );
        server.setProperty( ServerRegistry.PORT, Integer.toString( tcp.getPort() ) );
        server.setProperty( ServerRegistry.DEFAULT_DATABASE, first );
        ServerRegistry.register( server );
        Runtime.getRuntime().addShutdownHook( new Thread() {
            public void run() {
                ServerRegistry.unregister( serverName );
            }
        } );
        System.out.println( "Server " + serverName + " is running on port " + tcp.getPort() );
    }

    /** Creates the H2 database at path, unless it is there. */
    private static void createDatabase( String path ) throws SQLException
    {
        if ( !new File( path + ".mv.db" ).exists() ) {
            DriverManager.getConnection( "jdbc:h2:" + path, DEFAULT_USER, DEFAULT_PASSWORD ).close();
        }
    }
}
