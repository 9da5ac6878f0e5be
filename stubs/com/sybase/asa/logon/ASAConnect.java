/*
 * Stand-in for the database engine's native client library (not available). It resolves
 * connection parameters the way the client library does: data sources (Registry) and data source
 * files, the server by address, LINKS, name or the local default, and starts a server with a START
 * line when allowed. The servers it finds and starts are the database server stand-ins
 * (standin.DatabaseEngine) registered in standin.ServerRegistry.
 */
package com.sybase.asa.logon;

import com.sybase.util.win32.Registry;

import java.io.File;
import java.io.FileReader;
import java.io.BufferedReader;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Locale;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.ServerRegistry;

public class ASAConnect
{
    private static final String[][] ALIASES = {
        { "USERID", "UID" }, { "USER", "UID" }, { "PASSWORD", "PWD" },
        { "ENGINENAME", "ENG" }, { "SERVERNAME", "ENG" }, { "DATABASENAME", "DBN" },
        { "DATABASEFILE", "DBF" }, { "STARTLINE", "START" }, { "CONNECTIONNAME", "CON" },
        { "DATASOURCENAME", "DSN" }, { "FILEDATASOURCENAME", "FILEDSN" }, { "AUTOSTART", "ASTART" },
        { "AUTOSTOP", "ASTOP" }, { "INT", "INTEGRATED" }, { "COMMLINKS", "LINKS" } };

    /** How long a started server has to register. */
    private static final long START_TIMEOUT = 30000;

    /** The servers this process started, by upper-case name. */
    private static HashMap _started = new HashMap();

    /** Nothing native to load. */
    public static void install()
    {
    }

    public static boolean isInstalled()
    {
        return true;
    }

    /**
     * Finds the local default server: the first running server of this machine, by name.
     * @return whether one runs; if so its name, host and port are in the arrays
     */
    public static boolean findDefaultEngine( String[] name, String[] host, int[] port )
    {
        Properties[] servers = ServerRegistry.list();
        for ( int i = 0; i < servers.length; i++ ) {
            if ( isLocal( servers[i].getProperty( ServerRegistry.HOST ) ) ) {
                name[0] = servers[i].getProperty( ServerRegistry.NAME );
                host[0] = servers[i].getProperty( ServerRegistry.HOST );
                port[0] = Integer.parseInt( servers[i].getProperty( ServerRegistry.PORT ) );
                return true;
            }
        }
        return false;
    }

    /** The running servers, each as { name, host, port }. */
    public static String[][] findServers()
    {
        Properties[] servers = ServerRegistry.list();
        String[][] rows = new String[servers.length][];
        for ( int i = 0; i < servers.length; i++ ) {
            rows[i] = new String[] { servers[i].getProperty( ServerRegistry.NAME ),
                servers[i].getProperty( ServerRegistry.HOST ), servers[i].getProperty( ServerRegistry.PORT ) };
        }
        return rows;
    }

