/*
 * Supplies the default English texts for the logon dialog as a ListResourceBundle whose keys are
 * the constants inherited from ASEResourcesBase. ResourceBundle.getBundle, called from
 * ASEResourcesBase.getBundle, loads this class as the base bundle. Locale classes such as
 * ASEResources_de and ASEResources_fr use it as their parent, so any key they leave out is looked
 * up here. Texts are read back through ASEResourcesBase.get, and getFormatted fills placeholders
 * such as {0} through MessageFormat.
 */
package com.sybase.ase.logon;

/**
 * Declared public so that ResourceBundle.getBundle can instantiate it by reflection, which needs a
 * public no-argument constructor, here the implicit one.
 */
public class ASEResources extends ASEResourcesBase
{
    /**
     * ListResourceBundle builds its key-to-text lookup from the array returned here.
     */
    public Object[][] getContents() 
    {
        // The same static array is handed out to every instance, so an edit to its rows would be
        // seen by all of them.
        return _contents;
    }

    /**
     * Each row is {key, text}, and a key must be one of the ASEResourcesBase constants or get will
     * not find the row and will return the key itself. Only this table, among those shown, has
     * AGENT_PORT_NUMBER, SETTINGS, FILTERS_APPLIED, DISCOVERY_SETTINGS, FILTERS,
     * ERR_NO_SERVERS_FOUND and ERR_NO_SERVERS_FOUND_OR_MATCH. German and French lookups of those
     * keys therefore get this English text.
     */
    static final Object[][] _contents =
        new Object[][]
                     {
                         {OK, "OK"},
                         {CANCEL, "Cancel"},
                         {HELP, "Help"},
                         {CONNECT, "Connect"},
                         {ADAPTIVE_SERVER_ENTERPRISE, "Adaptive Server Enterprise"},
                         {IDENTIFICATION, "Identification"},
                         {ABOUT_USERID, "Identify yourself to the server with user name and password."},
                         {USER, "&User name:"},
                         {PASSWORD, "&Password:"},
                         {ABOUT_SERVER_INFO, "Specify the server to connect to."},
                         {ABOUT_SERVER_NAME, 
                             "Select a server name from the dropdown list, or enter host name and port number " +
                             	"separated with \":\" (for example, \"{0}:5000\".) " + 
                             	"Click \"Find...\" to discover other ASEs in your network."},
                         {ABOUT_CHAR_LANG, "Optionally, specify character set and language to be used by this connection."},
                         {SERVER_NAME, "&Server name:"},
                         {FIND, "&Find..."},
                         {FIND_SERVERS, "Discovered Servers - {0}"},
                         {FINDING_SERVERS, "Server discovery in progress..."},
                         {TABLE_NAME_LABEL, "Name"},
                         {TABLE_HOST_PORT_LABEL, "Host:Port"},
                         {TABLE_PLATFORM_OS_LABEL, "Platform/OS"},
                         {TABLE_STATUS_LABEL, "Status"},
                         {TABLE_VERSION_LABEL, "Version"},
                         {HOST_NAME, " Host name: "},
                         {PORT_NUMBER, " Port number: "},
                         {AGENT_PORT_NUMBER, " Agent port number: "},
                         {CHARACTER_SET, "&Character set:"},
                         {LANGUAGE, "&Language:"},
                         {SERVER_DISCOVERY, "Server Discovery"},
                         {SETTINGS, "Se&ttings..."},
                         {INVALID_SERVER_NAME, "Invalid server name."},
                         {FILTERS_APPLIED, "(Filters Applied)"},
                         {DISCOVERY_SETTINGS, "Discovery settings:"},
                         {FILTERS, "Filters:"},
                         {ADVANCED, "Advanced"},
                         {ADVANCED_TEXT, "&Enter connection parameters, one per line, in the form \"name=value\""},
                         {DEFAULT, "(Default)"},
                         {CHINESE, "Chinese"},
                         {FRENCH, "French"},
                         {GERMAN, "German"},
                         {JAPANESE, "Japanese"},
                         {KOREAN, "Korean"},
                         {POLISH, "Polish"},
                         {PORTUGESE, "Portugese"},
                         {SPANISH, "Spanish"},
                         {THAI, "Thai"},
                         {ENGLISH, "English"},
                         // error messages
                         {ERR_ERROR, "Error"},
                         {ERR_NOT_ENOUGH_INFO_TO_CONNECT, "Not enough information was given to connect to the server."},
                         {ERR_MISSING_JDBC_DRIVER, "Missing JDBC driver"},
                         {ERR_CLASSPATH, "Classpath:"},
                         {ERR_COULD_NOT_LOAD_JDBC_DRIVER, "The JDBC driver could not be loaded."},
                         {ERR_COULD_NOT_CONNECT, "Could not connect to the server."},
                         {ERR_NO_SERVER_ADDRESS_REMEDY,
                             "To connect to a server, enter the name or network address of the " +
                               "server in the \"Server name\" field."},
                         {ERR_SERVER_NOT_FOUND, "The server was not found."},
                         {ERR_SERVER_NOT_FOUND_REMEDY,
                             "Ensure that the name in the \"Server name\" field is correct and that the server has been started."},
                         {ERR_NO_USERID,                "You must give a user name."},
                         {ERR_CONNECTION_REFUSED,       "Connection refused."},
                         {ERR_DAMAGED_INSTALL,          "This error can occur if the software has not been properly installed or has been corrupted."},
                         {ERR_DETAILS_ERROR_CODE,       "\tError code={0}"},
                         {ERR_DETAILS_SQL_STATE,        "\tSQL state={0}"},
                         {ERR_DETAILS_USER,  "\tUser={0}"},
                         {ERR_DETAILS_PASSWORD,  "\tPassword={0}"},
                         {ERR_DETAILS_CONNECTION_PARM,  "\t{0}={1}"},
                         {ERR_DETAILS_CONNECTION_PARMS, "Connection parameters:"},
                         {ERR_INVALID_UID_OR_PWD, "Invalid user ID or password."},
                         {ERR_HELP_NOT_INITIALIZED, "Help could not be displayed."},
                         {ERR_DISCOVERY_FAILED,         "Failed to discover servers using ''{0}''. Make sure the setting is correct and the specified discovery service is running."},
                         {ERR_NO_SERVERS_FOUND,         "No servers found. Make sure Unified Agents are running and discovery settings are set properly."},
                         {ERR_NO_SERVERS_FOUND_OR_MATCH, "No servers found or none of the servers match the filters. Make sure Unified Agents are running and discovery settings and filters are set properly."}
                     };
}
