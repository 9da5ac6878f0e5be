/*
 * Supplies the German text for the logon dialog keys in the same two-column table shape as
 * LogonResources, keyed by the constants from LogonResourcesBase. ResourceBundle.getBundle picks
 * this class when the default locale's language is German and makes LogonResources its parent. A
 * lookup therefore tries this table first, then the English table, and only then does get return
 * the key string itself. For example, get(ERR_ERROR) returns "Fehler", and would return "Error" if
 * this row were removed. Non-ASCII letters are written as Unicode escape sequences so the source
 * stays ASCII.
 */
package com.sybase.asa.logon;

/**
 * Extends LogonResourcesBase, not LogonResources. The English fallback comes from the parent link
 * set by ResourceBundle.getBundle rather than from inheritance, and the base type is what
 * getBundle casts the loaded bundle to.
 */
public class LogonResources_de extends LogonResourcesBase
{
    /**
     * Rows must use the same constants as the English table, since the constant's string value is
     * the key both tables share. Translations must keep every placeholder the callers fill:
     * ERR_DETAILS_CONNECTION_PARM keeps {0} and {1}, and ERR_COULD_NOT_OPEN_ODBC_ADMIN keeps the
     * line break before {0}. Under a German locale, getFormatted(ERR_DETAILS_USER, "dba") yields a
     * tab then "Benutzer=dba". The '&' may sit on a different letter than in English, as in
     * "Datenbank&name:", because it is stored as part of each text. Trailing spaces in several
     * values are likewise returned as written.
     */
    static final Object[][] _contents = new Object[][]
    {
      { ADAPTIVE_SERVER_ANYWHERE, "Adaptive Server Anywhere" },
      { OK, "OK" },
      { CANCEL, "Abbrechen" },
      { HELP, "Hilfe" },
      { CONNECT, "Verbinden" },
      { USER, "&Benutzer-ID:" },
      { PASSWORD, "&Kennwort:" },
      { DATABASE_NAME, "Datenbank&name:" },
      { DATABASE_FILE, "&Datenbankdatei:" },
      { SERVER_NAME, "&Servername:" },
      { SEARCH_NETWORK, "N&etzwerk nach Datenbankservern durchsuchen"},
      { JCONNECT, "&jConnect 5" },
      { JDBC_ODBC, "iAnywhere JDBC-&Treiber" },
      { DATA_SOURCE_NAMES, "Datenquellennamen" },
      { DATABASE, "Datenbank" },
      { SERVER, "Server" },
      { START_LINE, "S&tartzeile:" },
      { BROWSE, "D&urchsuchen..." },
      { AUTO_START, "Datenban&k automatisch starten" },
      { AUTO_STOP, "Datenbank nach der letzten &getrennten Verbindung herunterfahren" },
      { ADVANCED, "Erweitert" },
      { ADVANCED_TEXT, "&Geben Sie jeweils in einer neuen Zeile einen Verbindungsparameter im Format \"Name=Wert\" ein" },
      { LOOKING_FOR_SERVERS, "Suche nach Servern l\u00E4uft..." },
      { TABLE_NAME_LABEL, "Name" },
      { TABLE_ADDR_LABEL, "Adresse" },
      { TABLE_PORT_LABEL, "Port" },
      { FIND_SERVERS, "Server suchen" },
      { ABOUT_USERID, "Folgende Werte werden f\u00fcr Ihre Identifikation in der Datenbank benutzt:" },
      { ABOUT_SERVER_ADDR, "Folgende Werte bilden die Netzwerkadresse des Datenbankservers" },
      { ABOUT_PROFILES, "Sie k\u00F6nnen die in einem Profil gespeicherten Verbindungswerte benutzen" },
      { NO_PROFILE, "Kei&n Profil" },
      { DSN_PROFILE, "ODBC-&Datenquellenname" },
      { FDSN_PROFILE, "ODB&C-Datenquellendatei" },
      { IDENTIFICATION, "Identifizierung" },
      { DATABASE_KEY, "Chi&ffrierschl\u00FCssel:" },
      { CONNECTION_NAME, "&Verbindungsname:" },
      { ODBC_ADMIN_TOOLTIP, "ODBC Datenquellen-Administrator \u00F6ffnen" },
      { SUPPLY_UID_AND_PWD, "&Benutzer-ID und Kennwort angeben" },
      { USE_INTEGRATED_LOGIN, "&Integriertes Login verwenden" },
      { ABOUT_SERVER_INFO, "Die folgenden Informationen identifizieren den Datenbankserver" },
      { ABOUT_DATABASE_INFO, "Die folgenden Informationen identifizieren die Datenbank" },
      { SELECT_A_JDBC_DRIVER, "JDBC-Treiber w\u00E4hlen" },
      { BROWSE_DATABASE_FILE_TITLE, "Datenbankdatei" },
      { BROWSE_DATASOURCE_FILE_TITLE, "ODBC-Datenquellendatei" },
      { DATABASE_FILE_DESCRIPTION, "Datenbankdateien" },
      { FIND, "Su&chen..." },
      { ERR_ERROR, "Fehler" },
      { ERR_NOT_ENOUGH_INFO_TO_CONNECT, "Es wurden nicht gen\u00FCgend Informationen eingegeben, um die Verbindung mit der Datenbank herzustellen oder sie zu starten." },
      { ERR_MISSING_JDBC_DRIVER, "Fehlender JDBC-Treiber" },
      { ERR_CLASSPATH, "Classpath" },
      { ERR_COULD_NOT_LOAD_JDBC_DRIVER, "Der JDBC-Treiber konnte nicht geladen werden." },
      { ERR_SELECT_DIFFERENT_DRIVER, "Anderen Treiber w\u00E4hlen und nochmals versuchen." },
      { ERR_COULD_NOT_CONNECT, "Verbindung mit der Datenbank war nicht m\u00F6glich." },
      { ERR_NO_SERVER_ADDRESS_REMEDY, "Um sich mit einem Server zu verbinden, Namen oder Netzwerk-Adresse des Servers im Feld \"Servername\" eingeben. Bei einer Verbindung mit einem lokalen Server k\u00F6nnen Sie dieses Feld leer lassen, m\u00FCssen aber eine Datenbankdatei angeben bzw. den Server zuerst selbst starten. " },
      { ERR_NO_SERVER_ADDRESS_ODBC_REMEDY, "Die gew\u00E4hlte Datenquelle enth\u00E4lt keinen Servernamen. Geben Sie den Namen oder die Netzwerkadresse des Servers im Feld \"Servername\" ein.  Bei einer Verbindung mit einem lokalen Server k\u00F6nnen Sie dieses Feld leer lassen, m\u00FCssen aber eine Datenbankdatei angeben bzw. den Server zuerst selbst starten. " },  
      { ERR_SERVER_NOT_FOUND, "Der Datenbankserver wurde nicht gefunden." },
      { ERR_SERVER_NOT_FOUND_REMEDY, "Vergewissern Sie sich, dass der \"Servername\" richtig geschrieben ist und der Datenbankserver gestartet wurde. " },
      { ERR_SERVER_NOT_FOUND_ODBC_REMEDY, "Achten Sie darauf, ob die Servernamen-ODBC-Datenquelle oder die Datenquellendatei richtig geschrieben wurden. Wenn die ODBC- Datenquelle keinen Servernamen enth\u00E4lt, m\u00FCssen Sie im Feld \"Servername\" einen eingeben." },
      { ERR_COULD_NOT_START_DATABASE_ENGINE, "Es konnte keine Datenbank-Engine gestartet werden" },
      { ERR_COULD_NOT_START_DATABASE_ENGINE_REMEDY, "Wenn Sie mit einer bereits gestarteten Datenbank verbunden sind, achten Sie auf die richtige Schreibweise des \"Datenbanknamens\" im gleichnamigen Feld. Wenn Sie eine neue Datenbank starten, pr\u00FCfen Sie das Feld \"Datenbankdatei\", um sicherzustellen, dass der Dateiname und der Pfad richtig sind." },
      { ERR_COULD_NOT_START_DATABASE_REMEDY, "Entweder konnte der Server die angegebene Datei nicht finden oder sie ist keine Datenbankdatei, besch\u00E4digt, bzw. in einem \u00E4lteren Format. Dateipfade m\u00FCssen auf dem Rechner g\u00FCltig sein, auf dem der Server l\u00E4uft. " },
      { ERR_REQUEST_TO_START_DATABASE_DENIED, "Sie haben keine Berechtigung, eine Datenbank auf dem Server zu starten oder zu stoppen. Die Berechtigung wird in der Befehlszeile erteilt. Wenn die Datenbank bereits l\u00E4uft, haben Sie vielleicht den Namen nicht richtig geschrieben. " },
      { ERR_NO_USERID, "Sie m\u00FCssen einen Benutzernamen eingeben." },
      { ERR_CONNECTION_REFUSED, "Verbindung abgelehnt." },
      { ERR_INTEGRATED_LOGINS_NOT_ALLOWED_REMEDY, "Die angegebene Datenquelle ist so konfiguriert, dass sie Ihre Windows-Benutzer-ID f\u00FCr die Verbindung mit der Datenbank benutzt. Dies wird nicht unterst\u00FCtzt. W\u00E4hlen Sie eine Datenquelle, die keine integrierten Logins verwendet und versuchen Sie es nochmals. " },
      { ERR_UNKNWON_ODBC_DATA_SOURCE, "Der ODBC-Treibermanager konnte die Datenquelle nicht finden." },
      { ERR_UNKNWON_ODBC_DATA_SOURCE_REMEDY, "Achten Sie darauf, dass der Datenquellenname (oder der Name der Datenquellendatei) richtig geschrieben sind. " },
      { ERR_DAMAGED_INSTALL, "Dieser Fehler kann auftreten, wenn Ihre Datenbanksoftware nicht richtig installiert wurde oder besch\u00E4digt ist." },
      { ERR_DETAILS_ERROR_CODE, "\tFehlercode={0}" },
      { ERR_DETAILS_SQL_STATE, "\tSQL State={0}" },
      { ERR_DETAILS_USER, "\tBenutzer={0}" },
      { ERR_DETAILS_PASSWORD, "\tKennwort={0}" },
      { ERR_DETAILS_CONNECTION_PARM, "\t{0}={1}" },
      { ERR_DETAILS_CONNECTION_PARMS, "Verbindungsparameter:" },
      { ERR_INVALID_UID_OR_PWD, "Benutzer-ID oder Kennwort ung\u00FCltig." },
      { ERR_HELP_NOT_INITIALIZED, "Hilfe konnte nicht angezeigt werden." },
      { ERR_MUST_GIVE_DSN_OR_FDSN, "Sie m\u00FCssen einen Datenquellennamen oder eineDateidatenquelle angeben, wenn Sie den JDBC-Treiber verwenden." },
      { ERR_INVALID_FDSN, "Die ODBC-Datenquellendatei konnte nicht gefunden werden." },
      { ERR_COULD_NOT_OPEN_ODBC_ADMIN, "ODBC Datenquellen-Administrator konnte nicht ge\u00F6ffnet werden.\n{0}" },
      { ERR_COULD_NOT_LOAD_DBLIB, "Fehler! Die DBLIB-Bibliothek konnte nicht geladen werden.\n\nDies kann vorkommen, wenn die Installation von Adaptive Server Anywhere besch\u00E4digt wurde.\nSie k\u00F6nnen nicht nach Datenbankservern suchen." },
      { SHOW_ONLY_ASA_DATA_SOURCES, "Nu&r ASA-Datenquellen anzeigen" },
      { NAME_COLUMN_LABEL, "Name" },
      { DRIVER_COLUMN_LABEL, "Treiber" },
    };

    /**
     * Needed because LogonResourcesBase leaves getContents to each subclass. It returns this
     * class's own static table, separate from the English one, and ListResourceBundle reads it
     * when it first needs a key from this bundle.
     */
    public Object[][] getContents()
    {
        // ListResourceBundle builds the German lookup from this array. TABLE_NAME_LABEL and
        // NAME_COLUMN_LABEL share the key "Name", so their two rows fill one entry and both
        // lookups get the same text; here both rows say "Name". A row dropped from this array is
        // not an error, because lookups then continue to the English parent table.
        return _contents;
    }
}