    /**
     * Resolves a connection string.
     * @param parms      the connection parameters
     * @param host       the server's address if known, else null or ""
     * @param port       the server's port if known, else 0 or -1
     * @param outParms   receives the resolved connection string
     * @param outHost    receives the server's address
     * @param outPort    receives the server's port
     * @param started    receives whether a server was started for this call
     * @return a warning when the character set or language can't be used, else null
     */
    public static CharLangWarning parseStart( String parms, String host, int port, String[] outParms,
                                              String[] outHost, int[] outPort, boolean[] started )
        throws ParseException, NoUserOrPWDException, EngineStartException
    {
        started[0] = false;
        Properties p = parse( parms );

        String dsn = (String) p.remove( "DSN" );
        if ( dsn != null ) {
            String key = "SOFTWARE\\ODBC\\ODBC.INI\\" + dsn;
            String[] names = Registry.getValueNames( 0, key );
            int hive = 0;
            if ( names.length == 0 ) {
                names = Registry.getValueNames( hive = 1, key );
            }
            if ( names.length == 0 ) {
                throw new ParseException( "Data source name not found: " + dsn );
            }
            for ( int i = 0; i < names.length; i++ ) {
                addDefault( p, names[i], Registry.getValue( hive, key, names[i] ) );
            }
        }
        String fileDSN = (String) p.remove( "FILEDSN" );
        if ( fileDSN != null ) {
            Properties odbc = readODBCSection( new File( fileDSN ) );
            if ( odbc == null ) {
                throw new ParseException( "Data source file not found: " + fileDSN );
            }
            Enumeration names = odbc.propertyNames();
            while ( names.hasMoreElements() ) {
                String name = (String) names.nextElement();
                addDefault( p, name, odbc.getProperty( name ) );
            }
        }

        if ( ( p.getProperty( "UID" ) == null || p.getProperty( "PWD" ) == null )
             && p.getProperty( "INTEGRATED" ) == null ) {
            throw new NoUserOrPWDException( "No user ID or password was given" );
        }

        String serverName = p.getProperty( "ENG" );
        String dbf = p.getProperty( "DBF" );
        if ( serverName == null && dbf != null ) {
            serverName = ServerRegistry.getDatabaseName( dbf );
        }
        Matcher links = Pattern.compile( "(?i)tcpip\\{([^}]*)\\}" ).matcher( p.getProperty( "LINKS", "" ) );
        String linksHost = null;
        int linksPort = -1;
        if ( links.find() ) {
            Properties tcpip = parse( links.group( 1 ) );
            linksHost = tcpip.getProperty( "HOST", tcpip.getProperty( "IP" ) );
            linksPort = Integer.parseInt( tcpip.getProperty( "PORT", "-1" ) );
        }

        if ( host != null && host.length() > 0 && port > 0 ) {
            outHost[0] = host;
            outPort[0] = port;
        }
        else if ( linksHost != null && linksPort > 0 ) {
            outHost[0] = linksHost;
            outPort[0] = linksPort;
        }
        else {
            Properties server = serverName != null ? ServerRegistry.find( serverName ) : null;
            String[] defaultName = new String[1];
            if ( server == null && serverName != null && isAutoStart( p )
                 && ( p.getProperty( "START" ) != null || dbf != null ) ) {
                String startLine = p.getProperty( "START", "" );
                if ( dbf != null ) {
                    startLine += " \"" + dbf + "\"";
                }
                startEngine( serverName, startLine, started );
                server = ServerRegistry.find( serverName );
            }
            if ( server != null ) {
                outHost[0] = server.getProperty( ServerRegistry.HOST );
                outPort[0] = Integer.parseInt( server.getProperty( ServerRegistry.PORT ) );
                p.setProperty( "ENG", server.getProperty( ServerRegistry.NAME ) );
            }
            else if ( serverName == null && findDefaultEngine( defaultName, outHost, outPort ) ) {
                p.setProperty( "ENG", defaultName[0] );
            }
            else {
                throw new EngineStartException( "Database server not found" );
            }
        }

        StringBuffer resolved = new StringBuffer();
        Enumeration keys = p.propertyNames();
        while ( keys.hasMoreElements() ) {
            String key = (String) keys.nextElement();
            if ( resolved.length() > 0 ) {
                resolved.append( ';' );
            }
            resolved.append( key ).append( '=' ).append( p.getProperty( key ) );
        }
        outParms[0] = resolved.toString();

        return getCharLangWarning( p );
    }

    /**
     * Starts the server unless one of that name runs, and waits until it is registered.
     * @param name       the server's name
     * @param startLine  the command that starts it; empty for the stand-in engine program
     * @param started    receives whether this call started it
     */
    public static boolean startEngine( String name, String startLine, boolean[] started )
        throws EngineStartException
    {
        started[0] = false;
        if ( ServerRegistry.find( name ) != null ) {
            return true;
        }
        ArrayList command = new ArrayList();
        Matcher words = Pattern.compile( "\"([^\"]*)\"|(\\S+)" ).matcher( startLine );
        while ( words.find() ) {
            command.add( words.group( 1 ) != null ? words.group( 1 ) : words.group( 2 ) );
        }
        // a line of engine options and database files runs the engine stand-in's program
        if ( command.isEmpty() || ((String) command.get( 0 )).startsWith( "-" )
             || ((String) command.get( 0 )).toLowerCase().endsWith( ".db" ) ) {
            command.add( 0, new File( System.getProperty( "java.home" ), "bin/java" ).getPath() );
            command.add( 1, "-cp" );
            command.add( 2, getEngineClassPath() );
            command.add( 3, "standin.DatabaseEngine" );
        }
        if ( !command.contains( "-n" ) ) {
            // the name goes first among the engine's own arguments
            int at = Math.max( 1, command.indexOf( "standin.DatabaseEngine" ) + 1 );
            command.add( at, "-n" );
            command.add( at + 1, name );
        }
        // the server registers where this process looks, and writes its log beside that
        ServerRegistry.getFolder().mkdirs();
        File log = new File( ServerRegistry.getFolder(), name.toLowerCase() + ".log" );
        Process process;
        try {
            ProcessBuilder builder = new ProcessBuilder( command ).redirectErrorStream( true )
                .redirectOutput( ProcessBuilder.Redirect.to( log ) );
            builder.environment().put( "LOGON_SERVERS", ServerRegistry.getFolder().getPath() );
            process = builder.start();
        }
        catch ( IOException e ) {
            throw new EngineStartException( "Could not run " + command.get( 0 ) + ": " + e.getMessage() );
        }
        long end = System.currentTimeMillis() + START_TIMEOUT;
        while ( ServerRegistry.find( name ) == null ) {
            if ( !process.isAlive() || System.currentTimeMillis() > end ) {
                process.destroy();
                throw new EngineStartException( "The database server " + name + " could not be started; see " + log );
            }
            try {
                Thread.sleep( 100 );
            }
            catch ( InterruptedException e ) {
                process.destroy();
                throw new EngineStartException( "Interrupted while starting " + name );
            }
        }
        _started.put( name.toUpperCase(), process );
        started[0] = true;
        return true;
    }

