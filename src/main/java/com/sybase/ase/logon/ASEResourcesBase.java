/*
 * Defines the resource keys shared by the logon-dialog bundles and the helpers that read them.
 * getBundle loads the bundle family for the default locale through ResourceBundle.getBundle, which
 * picks a class such as ASEResources_de or ASEResources_fr and chains it to ASEResources. get
 * looks a key up through that chain and falls back to the key itself. The getFormatted overloads
 * escape single quotes in the looked-up pattern with doubleUpSQ and then pass it to MessageFormat.
 */
package com.sybase.ase.logon;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/* package */ abstract class ASEResourcesBase extends ListResourceBundle 
{
    // Resource keys, shared by all locales.
    static final String OK                        = "OK";
    static final String CANCEL                    = "Cancel";
    static final String HELP                      = "Help";
    static final String ADAPTIVE_SERVER_ENTERPRISE
                                                  = "ADAPTIVE_SERVER_ENTERPRISE";
    static final String CONNECT                   = "Connect";
    static final String USER                      = "User";
    static final String PASSWORD                  = "Password";
    static final String SERVER_NAME               = "ServerName";
    static final String FIND                      = "FIND";
    static final String FIND_SERVERS              = "FIND_SERVERS";
    static final String  FINDING_SERVERS          = "FINDING_SERVERS";    
    /**
     * Key values are what ListResourceBundle indexes by, so each must differ from every other key
     * value. A duplicate would make two constants read the same text, and a value such as getName
     * here is only a lookup string.
     */
    static final String TABLE_NAME_LABEL          = "getName";
    static final String TABLE_HOST_PORT_LABEL     = "TABLE_HOST_PORT_LABEL";
    static final String TABLE_PLATFORM_OS_LABEL   = "TABLE_PLATFORM_OS_LABEL";
    static final String TABLE_STATUS_LABEL        = "getStatus";
    static final String TABLE_VERSION_LABEL       = "getVersionNumber";
    static final String HOST_NAME                 = "HostName";
    static final String PORT_NUMBER               = "PortNumber";
    static final String AGENT_PORT_NUMBER         = "AgentPortNumber";    
    static final String CHARACTER_SET             = "CharacterSet";
    static final String LANGUAGE                  = "Language";
    static final String ADVANCED                  = "Advanced";
    static final String ADVANCED_TEXT             = "AdvancedText";
    static final String ABOUT_USERID              = "AboutUserid";
    static final String IDENTIFICATION            = "Identification";
    static final String ABOUT_SERVER_INFO         = "AboutServerInfo";
    static final String ABOUT_SERVER_NAME         = "AboutServerName";
    static final String ABOUT_CHAR_LANG           = "AboutCharLang";
    static final String SERVER_DISCOVERY          = "SERVER_DISCOVERY";
    static final String SETTINGS                  = "SETTINGS";
    static final String INVALID_SERVER_NAME       = "INVALID_SERVER_NAME";
    static final String FILTERS_APPLIED           = "FILTERS_APPLIED";
    static final String DISCOVERY_SETTINGS        = "DISCOVERY_SETTINGS";
    static final String FILTERS                   = "FILTERS";
    static final String DEFAULT                   = "DEFAULT";
    static final String CHINESE                   = "CHINESE";
    static final String FRENCH                    = "FRENCH";
    static final String GERMAN                    = "GERMAN";
    static final String JAPANESE                  = "JAPANESE";
    static final String KOREAN                    = "KOREAN";
    static final String POLISH                    = "POLISH";
    static final String PORTUGESE                 = "PORTUGESE";
    static final String SPANISH                   = "SPANISH";
    static final String THAI                      = "THAI";
    static final String ENGLISH                   = "ENGLISH";
    // error messages
    static final String ERR_ERROR                 = "Error";
    /**
     * Some keys, like this one, are full English sentences, so when no bundle has the entry, get's
     * fallback still shows readable text. When a table row exists, its text wins, as with the
     * different English wording in ASEResources. Keys such as ERR_SERVER_NOT_FOUND
     * ("ErrServerNotFound") would show the raw key instead.
     */
    static final String ERR_NOT_ENOUGH_INFO_TO_CONNECT
                                                  = "Not enough information was given to identify the database server.";
    static final String ERR_MISSING_JDBC_DRIVER   = "Missing JDBC driver";
    static final String ERR_CLASSPATH             = "Classpath"; 
    static final String ERR_COULD_NOT_LOAD_JDBC_DRIVER
                                                  = "The JDBC driver could not be loaded.";
    static final String ERR_COULD_NOT_CONNECT     = "Could not connect to the database";
    static final String ERR_NO_SERVER_ADDRESS_REMEDY
                                                  = "NoServerAddressRemedy";
    static final String ERR_SERVER_NOT_FOUND      = "ErrServerNotFound";
    static final String ERR_SERVER_NOT_FOUND_REMEDY
                                                  = "ErrServerNotFoundRemedy";
    static final String ERR_NO_USERID             = "You must give a user name.";
    static final String ERR_CONNECTION_REFUSED    = "Connection refused.";
    static final String ERR_DAMAGED_INSTALL       = "DamagedInstall";
    /**
     * These detail keys carry a tab and placeholders in the key string itself. Even when the
     * lookup falls back to the key, getFormatted still fills {0} or {1} in it.
     */
    static final String ERR_DETAILS_ERROR_CODE    = "\tError code={0}";
    static final String ERR_DETAILS_SQL_STATE     = "\tSQL state={0}";
    static final String ERR_DETAILS_USER          = "\tUser={0}";
    static final String ERR_DETAILS_PASSWORD      = "\tPassword={0}";
    static final String ERR_DETAILS_CONNECTION_PARM = "\t{0}={1}";
    static final String ERR_DETAILS_CONNECTION_PARMS = "Connection parameters:";
    static final String ERR_INVALID_UID_OR_PWD    = "Invalid user ID or password.";
    static final String ERR_HELP_NOT_INITIALIZED  = "Help could not be displayed.";
    static final String ERR_DISCOVERY_FAILED      = "ERR_DISCOVERY_FAILED";
    static final String ERR_NO_SERVERS_FOUND      = "ERR_NO_SERVERS_FOUND";
    static final String ERR_NO_SERVERS_FOUND_OR_MATCH = "ERR_NO_SERVERS_FOUND_OR_MATCH";
    
    /**
     * No Locale is passed, so the JVM's default locale picks the bundle, for example
     * ASEResources_fr under a French default. Returns null when no bundle can be found, so callers
     * must check before calling get.
     */
    static ASEResourcesBase getBundle()
    {
        ASEResourcesBase bundle;
        try {
            bundle = (ASEResourcesBase)
                ResourceBundle.getBundle("com.sybase.ase.logon.ASEResources");
        }
        catch (MissingResourceException mre) {
            bundle = null;
        }
        return bundle;
    }

    /**
     * ResourceBundle.getString searches this bundle and then its parents, for example
     * ASEResources_de and then ASEResources. It throws MissingResourceException only if none of
     * them has the key. That case is caught here, so a missing entry shows its key rather than
     * failing, e.g. an unknown key "X" returns "X".
     */
    String get(String key)
    {
        String val;
        try {
            val = super.getString(key);
        }
        catch (MissingResourceException mre) {
            // Returning the key keeps callers free of null checks.
            val = key;
        }
        return val;
    }

    /**
     * Looks the pattern up with get, escapes lone quotes, and fills {0} with arg1. For example,
     * FIND_SERVERS with "net1" gives "Discovered Servers - net1" under the English table.
     */
    String getFormatted(String key, String arg1)
    {
        String[] args = new String[1];
        args[0] = arg1;
        // The String[] is accepted as MessageFormat's Object[] argument array.
        return MessageFormat.format(doubleUpSQ(get(key)), args);
    }

    /**
     * Same as the one-argument form but fills {0} and {1}. For example,
     * ERR_DETAILS_CONNECTION_PARM ("\t{0}={1}") with "charset" and "utf8" yields a tab followed by
     * charset=utf8.
     */
    String getFormatted(String key, String arg1, String arg2)
    {
        String[] args = new String[2];
        args[0] = arg1;
        args[1] = arg2;
        return MessageFormat.format(doubleUpSQ(get(key)), args);
    }

    // Returns a copy of the string with two single quotes for each lone
    // single quote, since MessageFormat uses single quotes as an escape
    // character.
    private static String doubleUpSQ(String value)
    {
        // fast path for the typical case
        if (value.indexOf('\'') == -1) return value;

        // The capacity is only a starting size. The buffer grows if more than five extra quote
        // characters are written.
        StringBuffer sb = new StringBuffer(value.length()+5);
        int len = value.length();
        for (int idx = 0; idx < value.length(); idx++) {
            char ch = value.charAt(idx);
            switch (ch) {
            // The quote is checked against the next one or two characters. The len-1 and len-2
            // bounds keep charAt in range, so a quote at or near the end of the string is treated
            // as a lone quote.
            case '\'':
                // An existing pair '' is copied unchanged and both characters are consumed. Text
                // already escaped for MessageFormat, such as ''{0}'' in the English
                // ERR_DISCOVERY_FAILED, is therefore not doubled again and prints the argument
                // between single quotes, e.g. 'host1'.
                if (idx < len-1 && value.charAt(idx+1) == '\'') {
                    sb.append("''");
                    idx++;
                    continue;
                }
                // A quoted brace such as '{' is MessageFormat's way to print a literal brace.
                // Copying the three characters as they are keeps the brace from being parsed as a
                // placeholder, so "'{'" stays "'{'" and prints {.
                if (idx < len-2 && (value.charAt(idx+1) == '{' ||
                                    value.charAt(idx+1) == '}') &&
                    value.charAt(idx+2) == '\'') {
                    // a quoted { or } is kept as is
                    sb.append('\'');
                    sb.append(value.charAt(idx+1));
                    sb.append('\'');
                    idx += 2;
                    continue;
                }
                // a lone quote is doubled
                sb.append(ch);
            // The quote case has no break and falls through to here, so a lone quote is appended
            // twice. For "d'hôte", the quote at index 1 is followed by h, matches neither check
            // above, and becomes "d''hôte", which MessageFormat prints as d'hôte. Without this
            // doubling, the quote would open a quoted run, and any {0} after it would print as is.
            default:
                sb.append(ch);
                break;
            }
        }
        return sb.toString();
    }

}
