/*
 * Stand-in for the licence-gated JDBC-ODBC bridge driver (not available). It takes jdbc:odbc:
 * URLs, and its licence check stays in force: no licence can be checked here, so every
 * connection is refused as unlicensed.
 */
package ianywhere.ml.jdbcodbc;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Properties;
import java.util.logging.Logger;

public class IDriver implements java.sql.Driver
{
    static {
        try {
            DriverManager.registerDriver( new IDriver() );
        }
        catch ( SQLException e ) {
            throw new ExceptionInInitializerError( e );
        }
    }

    public boolean acceptsURL( String url )
    {
        return url != null && url.regionMatches( true, 0, "jdbc:odbc:", 0, 10 );
    }

    public Connection connect( String url, Properties info ) throws SQLException
    {
        if ( !acceptsURL( url ) ) {
            return null;
        }
        throw new SQLException( "The JDBC-ODBC bridge is not licensed for use: its licence could not be verified",
                                "08004" );
    }

    public DriverPropertyInfo[] getPropertyInfo( String url, Properties info )
    {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion()
    {
        return 9;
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
