/*
 * Part of the database server stand-in: where running stand-in servers register their name,
 * address and databases, one file per server, removed when the server stops. The engine client
 * stand-in (ASAConnect) and the driver stand-ins read it. The folder is the system property or
 * environment variable LOGON_SERVERS, else "logon-servers" in the temporary folder.
 */
package standin;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

public class ServerRegistry
{
    public static final String NAME = "name";
    public static final String HOST = "host";
    public static final String PORT = "port";
    /** The default database's name; each database's path is under DB_PREFIX + its name. */
    public static final String DEFAULT_DATABASE = "default";
    public static final String DB_PREFIX = "db.";

    public static File getFolder()
    {
        String folder = System.getProperty( "LOGON_SERVERS" );
        if ( folder == null ) {
            folder = System.getenv( "LOGON_SERVERS" );
        }
        if ( folder == null ) {
            folder = new File( System.getProperty( "java.io.tmpdir" ), "logon-servers" ).getPath();
        }
        return new File( folder );
    }

    static File getFile( String name )
    {
        return new File( getFolder(), name.toLowerCase() + ".server" );
    }

    static void register( Properties server ) throws IOException
    {
        getFolder().mkdirs();
        // written aside and renamed, so a reader never sees half a file
        File file = getFile( server.getProperty( NAME ) );
        File partial = new File( file.getPath() + ".part" );
        OutputStream out = new FileOutputStream( partial );
        try {
            server.store( out, "database server stand-in" );
        }
        finally {
            out.close();
        }
        if ( !partial.renameTo( file ) ) {
            throw new IOException( "Could not register " + file );
        }
    }

    static void unregister( String name )
    {
        getFile( name ).delete();
    }

    /** The name a database file serves under: its file name without ".db". */
    public static String getDatabaseName( String file )
    {
        return new File( file ).getName().replaceFirst( "(?i)\\.db$", "" );
    }

    /** The running server of that name (any letter case), or null. */
    public static Properties find( String name )
    {
        Properties server = read( getFile( name ) );
        return server != null && isRunning( server ) ? server : null;
    }

    /** The running server listening on port, or null. */
    public static Properties findByPort( int port )
    {
        Properties[] servers = list();
        for ( int i = 0; i < servers.length; i++ ) {
            if ( Integer.parseInt( servers[i].getProperty( PORT ) ) == port ) {
                return servers[i];
            }
        }
        return null;
    }

    /** The running servers, by name. */
    public static Properties[] list()
    {
        ArrayList servers = new ArrayList();
        File[] files = getFolder().listFiles();
        if ( files != null ) {
            Arrays.sort( files );
            for ( int i = 0; i < files.length; i++ ) {
                Properties server = files[i].getName().endsWith( ".server" ) ? read( files[i] ) : null;
                if ( server != null && isRunning( server ) ) {
                    servers.add( server );
                }
            }
        }
        return (Properties[]) servers.toArray( new Properties[servers.size()] );
    }

    private static Properties read( File file )
    {
        try {
            InputStream in = new FileInputStream( file );
            try {
                Properties server = new Properties();
                server.load( in );
                return server;
            }
            finally {
                in.close();
            }
        }
        catch ( IOException e ) {
            return null;
        }
    }

    /** Whether something answers at the server's address. */
    public static boolean isRunning( Properties server )
    {
        return isListening( server.getProperty( HOST ), Integer.parseInt( server.getProperty( PORT ) ) );
    }

    public static boolean isListening( String host, int port )
    {
        try {
            Socket socket = new Socket();
            try {
                socket.connect( new InetSocketAddress( host, port ), 2000 );
                return true;
            }
            finally {
                socket.close();
            }
        }
        catch ( IOException e ) {
            return false;
        }
    }
}
