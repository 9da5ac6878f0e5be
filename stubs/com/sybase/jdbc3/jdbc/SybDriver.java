/*
 * Stand-in for the TDS JDBC driver's JDBC 3 build (not available): the same driver as
 * com.sybase.jdbc2.jdbc.SybDriver, registered under this name.
 */
package com.sybase.jdbc3.jdbc;

import java.sql.DriverManager;
import java.sql.SQLException;

public class SybDriver extends com.sybase.jdbc2.jdbc.SybDriver
{
    static {
        try {
            DriverManager.registerDriver( new SybDriver() );
        }
        catch ( SQLException e ) {
            throw new ExceptionInInitializerError( e );
        }
    }
}