    /** Where the engine stand-in's classes and the H2 classes it runs on are. */
    private static String getEngineClassPath() throws EngineStartException
    {
        try {
            return new File( ServerRegistry.class.getProtectionDomain().getCodeSource().getLocation().toURI() )
                + File.pathSeparator
                + new File( org.h2.tools.Server.class.getProtectionDomain().getCodeSource().getLocation().toURI() );
        }
        catch ( java.net.URISyntaxException e ) {
            throw new EngineStartException( "Could not locate the database server's classes: " + e.getMessage() );
        }
    }

    /** Stops the server named by ENG in parms, if this process started it. */
    public static void shutdownEngine( String parms )
    {
        String name = null;
        try {
            name = parse( parms ).getProperty( "ENG" );
        }
        catch ( ParseException e ) {
            // nothing to stop
        }
        Process process = name == null ? null : (Process) _started.remove( name.toUpperCase() );
        if ( process != null ) {
            process.destroy();
            try {
                process.waitFor();
            }
            catch ( InterruptedException e ) {
                // it is stopping
            }
        }
    }

    /** Parses "key=value;..." into canonical upper-case keys. */
    private static Properties parse( String parms ) throws ParseException
    {
        Properties p = new Properties();
        if ( parms.split( "\\{", -1 ).length != parms.split( "\\}", -1 ).length ) {
            throw new ParseException( "Unbalanced braces in connection parameters" );
        }
        ConnectionStringTokenizer tokens = new ConnectionStringTokenizer( parms );
        while ( tokens.hasMoreTokens() ) {
            String token = tokens.nextToken().trim();
            int eq = token.indexOf( '=' );
            if ( eq < 1 ) {
                throw new ParseException( "Parse error in connection parameters near \"" + token + "\"" );
            }
            p.setProperty( canonical( token.substring( 0, eq ).trim() ), token.substring( eq + 1 ).trim() );
        }
        return p;
    }

    private static String canonical( String key )
    {
        key = key.toUpperCase();
        for ( int i = 0; i < ALIASES.length; i++ ) {
            if ( ALIASES[i][0].equals( key ) ) {
                return ALIASES[i][1];
            }
        }
        return key;
    }

    /** Adds a value from a data source unless the parameters give it (an empty value gives nothing). */
    private static void addDefault( Properties p, String key, String value )
    {
        key = canonical( key );
        if ( !key.equals( "DRIVER" ) && !key.equals( "DESCRIPTION" ) && p.getProperty( key, "" ).length() == 0 ) {
            p.setProperty( key, value );
        }
    }

    /** The [ODBC] section of a data source file, or null when it can't be read. */
    private static Properties readODBCSection( File file )
    {
        try {
            BufferedReader in = new BufferedReader( new FileReader( file ) );
            try {
                Properties values = new Properties();
                boolean inSection = false;
                String line;
                while ( ( line = in.readLine() ) != null ) {
                    line = line.trim();
                    if ( line.startsWith( "[" ) ) {
                        inSection = line.equalsIgnoreCase( "[ODBC]" );
                    }
                    else if ( inSection && line.indexOf( '=' ) > 0 ) {
                        values.setProperty( line.substring( 0, line.indexOf( '=' ) ).trim(),
                                            line.substring( line.indexOf( '=' ) + 1 ).trim() );
                    }
                }
                return values;
            }
            finally {
                in.close();
            }
        }
        catch ( IOException e ) {
            return null;
        }
    }

    private static boolean isAutoStart( Properties p )
    {
        String value = p.getProperty( "ASTART", "yes" );
        return !value.equalsIgnoreCase( "no" ) && !value.equals( "0" ) && !value.equalsIgnoreCase( "false" );
    }

    private static boolean isLocal( String host )
    {
        try {
            return host.equalsIgnoreCase( "localhost" ) || host.equalsIgnoreCase( InetAddress.getLocalHost().getHostName() );
        }
        catch ( IOException e ) {
            return false;
        }
    }

    /** A warning when CHARSET names no character set here or LANGUAGE no known language. */
    private static CharLangWarning getCharLangWarning( Properties p )
    {
        String charset = p.getProperty( "CHARSET" );
        if ( charset != null ) {
            try {
                Charset.forName( charset );
            }
            catch ( RuntimeException e ) {
                return new CharLangWarning( "The character set " + charset + " is not supported; the server's is used" );
            }
        }
        String language = p.getProperty( "LANGUAGE" );
        if ( language != null && !isKnownLanguage( language ) ) {
            return new CharLangWarning( "The language " + language + " is not supported; the server's is used" );
        }
        return null;
    }

    private static boolean isKnownLanguage( String language )
    {
        String[] parts = language.toLowerCase().split( "_" );
        Locale[] locales = Locale.getAvailableLocales();
        for ( int i = 0; i < parts.length; i++ ) {
            for ( int j = 0; j < locales.length; j++ ) {
                if ( parts[i].equals( locales[j].getLanguage() )
                     || parts[i].equals( locales[j].getDisplayLanguage( Locale.ENGLISH ).toLowerCase() ) ) {
                    return true;
                }
            }
        }
        return false;
    }
}
