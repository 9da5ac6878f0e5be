/*
 * Supplies the English text for the logon dialog as a ListResourceBundle: each row of a two-column
 * table pairs a key constant inherited from LogonResourcesBase with the text shown for it.
 * LogonResourcesBase.getBundle loads this class by name through ResourceBundle.getBundle. That
 * call returns this class directly when no locale-specific subclass such as LogonResources_de
 * matches the default locale, and otherwise makes it that subclass's parent. ListResourceBundle
 * reads the table through getContents, and get and getFormatted then resolve keys against it, so a
 * key missing from a translated table still finds its English text here. Values containing {0} or
 * {1} are patterns that getFormatted fills through MessageFormat.
 */
package com.sybase.asa.logon;

/**
 * Must keep extending LogonResourcesBase, because getBundle casts whatever bundle
 * ResourceBundle.getBundle returns for this base name to that type, and the key constants used in
 * the table are inherited from there.
 */
public class LogonResources extends LogonResourcesBase
{
    /**
     * Each row is a key and its text. Lookups match the key constant's string value, not its name,
     * so TABLE_NAME_LABEL and NAME_COLUMN_LABEL, which both equal "Name", fill one entry and
     * always return the same text. Placeholders must match the getFormatted overload used:
     * ERR_DETAILS_CONNECTION_PARM needs two arguments, and
     * getFormatted(ERR_DETAILS_CONNECTION_PARM, "ENG", "demo") yields a tab then "ENG=demo". The
     * '&' characters are stored as part of each text. The trailing comma inside the
     * ERR_DAMAGED_INSTALL row is legal and still leaves a two-element row.
     */
    static final Object[][] _contents = new Object[][]
        {
            { ADAPTIVE_SERVER_ANYWHERE, "Adaptive Server Anywhere" },
            { OK, "OK" },
            { CANCEL, "Cancel" },
            { HELP, "Help" },
            { CONNECT, "Connect" },
            { USER, "&User ID:" },
            { PASSWORD, "&Password:" },
            { DATABASE_NAME, "Database &name:" },
            { DATABASE_FILE, "Database &file:" },
            { SERVER_NAME, "&Server name:" },
            { SEARCH_NETWORK, "S&earch network for database servers" },
            { JCONNECT, "&jConnect 5" },
            { JDBC_ODBC, "&iAnywhere JDBC driver" },
            { DATA_SOURCE_NAMES, "Data Source Names" },
            { DATABASE, "Database" },
            { SERVER, "Server" },
            { START_LINE, "Start &line:" },
            { BROWSE, "&Browse..." },
            { AUTO_START, "Start database &automatically" },
            { AUTO_STOP, "Sto&p database after last disconnect" },
            { ADVANCED, "Advanced" },
            { ADVANCED_TEXT, "&Enter connection parameters, one per line, in the form \"name=value\"" },
            { LOOKING_FOR_SERVERS, "Looking for servers..." },
            { TABLE_NAME_LABEL, "Name" },
            { TABLE_ADDR_LABEL, "Address" },
            { TABLE_PORT_LABEL, "Port" },
            { FIND_SERVERS, "Find Servers" },
            { ABOUT_USERID, "The following values are used to identify yourself to the database" },
            { ABOUT_SERVER_ADDR, "The following values are the network address of the database server" },
            { ABOUT_PROFILES, "You can use default connection values stored in a profile" },
            { NO_PROFILE, "N&one" },
            { DSN_PROFILE, "ODBC Data Source &name" },
            { FDSN_PROFILE, "ODBC Data Source &file" },
            { IDENTIFICATION, "Identification" },
            { DATABASE_KEY, "Encryption &key:" },
            { CONNECTION_NAME, "&Connection name:" },
            { ODBC_ADMIN_TOOLTIP, "Open the ODBC Data Source Administrator" },
            { SUPPLY_UID_AND_PWD, "&Supply user ID and password" },
            { USE_INTEGRATED_LOGIN, "Use &integrated login" },
            { ABOUT_SERVER_INFO, "The following information identifies the database server" },
            { ABOUT_DATABASE_INFO, "The following information identifies the database" },
            { SELECT_A_JDBC_DRIVER, "Select a JDBC driver" },
            { BROWSE_DATABASE_FILE_TITLE, "Database File" },
            { BROWSE_DATASOURCE_FILE_TITLE, "ODBC Data Source File" },
            { DATABASE_FILE_DESCRIPTION, "Database Files" },
            { FIND, "F&ind..." },
            { ERR_ERROR, "Error" },
            { ERR_NOT_ENOUGH_INFO_TO_CONNECT, "Not enough information was given to connect to or start the database." },
            { ERR_MISSING_JDBC_DRIVER, "Missing JDBC driver" },
            { ERR_CLASSPATH, "Classpath" },
            { ERR_COULD_NOT_LOAD_JDBC_DRIVER, "The JDBC driver could not be loaded." },
            { ERR_SELECT_DIFFERENT_DRIVER, "Select a different driver and try again."},
            { ERR_COULD_NOT_CONNECT, "Could not connect to the database." },
            { ERR_NO_SERVER_ADDRESS_REMEDY, "To connect to a server, enter the name or network address of the server in the \"Server name\" field.  If you are connecting to a local server, you can leave this field blank, but you must specify a database file, or start the server yourself first." },
            { ERR_NO_SERVER_ADDRESS_ODBC_REMEDY, "The Data Source you have selected does not contain a server name. Enter the name or network address of the server in the \"Server name\" field.  If you are connecting to a local server, you can leave this field blank, but you must specify a database file, or start the server yourself first." },
            { ERR_SERVER_NOT_FOUND, "The database server was not found." },
            { ERR_SERVER_NOT_FOUND_REMEDY, "Ensure that the name in the \"Server name\" field is spelled correctly and that the database server has been started." },
            { ERR_SERVER_NOT_FOUND_ODBC_REMEDY, "Ensure that the server name ODBC data source or data source file is spelled correctly.  If the ODBC data source does not contain a server name, you have to supply one in the \"Server name\" field." },
            { ERR_COULD_NOT_START_DATABASE_ENGINE, "Could not start a database engine" },
            { ERR_COULD_NOT_START_DATABASE_ENGINE_REMEDY, "If you are connecting to a database that has already been started, make sure the name in the \"Database name\" field is spelled correctly. If you are starting a new database, check the \"Database file\" field to ensure the file name and path are correct." },
            { ERR_COULD_NOT_START_DATABASE_REMEDY, "Either the server could not find the given file, or it is not a database file, or it is corrupt, or it is an older format. Note that file paths must be valid on the machine where the server is running." },
            { ERR_REQUEST_TO_START_DATABASE_DENIED, "You do not have permission to start or stop a database on the server.  The required permission is determined on the server command line.  If the database is already running, you may have misspelled the database name." },
            { ERR_NO_USERID, "You must give a user name." },
            { ERR_CONNECTION_REFUSED, "Connection refused." },
            { ERR_INTEGRATED_LOGINS_NOT_ALLOWED_REMEDY, "The data source you specified is configured to use your Windows userid to connect to the database.  This is not supported.  Select a data source that does not use integrated logins and try again." },
            { ERR_UNKNWON_ODBC_DATA_SOURCE, "The ODBC driver manager could not find the data source." },
            { ERR_UNKNWON_ODBC_DATA_SOURCE_REMEDY, "Make sure the data source name (or data source file name) is spelled correctly." },
            { ERR_DAMAGED_INSTALL, "This error can occur if your database software has not been properly installed or has been corrupted.", },
            { ERR_DETAILS_ERROR_CODE, "\tError code={0}" },
            { ERR_DETAILS_SQL_STATE, "\tSQL state={0}" },
            { ERR_DETAILS_USER, "\tUser={0}" },
            { ERR_DETAILS_PASSWORD, "\tPassword={0}" },
            { ERR_DETAILS_CONNECTION_PARM, "\t{0}={1}" },
            { ERR_DETAILS_CONNECTION_PARMS, "Connection parameters:" },
            { ERR_INVALID_UID_OR_PWD, "Invalid user ID or password." },
            { ERR_HELP_NOT_INITIALIZED, "Help could not be displayed." },
            { ERR_MUST_GIVE_DSN_OR_FDSN, "You must give a data source name or file data source when using the iAnywhere JDBC driver." },
            { ERR_INVALID_FDSN, "The ODBC data source file could not be found."},
            { ERR_COULD_NOT_OPEN_ODBC_ADMIN, "Could not open the ODBC Data Source Administrator.\n{0}" },
            { ERR_COULD_NOT_LOAD_DBLIB, "Error! The DBLIB library could not be loaded.\n\nThis can happen if your Adaptive Server Anywhere installation has been corrupted.\nYou will not be able to search for database servers." },
            { SHOW_ONLY_ASA_DATA_SOURCES, "&Show only ASA data sources" },
            { NAME_COLUMN_LABEL, "Name" },
            { DRIVER_COLUMN_LABEL, "Driver" },
        };

    /**
     * Gives ListResourceBundle the table from which it builds its key lookup. The static field
     * belongs to this class alone, so a sibling bundle such as LogonResources_de declaring its own
     * _contents does not change what is returned here. The same array instance comes back on every
     * call.
     */
    public Object[][] getContents()
    {
        // When a key has no row here or in a more specific locale table, get returns the key
        // string itself. A missing ERR_NO_SERVER_ADDRESS_REMEDY row would show
        // "NoServerAddressRemedy", and a missing USER row would show "User:" instead of "&User
        // ID:".
        return _contents;
    }
}
