/*
 * Defines the shared key strings, the loading step and the lookup helpers for the logon dialog
 * text bundles, which subclasses such as LogonResources and LogonResources_de fill with
 * per-language tables. getBundle asks ResourceBundle.getBundle for the bundle matching the default
 * locale and returns it cast to this type, or null. get resolves a key through that bundle and its
 * parents and returns the key string itself when nothing matches. getFormatted passes the resolved
 * text through doubleUpSQ before MessageFormat.format, so a plain apostrophe prints as written
 * while {0} and {1} are replaced.
 */
package com.sybase.asa.logon;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Abstract because it holds no table of its own; every concrete bundle loaded under the
 * LogonResources base name must extend it, or the cast in getBundle fails.
 */
abstract class LogonResourcesBase extends ListResourceBundle
{
    /** Returns the bundle, or null if it cannot be found. */
    static LogonResourcesBase getBundle()
    {
        LogonResourcesBase bundle = null;

        try
        {
            // Uses the default locale. For German it tries any country-specific name, then
            // LogonResources_de with LogonResources as its parent; for a locale with no matching
            // subclass it returns LogonResources itself. The exception, which leaves bundle null
            // for callers to check, arises only if not even the base class loads.
            bundle = (LogonResourcesBase) ResourceBundle.getBundle( "com.sybase.asa.logon.LogonResources" );
        }
        catch( MissingResourceException mre ) {}

        return bundle;
    }

    //
    // String keys
    //
    static final String ADAPTIVE_SERVER_ANYWHERE = "ADAPTIVE_SERVER_ANYWHERE";

    /**
     * Each constant's value is a lookup key, not display text. It must equal the first element of
     * a table row, and get returns it unchanged when no table in the chain has that key, so the
     * value is also last-resort text.
     */
    static final String OK = "OK";
    static final String CANCEL = "Cancel";
    static final String HELP = "Help";
    static final String CONNECT = "Connect";

    static final String USER = "User:";
    static final String PASSWORD = "Password:";
    static final String DATABASE_NAME = "Database name:";
    static final String DATABASE_FILE = "Database file:";
    static final String SERVER_NAME = "Server name:";
    static final String SEARCH_NETWORK = "Search network for database servers";

    static final String JCONNECT = "jConnect 5";
    static final String JDBC_ODBC = "JDBC-ODBC bridge";
    static final String DATA_SOURCE_NAMES ="Data Source Names";

    static final String DATABASE = "Database";
    static final String SERVER = "Server";

    static final String START_LINE = "Start line:";
    static final String BROWSE = "&Browse...";
    static final String AUTO_START = "Start database automatically";
    static final String AUTO_STOP = "Stop database after last disconnect";
    static final String ADVANCED = "Advanced";
    static final String ADVANCED_TEXT = "Enter connection parameters, one per line, in the form \"name=value\"";

    static final String LOOKING_FOR_SERVERS = "Looking for servers...";
    /**
     * This key and NAME_COLUMN_LABEL share the string "Name" and therefore one bundle entry, so
     * the two cannot be given different translations.
     */
    static final String TABLE_NAME_LABEL = "Name";
    static final String TABLE_ADDR_LABEL = "Address";
    static final String TABLE_PORT_LABEL = "Port";
    static final String FIND_SERVERS = "Find Servers";

    static final String ABOUT_USERID = "The following values are used to identify yourself to the database";
    static final String ABOUT_SERVER_ADDR = "The following values are the network address of the database server";
    static final String ABOUT_PROFILES = "You can use default connection values stored in a profile.";
    static final String NO_PROFILE = "None";
    static final String DSN_PROFILE = "ODBC Data Source Name";
    static final String FDSN_PROFILE = "FDSN_PROFILE";

