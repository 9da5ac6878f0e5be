/*
 * Supplies the German texts for the logon dialog. ResourceBundle.getBundle picks this class when
 * the locale's language is German and chains ASEResources to it as the parent.
 * ASEResourcesBase.get therefore finds a key here first and in the English table otherwise.
 * getContents hands ListResourceBundle a {key, text} table keyed by the ASEResourcesBase
 * constants.
 */
package com.sybase.ase.logon;

/**
 * Must stay public with a no-argument constructor, here the implicit one, because
 * ResourceBundle.getBundle creates it by reflection from its name.
 */
public class ASEResources_de extends ASEResourcesBase
{

    /**
     * ListResourceBundle builds its lookup from this shared static table, so every instance reads
     * the same rows.
     */
    public Object[][] getContents() {
        return _contents;
    }

    /**
     * The table has no rows for AGENT_PORT_NUMBER, SETTINGS, FILTERS_APPLIED, DISCOVERY_SETTINGS,
     * FILTERS, ERR_NO_SERVERS_FOUND or ERR_NO_SERVERS_FOUND_OR_MATCH, so a German locale shows the
     * English texts from ASEResources for them. ABOUT_SERVER_NAME and FIND_SERVERS keep {0} for
     * getFormatted, e.g. "Gefundene Server - {0}" with "net1" gives "Gefundene Server - net1".
     * This ERR_DISCOVERY_FAILED text has no placeholder, so an argument passed with it does not
     * appear in the message. No text here contains a single quote, so doubleUpSQ returns each one
     * unchanged through its first check.
     */
    static final Object[][] _contents =
        new Object[][]
                     {
                         {OK, "OK"},
                         {CANCEL, "Abbrechen"},
                         {HELP, "Hilfe"},
                         {CONNECT, "Verbinden"},
                         {ADAPTIVE_SERVER_ENTERPRISE, "Adaptive Server Enterprise"},
                         {IDENTIFICATION, "Identifizierung"},
                         {ABOUT_USERID, "Für Ihre Identifizierung auf dem Server werden folgende Werte benutzt."},
                         {USER, "&Benutzer-ID:"},
                         {PASSWORD, "&Kennwort:"},
                         {ABOUT_SERVER_INFO, "Geben Sie an, wie die Verbindung mit dem Server aufgenommen wird."},
                         {ABOUT_SERVER_NAME,
                             "Wählen Sie einen Servernamen oder geben Sie einen Hostnamen und eine " +
                             "Portnummer, getrennt durch \":\" ein, z.B.: \"{0}:5001\". Klicken Sie auf \"Suchen...\" "
                             +"um andere ASEs in Ihrem Netzwerk zu finden."},
                         {ABOUT_CHAR_LANG, "Zusätzlich können Sie auch den Zeichensatz und die Sprache angeben, " +
                                           "die für diese Verbindung benutzt werden."},
                         {SERVER_NAME, "&Servername:"},
                         {FIND, "S&uchen..."},
                         {FIND_SERVERS, "Gefundene Server - {0}"},
                         {FINDING_SERVERS, "Server werden gesucht..."},
                         {TABLE_NAME_LABEL, "Name"},
                         {TABLE_HOST_PORT_LABEL, "Host:Port"},
                         {TABLE_PLATFORM_OS_LABEL, "Plattform/Betriebssystem"},
                         {TABLE_STATUS_LABEL, "Status"},
                         {TABLE_VERSION_LABEL, "Version"},
                         {HOST_NAME, " Hostname: "},
                         {PORT_NUMBER, " Portnummer: "},
                         {CHARACTER_SET, "&Zeichensatz:"},
                         {LANGUAGE, "S&prache:"},
                         {ADVANCED, "Erweitert"},
                         {ADVANCED_TEXT, "&Geben Sie jeweils in einer Zeile die Verbindungsparameter im Format \"Name=Wert\" ein"},
                         {DEFAULT, "(Standard)"},
                         {CHINESE, "Chinesisch"},
                         {FRENCH, "Französisch"},
                         {GERMAN, "Deutsch"},
                         {JAPANESE, "Japanisch"},
                         {KOREAN, "Koreanisch"},
                         {POLISH, "Polnisch"},
                         {PORTUGESE, "Portugiesisch"},
                         {SPANISH, "Spanisch"},
                         {THAI, "Thai"},
                         {ENGLISH, "Englisch"},
                         // error messages
                         {ERR_ERROR, "Fehler"},
                         {ERR_NOT_ENOUGH_INFO_TO_CONNECT,
                             "Für eine erfolgreiche Verbindung mit dem Server " +
                             "wurden nicht genügend Informationen eingegeben."},
                         {ERR_MISSING_JDBC_DRIVER, "JDBC-Treiber fehlt"},
                         {ERR_CLASSPATH, "Classpath:"},
                         {ERR_COULD_NOT_LOAD_JDBC_DRIVER, "Der JDBC-Treiber konnte nicht geladen werden."},
                         {ERR_COULD_NOT_CONNECT, "Die Verbindung mit dem Server konnte nicht hergestellt werden."},
                         {ERR_NO_SERVER_ADDRESS_REMEDY,
                             "Um die Verbindung mit einem Server einzurichten, geben Sie den Namen oder die Netzwerkadresse " +
                             "im Feld \"Servername\" ein."},
                         {ERR_SERVER_NOT_FOUND, "Der Server wurde nicht gefunden."},
                         {ERR_SERVER_NOT_FOUND_REMEDY,
                             "Achten Sie darauf, dass der Name im Feld \"Servername\" richtig geschrieben ist und der " +
                             "Server hochgefahren wurde."},
                         {ERR_NO_USERID, "Sie müssen einen Benutzernamen eingeben."},
                         {ERR_CONNECTION_REFUSED, "Verbindung verweigert."},
                         {ERR_DAMAGED_INSTALL, "Dieser Fehler kann auftreten, wenn Ihre Datenbanksoftware nicht richtig installiert wurde oder beschädigt ist."},
                         {ERR_DETAILS_ERROR_CODE, "\tFehlercode={0}"},
                         {ERR_DETAILS_SQL_STATE, "\tSQL State={0}"},
                         {ERR_DETAILS_USER, "\tBenutzer={0}"},
                         {ERR_DETAILS_PASSWORD, "\tKennwort={0}"},
                         {ERR_DETAILS_CONNECTION_PARM, "\t{0}={1}"},
                         {ERR_DETAILS_CONNECTION_PARMS, "Verbindungsparameter:"},
                         {ERR_INVALID_UID_OR_PWD, "Benutzer-ID oder Kennwort ungültig."},
                         {ERR_HELP_NOT_INITIALIZED, "Die Hilfe konnte nicht angezeigt werden."},
                         {SERVER_DISCOVERY,              "Suche nach Servern"},
                         {INVALID_SERVER_NAME,       "Ungültiger Servername."},
                         {ERR_DISCOVERY_FAILED,          "Es konnten keine Server gefunden werden. Prüfen Sie Ihre Einstellungen für die Suche nach Servern."},
                     };
}
