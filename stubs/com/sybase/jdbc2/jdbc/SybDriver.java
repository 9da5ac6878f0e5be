/*
 * Stand-in for the TDS JDBC driver (not available): takes jdbc:sybase:Tds:host:port[/db] and
 * hands on to the H2 client (jdbc:h2:tcp://host:port/path) of the database server stand-in.
 * The database is the one in the URL, else DBN (or the base name of DBF) inside REMOTEPWD, else
 * the server's default database; a name is looked up in the server's registration (ServerRegistry).
 * USER and PASSWORD are the credentials. Failures come back as the driver reports them:
 * nothing listening gives SQLState JZ006, no USER gives JZ004, a wrong user or password gives
 * JZ00L with a next exception of error code 4002, an unknown database JZ00L with 911.
 */
package com.sybase.jdbc2.jdbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Properties;
import java.util.logging.Logger;

import standin.ServerRegistry;

public class SybDriver implements com.sybase.jdbcx.SybDriver
{
    private static final String PREFIX = "jdbc:sybase:Tds:";
    private static final String REMOTEPWD = "REMOTEPWD";

    static {
        try {
            DriverManager.registerDriver( new SybDriver() );
        }
        catch ( SQLException e ) {
            throw new ExceptionInInitializerError( e );
        }
    }

    public boolean acceptsURL( String url )
    {
        return url != null && url.regionMatches( true, 0, PREFIX, 0, PREFIX.length() );
    }

    public Connection connect( String url, Properties info ) throws SQLException
    {
        if ( !acceptsURL( url ) ) {
            return null;
        }
        String address = url.substring( PREFIX.length() );
        String database = null;
        int slash = address.indexOf( '/' );
        if ( slash != -1 ) {
            database = address.substring( slash + 1 );
            address = address.substring( 0, slash );
        }
        int colon = address.lastIndexOf( ':' );
        String host = colon == -1 ? address : address.substring( 0, colon );
        int port;
        try {
            port = Integer.parseInt( address.substring( colon + 1 ) );
        }
        catch ( NumberFormatException e ) {
            throw new SQLException( "Invalid URL: " + url, "JZ003" );
        }

        String user = get( info, "USER" );
        if ( user == null || user.length() == 0 ) {
            throw new SQLException( "User name property missing in DriverManager.getConnection(..., Properties)", "JZ004" );
        }
        if ( !ServerRegistry.isListening( host, port ) ) {
            throw new SQLException( "Connection refused: no server is listening at " + host + ":" + port, "JZ006" );
        }

        Properties parms = getRemoteParameters( info );
        if ( database == null ) {
            database = get( parms, "DBN" );
        }
        if ( database == null && get( parms, "DBF" ) != null ) {
            database = ServerRegistry.getDatabaseName( get( parms, "DBF" ) );
        }
        Properties server = ServerRegistry.findByPort( port );
        if ( server != null ) {
            if ( database == null ) {
                database = server.getProperty( ServerRegistry.DEFAULT_DATABASE );
            }
            String path = server.getProperty( ServerRegistry.DB_PREFIX + database );
            if ( path == null ) {
                SQLException e = new SQLException( "Login failed", "JZ00L" );
                e.setNextException( new SQLException( "Specified database not found: " + database, "08001", 911 ) );
                throw e;
            }
            database = path;
        }
        if ( database == null ) {
            database = "default";
        }

        String password = get( info, "PASSWORD" );
        try {
            return DriverManager.getConnection( "jdbc:h2:tcp://" + host + ":" + port + "/" + database,
                                                user, password == null ? "" : password );
        }
        catch ( SQLException e ) {
            if ( e.getErrorCode() == 28000 ) {
                SQLException login = new SQLException( "Login failed", "JZ00L" );
                login.setNextException( new SQLException( "Invalid user ID or password", "28000", 4002 ) );
                throw login;
            }
            throw e;
        }
    }

    public void setRemotePassword( String server, String password, Properties props )
    {
        String remote = props.getProperty( REMOTEPWD, "" );
        props.setProperty( REMOTEPWD, remote + "," + escape( server == null ? "" : server )
                                      + "," + escape( password ) );
    }

    private static String escape( String s )
    {
        return s.replace( "\\", "\\\\" ).replace( ",", "\\," );
    }

    /** The connection parameters given for the empty server name in REMOTEPWD. */
    private static Properties getRemoteParameters( Properties info )
    {
        Properties parms = new Properties();
        String remote = get( info, REMOTEPWD );
        if ( remote == null ) {
            return parms;
        }
        ArrayList fields = new ArrayList();
        StringBuffer field = new StringBuffer();
        for ( int i = 0; i < remote.length(); i++ ) {
            char c = remote.charAt( i );
            if ( c == '\\' && i + 1 < remote.length() ) {
                field.append( remote.charAt( ++i ) );
            }
            else if ( c == ',' ) {
                fields.add( field.toString() );
                field.setLength( 0 );
            }
            else {
                field.append( c );
            }
        }
        fields.add( field.toString() );
        // fields[0] is what stands before the first ",server,password" pair
        for ( int i = 1; i + 1 < fields.size(); i += 2 ) {
            if ( ((String) fields.get( i )).length() == 0 ) {
                String[] pairs = ((String) fields.get( i + 1 )).split( ";" );
                for ( int j = 0; j < pairs.length; j++ ) {
                    int eq = pairs[j].indexOf( '=' );
                    if ( eq > 0 ) {
                        parms.setProperty( pairs[j].substring( 0, eq ).trim(), pairs[j].substring( eq + 1 ).trim() );
                    }
                }
            }
        }
        return parms;
    }

    private static String get( Properties props, String key )
    {
        Enumeration names = props.propertyNames();
        while ( names.hasMoreElements() ) {
            String name = (String) names.nextElement();
            if ( name.equalsIgnoreCase( key ) ) {
                return props.getProperty( name );
            }
        }
        return null;
    }

    public DriverPropertyInfo[] getPropertyInfo( String url, Properties info )
    {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion()
    {
        return 6;
    }

    public int getMinorVersion()
    {
        return 0;
    }

    public boolean jdbcCompliant()
    {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException();
    }
}