    static final String IDENTIFICATION = "Identification";
    static final String DATABASE_KEY = "Database key:";
    static final String CONNECTION_NAME = "Connection name:";
    static final String ODBC_ADMIN_TOOLTIP = "ODBCAdminToolTip";
    static final String SUPPLY_UID_AND_PWD = "SupplyUIDAndPWD";
    static final String USE_INTEGRATED_LOGIN = "UseIntegratedLogin";

    static final String ABOUT_SERVER_INFO = "The following information identifies the database server";
    static final String ABOUT_DATABASE_INFO = "The following information identifies the database";

    static final String SELECT_A_JDBC_DRIVER = "Select a JDBC driver";
    static final String BROWSE_DATABASE_FILE_TITLE = "Database File";
    static final String BROWSE_DATASOURCE_FILE_TITLE = "ODBC Data Source File";
    static final String DATABASE_FILE_DESCRIPTION = "Database Files (*.db)";
    static final String FIND = "Find...";

    static final String ERR_ERROR = "Error";
    static final String ERR_NOT_ENOUGH_INFO_TO_CONNECT = "Not enough information was given to identify the database server.";
    static final String ERR_MISSING_JDBC_DRIVER = "Missing JDBC driver";
    static final String ERR_CLASSPATH = "Classpath";
    static final String ERR_COULD_NOT_LOAD_JDBC_DRIVER = "The JDBC driver could not be loaded.";
    static final String ERR_SELECT_DIFFERENT_DRIVER = "Select a different driver and try again.";
    static final String ERR_COULD_NOT_CONNECT = "Could not connect to the database";
    static final String ERR_NO_SERVER_ADDRESS_REMEDY = "NoServerAddressRemedy";
    static final String ERR_NO_SERVER_ADDRESS_ODBC_REMEDY = "NoServerAddressODBCRemedy";
    static final String ERR_SERVER_NOT_FOUND = "ErrServerNotFound";
    static final String ERR_SERVER_NOT_FOUND_REMEDY = "ErrServerNotFoundRemedy";
    static final String ERR_SERVER_NOT_FOUND_ODBC_REMEDY = "ErrServerNotFoundODBCRemedy";
    static final String ERR_COULD_NOT_START_DATABASE_ENGINE = "Could not start the database engine";
    static final String ERR_COULD_NOT_START_DATABASE_ENGINE_REMEDY = "CouldNotStartDatabaseEngineRemedy";

    static final String ERR_COULD_NOT_START_DATABASE_REMEDY = "CouldNotStartDatabaseRemedy";
    static final String ERR_REQUEST_TO_START_DATABASE_DENIED = "RequestStartStopDenied";
    static final String ERR_NO_USERID = "You must give a user name.";
    static final String ERR_CONNECTION_REFUSED = "Connection refused.";
    static final String ERR_INTEGRATED_LOGINS_NOT_ALLOWED_REMEDY = "IntegrateLoginsNotAllowedRemedy";
    static final String ERR_UNKNWON_ODBC_DATA_SOURCE = "UnknownODBCDataSource";
    static final String ERR_UNKNWON_ODBC_DATA_SOURCE_REMEDY = "UnknownODBCDataSourceRemedy";
    static final String ERR_DAMAGED_INSTALL = "DamagedInstall";
    /**
     * The ERR_DETAILS_ keys keep their placeholders, so getFormatted still substitutes even
     * without a table row: getFormatted(ERR_DETAILS_USER, "dba") yields a tab then "User=dba".
     */
    static final String ERR_DETAILS_ERROR_CODE = "\tError code={0}";
    static final String ERR_DETAILS_SQL_STATE = "\tSQL state={0}";
    static final String ERR_DETAILS_USER = "\tUser={0}";
    static final String ERR_DETAILS_PASSWORD = "\tPassword={0}";
    static final String ERR_DETAILS_CONNECTION_PARM = "\t{0}={1}";
    static final String ERR_DETAILS_CONNECTION_PARMS = "Connection parameters:";
    static final String ERR_INVALID_UID_OR_PWD = "Invalid user ID or password.";
    static final String ERR_HELP_NOT_INITIALIZED = "Help could not be displayed.";
    static final String ERR_MUST_GIVE_DSN_OR_FDSN = "ErrMustGiveDSNOrFDSN";
    static final String ERR_INVALID_FDSN = "The ODBC data source file could not be found.";
    static final String ERR_COULD_NOT_OPEN_ODBC_ADMIN = "CouldNotOpenODBCAdmin";
    static final String ERR_COULD_NOT_LOAD_DBLIB = "CouldNotLoadDBLIB";

