/*
 * Supplies Chinese translations of the logon dialog's labels, tooltips, error messages and
 * remedies as a fixed table of key and value rows that getContents hands out. Callers fetch text
 * by key, for example NoServerAddressException calls LogonResourcesBase.getBundle().get with an
 * English sentence. The keys must stay exactly as written while the values can be retranslated.
 * The class holds no other state, and nothing in it depends on call order.
 */
package com.sybase.asa.logon;

/**
 * Localized java strings for use with {@link LogonDialog}, {@link LogonManager}, etc.
 * This is the Chinese version.
 */
public class LogonResources_zh_CN extends LogonResourcesBase {
    /**
     * Each row is a two-element array: the key first, the translation second. A key is either the
     * English text itself ("Cancel", "Connection refused.") or a symbolic name
     * ("NoServerAddressRemedy", "FDSN_PROFILE"). Keys must match the caller's lookup string
     * character for character, including the leading tab in "\tUser={0}" and the ampersand in
     * "&Browse...". Rewording a key breaks its lookup even though the value is still present.
     * Where a key has {0} or {1}, the value keeps the same placeholders so the arguments still
     * land. Values split with + are joined into one constant string when compiled. The // lines
     * name the exception class that uses the rows below them.
     */
    static final Object[][] _contents = {
            {"ADAPTIVE_SERVER_ANYWHERE", "Adaptive Server Anywhere"},
            {"OK", "\u786E\u5B9A"},
            {"Cancel", "\u53D6\u6D88"},
            {"Help", "\u5E2E\u52A9"},
            {"Connect", "\u8FDE\u63A5"},
            {"User:", "\u7528\u6237 ID(&U):"},
            {"Password:", "\u53E3\u4EE4(&P):"},
            {"Database name:", "\u6570\u636E\u5E93\u540D(&N):"},
            {"Database file:", "\u6570\u636E\u5E93\u6587\u4EF6(&F):"},
            {"Server name:", "\u670D\u52A1\u5668\u540D(&S):"},
            {"Search network for database servers", "\u641C\u7D22\u7F51\u7EDC\u4E2D\u7684\u6570\u636E\u5E93\u670D\u52A1\u5668(&E)"},
            {"jConnect 5", "jConnect 5(&J)"},
            {"JDBC-ODBC bridge", "iAnywhere JDBC \u9A71\u52A8\u7A0B\u5E8F(&I)"},
            {"Data Source Names", "\u6570\u636E\u6E90\u540D"},
            {"Database", "\u6570\u636E\u5E93"},
            {"Server", "\u670D\u52A1\u5668"},
            {"Start line:", "\u542F\u59CB\u884C(&L):"},
            {"&Browse...", "\u6D4F\u89C8(&B)..."},
            {"Start database automatically", "\u81EA\u52A8\u542F\u52A8\u6570\u636E\u5E93(&A)"},
            {"Stop database after last disconnect", "\u6700\u540E\u4E00\u4E2A\u8FDE\u63A5\u65AD\u5F00\u540E\u505C\u6B62\u6570\u636E\u5E93(&P)"},
            {"Advanced", "\u9AD8\u7EA7"},
            {"Enter connection parameters, one per line, in the form \"name=value\"", "\u8F93\u5165\u8FDE\u63A5\u53C2\u6570\uFF0C\u6BCF\u884C\u4E00\u4E2A\uFF0C\u683C\u5F0F\u4E3A(&E):\"\u540D\u79F0=\u503C\""},
            {"Looking for servers...", "\u6B63\u5728\u67E5\u627E\u670D\u52A1\u5668..."},
            {"Name", "\u540D\u79F0"},
            {"Address", "\u5730\u5740"},
            {"Port", "\u7AEF\u53E3"},
            {"Find Servers", "\u67E5\u627E\u670D\u52A1\u5668"},
            {"The following values are used to identify yourself to the database", "\u4EE5\u4E0B\u503C\u7528\u4E8E\u5411\u6570\u636E\u5E93\u6807\u8BC6\u60A8\u81EA\u5DF1"},
            {"The following values are the network address of the database server", "\u4EE5\u4E0B\u503C\u662F\u6570\u636E\u5E93\u670D\u52A1\u5668\u7684\u7F51\u7EDC\u5730\u5740"},
            {"You can use default connection values stored in a profile.", "\u60A8\u53EF\u4EE5\u4F7F\u7528\u914D\u7F6E\u6587\u4EF6\u4E2D\u5B58\u50A8\u7684\u7F3A\u7701\u8FDE\u63A5\u503C"},
            {"None", "\u65E0(&O)"},
            {"ODBC Data Source Name", "ODBC \u6570\u636E\u6E90\u540D(&N)"},
            {"FDSN_PROFILE", "ODBC \u6570\u636E\u6E90\u6587\u4EF6(&F)"},
            {"Identification", "\u6807\u8BC6"},
            {"Database key:", "\u52A0\u5BC6\u5BC6\u94A5(&K):"}, // LOCALIZATION NOTE: database key is a security key used to gain access to the database
            {"Connection name:", "\u8FDE\u63A5\u540D(&C):"},
            {"ODBCAdminToolTip", "\u6253\u5F00 ODBC \u6570\u636E\u6E90\u7BA1\u7406\u5668"},
            {"SupplyUIDAndPWD", "\u63D0\u4F9B\u7528\u6237 ID \u548C\u53e3\u4ee4(&S)"},
            {"UseIntegratedLogin", "\u4F7F\u7528\u96C6\u6210\u767B\u5F55(&I)"},
            {"The following information identifies the database server", "\u4EE5\u4E0B\u4FE1\u606F\u53EF\u6807\u8BC6\u6570\u636E\u5E93\u670D\u52A1\u5668"},
            {"The following information identifies the database", "\u4EE5\u4E0B\u4FE1\u606F\u53EF\u4EE5\u6807\u8BC6\u6570\u636E\u5E93"},
            {"Select a JDBC driver", "\u9009\u62E9 JDBC \u9A71\u52A8\u7A0B\u5E8F"},
            {"Database File", "\u6570\u636E\u5E93\u6587\u4EF6"},
            {"ODBC Data Source File", "ODBC \u6570\u636E\u6E90\u6587\u4EF6"},
            {"Database Files (*.db)", "\u6570\u636E\u5E93\u6587\u4EF6"},
            {"Find...", "\u67E5\u627E(&I)..."},
            {"Error", "\u9519\u8BEF"},
            {"Not enough information was given to identify the database server.", "\u672A\u63D0\u4F9B\u8DB3\u591F\u7684\u4FE1\u606F\u6765\u8FDE\u63A5\u6216\u542F\u52A8\u6570\u636E\u5E93\u3002"},
            {"Missing JDBC driver", "\u7F3A\u5C11 JDBC \u9A71\u52A8\u7A0B\u5E8F"},
            {"Classpath", "\u7C7B\u8DEF\u5F84"},
            {"The JDBC driver could not be loaded.", "\u65E0\u6CD5\u88C5\u8F7D JDBC "
                    + "\u9A71\u52A8\u7A0B\u5E8F\u3002"},
            {"Select a different driver and try again.", "\u9009\u62E9\u5176\u5B83\u9A71\u52A8\u7A0B"
                    + "\u5E8F\uFF0C\u7136\u540E\u91CD\u8BD5\u3002"},
            {"Could not connect to the database", "\u65E0\u6CD5\u8FDE\u63A5\u5230\u6570\u636E\u5E93\u3002"},
            // NoServerAddressException
            {"NoServerAddressRemedy", "\u8981\u8FDE\u63A5\u5230\u670D\u52A1\u5668\uFF0C\u8BF7\u5728 \"\u670D"
                    + "\u52A1\u5668\u540D\" \u5B57\u6BB5\u4E2D\u8F93\u5165\u670D\u52A1\u5668\u7684\u540D\u79F0"
                    + "\u6216\u7F51\u7EDC\u5730\u5740\u3002  \u5982\u679C\u60A8\u8981\u8FDE\u63A5\u672C\u5730"
                    + "\u670D\u52A1\u5668\uFF0C\u5219\u53EF\u5C06\u6B64 \u5B57\u6BB5\u4FDD\u7559\u4E3A\u7A7A\uFF0C"
                    + "\u4F46\u5FC5\u987B\u6307\u5B9A\u6570\u636E\u5E93\u6587\u4EF6\uFF0C\u6216\u81EA\u5DF1\u5148"
                    + " \u542F\u52A8\u670D\u52A1\u5668\u3002"},
            {"NoServerAddressODBCRemedy", "\u6240\u9009\u7684\u6570\u636E\u6E90\u4E0D\u5305\u542B\u670D"
                    + "\u52A1\u5668 \u540D\u3002\u8BF7\u5728 \"\u670D\u52A1\u5668\u540D\" \u5B57\u6BB5\u4E2D\u8F93"
                    + "\u5165\u670D\u52A1\u5668\u7684\u540D\u79F0\u6216\u7F51\u7EDC\u5730\u5740\u3002  \u5982\u679C"
                    + "\u60A8\u8981\u8FDE\u63A5\u672C\u5730\u670D\u52A1\u5668\uFF0C\u5219\u53EF\u5C06\u6B64 "
                    + "\u5B57\u6BB5\u4FDD\u7559\u4E3A\u7A7A\uFF0C\u4F46\u5FC5\u987B\u6307\u5B9A\u6570\u636E\u5E93"
                    + "\u6587\u4EF6\uFF0C\u6216\u81EA\u5DF1\u5148 \u542F\u52A8\u670D\u52A1\u5668\u3002"},
            // ErrServerNotFoundException
            {"ErrServerNotFound", "\u672A\u627E\u5230\u6570\u636E\u5E93\u670D\u52A1\u5668\u3002"},
            {"ErrServerNotFoundRemedy", "\u8BF7\u786E\u4FDD \"\u670D\u52A1\u5668\u540D\" \u5B57\u6BB5\u4E2D"
                    + "\u7684\u540D\u79F0\u62FC\u5199\u6B63\u786E\uFF0C \u5E76\u4E14\u6570\u636E\u5E93\u670D\u52A1\u5668"
                    + "\u5DF2\u7ECF\u542F\u52A8\u3002"},
            {"ErrServerNotFoundODBCRemedy", "\u8BF7\u786E\u4FDD ODBC \u6570\u636E\u6E90\u6216\u6570\u636E"
                    + "\u6E90 \u6587\u4EF6\u4E2D\u7684\u670D\u52A1\u5668\u540D\u62FC\u5199\u6B63\u786E\u3002\u5982\u679C"
                    + " ODBC \u6570\u636E\u6E90\u4E0D \u5305\u542B\u670D\u52A1\u5668\u540D\uFF0C\u60A8\u5FC5\u987B\u5728 \"\u670D\u52A1\u5668"
                    + " \u540D\" \u5B57\u6BB5\u4E2D\u63D0\u4F9B\u4E00\u4E2A\u540D\u79F0\u3002"},
            // CouldNotStartDatabaseEngineException
            {"Could not start the database engine", "\u65E0\u6CD5\u542F\u52A8\u6570\u636E\u5E93\u5F15\u64CE"},
            {"CouldNotStartDatabaseEngineRemedy", "\u5982\u679C\u60A8\u8981\u8FDE\u63A5\u5DF2\u7ECF "
                    + "\u542F\u52A8\u7684\u6570\u636E\u5E93\uFF0C\u8BF7\u786E\u4FDD \"\u6570\u636E\u5E93\u540D\" \u5B57\u6BB5\u4E2D"
                    + "\u7684\u540D\u79F0 \u62FC\u5199\u6B63\u786E\u3002\u5982\u679C\u60A8\u8981\u542F\u52A8\u65B0\u6570\u636E\u5E93\uFF0C "
                    + "\u8BF7\u68C0\u67E5 \"\u6570\u636E\u5E93\u6587\u4EF6\" \u5B57\u6BB5\uFF0C\u786E\u4FDD\u6587\u4EF6\u540D\u548C "
                    + "\u8DEF\u5F84\u6B63\u786E\u65E0\u8BEF\u3002"},
            // CouldNotStartDatabaseException
            {"CouldNotStartDatabaseRemedy", "\u670D\u52A1\u5668\u627E\u4E0D\u5230\u7ED9\u5B9A\u7684\u6587\u4EF6\uFF0C"
                    + " \u6216\u8005\u5B83\u4E0D\u662F\u6570\u636E\u5E93\u6587\u4EF6\uFF0C\u6216\u8005\u5B83\u5DF2\u635F\u574F\uFF0C "
                    + "\u6216\u8005\u5B83\u7684\u683C\u5F0F\u8F83\u65E7\u3002\u8BF7\u6CE8\u610F\uFF0C\u6587\u4EF6\u8DEF\u5F84\u5728\u8FD0\u884C\u670D"
                    + "\u52A1\u5668\u7684\u8BA1\u7B97\u673A\u4E0A "
                    + "\u5FC5\u987B\u6709\u6548\u3002"},
            // RequestStartStopDeniedException
            {"RequestStartStopDenied",
                    "\u60A8\u6CA1\u6709\u5728\u670D\u52A1\u5668\u4E0A\u542F\u52A8\u6216\u505C\u6B62 "
                            + "\u6570\u636E\u5E93\u7684\u6743\u9650\u3002\u6240\u9700\u6743\u9650\u5728\u670D\u52A1\u5668 "
                            + "\u547D\u4EE4\u884C\u4E0A\u786E\u5B9A\u3002\u5982\u679C\u6570\u636E\u5E93\u5DF2\u5728\u8FD0\u884C\uFF0C\u5219\u6570\u636E\u5E93\u540D "
                            + "\u53EF\u80FD\u62FC\u5199\u4E0D\u6B63\u786E\u3002"},
            // InvalidUserIDOrPasswordException
            {"You must give a user name.", "\u5FC5\u987B\u6307\u5B9A\u7528\u6237\u540D\u3002"},
            {"Connection refused.", "\u8FDE\u63A5\u88AB\u62D2\u7EDD\u3002"},
            // IntegratedLoginsNotAllowedException
            {"IntegrateLoginsNotAllowedRemedy", "\u60A8\u6307\u5B9A\u7684\u6570\u636E\u6E90\u88AB\u914D\u7F6E\u4E3A"
                    + "\u4F7F\u7528\u60A8\u7684 Windows \u7528\u6237 ID \u6765\u8FDE\u63A5\u6570\u636E\u5E93\u3002  "
                    + "\u8FD9\u4E0D\u53D7\u652F\u6301\u3002\u8BF7\u9009\u62E9\u4E0D "
                    + "\u4F7F\u7528\u96C6\u6210\u767B\u5F55\u7684\u6570\u636E\u6E90\uFF0C\u7136\u540E\u91CD\u8BD5\u3002"},
            // UnknownODBCDataSourceException
            {"UnknownODBCDataSource", "ODBC \u9A71\u52A8\u7A0B\u5E8F\u7BA1\u7406\u5668\u627E\u4E0D\u5230"
                    + "\u6570\u636E\u6E90\u3002"},
            {"UnknownODBCDataSourceRemedy", "\u8BF7\u786E\u4FDD\u6570\u636E\u6E90\u540D\uFF08\u6216"
                    + "\u6570\u636E\u6E90\u6587\u4EF6\u540D\uFF09 \u62FC\u5199\u6B63\u786E\u3002"},
            // DamagedInstallException
            {"DamagedInstall", "\u5982\u679C\u6570\u636E\u5E93\u8F6F\u4EF6\u5B89\u88C5\u4E0D\u6B63\u786E "
                    + "\u6216\u8005\u5DF2\u88AB\u635F\u574F\uFF0C\u5219\u4F1A\u53D1\u751F\u6B64\u9519\u8BEF\u3002"},
            {"\tError code={0}", "\t\u9519\u8BEF\u4EE3\u7801={0}"},
            {"\tSQL state={0}", "\tSQL \u8BED\u53E5={0}"},
            {"\tUser={0}", "\t\u7528\u6237={0}"},
            {"\tPassword={0}", "\t\u53E3\u4EE4={0}"},
            {"\t{0}={1}", "\t{0}={1}"},
            {"Connection parameters:", "\u8FDE\u63A5\u53C2\u6570:"},
            {"Invalid user ID or password.", "\u65E0\u6548\u7684\u7528\u6237 ID \u6216"
                    + "\u53E3\u4EE4\u3002"},
            {"Help could not be displayed.", "\u65E0\u6CD5\u663E\u793A\u5E2E\u52A9\u3002"},
            {"ErrMustGiveDSNOrFDSN", "\u4F7F\u7528 iAnywhere JDBC \u9A71\u52A8\u7A0B\u5E8F\u65F6\uFF0C "
                    + "\u5FC5\u987B\u6307\u5B9A\u6570\u636E\u6E90\u540D\u79F0\u6216\u6587\u4EF6\u6570"
                    + "\u636E\u6E90\u3002"},
            {"The ODBC data source file could not be found.", "\u627E\u4E0D\u5230 ODBC " +
                    "\u6570\u636E\u6E90\u6587\u4EF6\u3002"},
            {"CouldNotOpenODBCAdmin", "\u65E0\u6CD5\u6253\u5F00 ODBC \u6570\u636E\u6E90\u7BA1\u7406\u5668\u3002\n{0}"},
            {"CouldNotLoadDBLIB", "\u9519\u8BEF\uFF01\u65E0\u6CD5\u52A0\u8F7D "
                    + "DBLIB \u5E93\u3002\n\n"
                    + "\u5982\u679C\u60A8\u5B89\u88C5\u7684 Adaptive Server Anywhere "
                    + "\u5DF2\u635F\u574F\uFF0C\u5C31\u4F1A\u51FA\u73B0\u8FD9\u79CD\u9519\u8BEF\u3002\n"
                    + "\u60A8\u5C06\u65E0\u6CD5\u641C\u7D22\u6570\u636E\u5E93\u670D\u52A1"
                    + "\u5668\u3002"},
            {"Show only ASA data sources", "\u53EA\u663E\u793A ASA \u6570\u636E\u6E90(&S)"},
            {"Name", "\u540D\u79F0"},
            {"Driver", "\u9A71\u52A8\u7A0B\u5E8F"}
    };

    /**
     * Returns the same static array on every call without copying it, so all callers share one set
     * of rows.
     */
    public Object[][] getContents() {
        return _contents;
    }
}
