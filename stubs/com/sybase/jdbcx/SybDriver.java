/*
 * Stand-in for the TDS JDBC driver's extension interface (the driver itself is not available).
 */
package com.sybase.jdbcx;

import java.sql.Driver;
import java.util.Properties;

public interface SybDriver extends Driver
{
    /**
     * Appends ",server,password" to the REMOTEPWD property (a null server as empty), with '\'
     * and ',' in either escaped by '\'.
     */
    void setRemotePassword( String server, String password, Properties props );
}