    static final String SHOW_ONLY_ASA_DATA_SOURCES = "Show only ASA data sources";
    static final String NAME_COLUMN_LABEL = "Name";
    static final String DRIVER_COLUMN_LABEL = "Driver";

    /** Returns the string associated with the given key, or the key itself if none. */
    String get( String key )
    {
        String value = key;
        try
        {
            // getString searches this bundle, then its parents, and throws
            // MissingResourceException only when none holds the key; value then keeps the key
            // assigned above.
            value = super.getString( key );
        }
        catch( MissingResourceException mre ) {}

        return value;
    }

    /** Returns the string associated with the given key, formatted with one argument. */
    String getFormatted( String key, String p0 )
    {
        // Only one argument is supplied, so a {1} in the text is printed literally as "{1}", and a
        // null p0 is printed as "null".
        return MessageFormat.format( doubleUpSQ( get( key ) ), new String[]{ p0 } );
    }

    /** Returns the string associated with the given key, formatted with two arguments. */
    String getFormatted( String key, String p0, String p1 )
    {
        // With ERR_DETAILS_CONNECTION_PARM, p0 "UID" and p1 "dba" produce a tab then "UID=dba".
        return MessageFormat.format( doubleUpSQ( get( key ) ), new String[]{ p0, p1 } );
    }

    /**
     * Double-up single quotes, but don't do it to specially encoded ones for
     * {}.
     */
    private static String doubleUpSQ( String string )
    {
        // fast common case
        if ( string.indexOf( '\'' ) == -1 ) { return string; }

        StringBuffer buffer = new StringBuffer( string.length() + 5 );
        int length = string.length();
        // Trace: "it's {0}" becomes "it''s {0}", which MessageFormat prints as "it's" followed by
        // the argument. Left undoubled, the quote would open a quoted span to the end and print
        // "its {0}" literally.
        for ( int i = 0; i < string.length(); i++ )
        {
            char c = string.charAt( i );
            if ( c != '\'' )
            {
                buffer.append( c );
                continue;
            }

            // single-quote char; look to see if it is an escaped brace escape
            // sequence
            if ( i < length - 1 && string.charAt( i + 1 ) == '\'' )
            {
                // two single quotes are already escaped; keep them as they are
                buffer.append( "''" );
                // Skips the pair's second quote; together with the loop increment, "it''s" is
                // copied unchanged and still prints as "it's".
                ++i;
                continue;
            }
            else if ( i < length - 2 && ( string.charAt( i + 1 ) == '{' || string.charAt( i + 1 ) == '}' ) && string.charAt( i + 2 ) == '\'' )
            {
                // brace sequence, don't double the quotes around the brace
                buffer.append( '\'' );
                // Only a single quoted brace is recognised: "'{'" stays as written and prints "{",
                // while "'{0}'" is treated as two lone quotes, becomes "''{0}''" and prints the
                // argument between apostrophes.
                buffer.append( string.charAt( i + 1 ) );
                buffer.append( '\'' );
                // Lands on the closing quote so the loop increment moves past it; the i < length -
                // 2 guard keeps charAt(i + 2) in range.
                i += 2;
                continue;
            }
            else
            {
                // lone quote; doubled by the append below
                buffer.append( c );
            }

            // Reached only from the lone-quote branch, since the others continue; with the append
            // above it emits two quotes, so "x'" ends up as "x''".
            buffer.append( c );
        }

        return buffer.toString();
    }
}
