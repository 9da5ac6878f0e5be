/*
 * Supplies the Japanese text for a logon and connection dialog as a table of two-element rows,
 * each pairing a lookup key with the string to show for it. Most keys are the English wording
 * itself, for example "Cancel" or "Could not connect to the database", while others are symbolic
 * names such as ErrServerNotFound or NoServerAddressRemedy. The whole table lives in one static
 * field that is filled once, when the class is initialized, and getContents hands that same array
 * to whoever asks. Any text can then be found in it by its key.
 */
package com.sybase.asa.logon;

/**
 * Keeps no per-instance state: every instance shares the one static table, and its only override
 * of LogonResourcesBase is getContents. A key that has no row here gets no text from this class,
 * so a key added to the dialog needs a matching row here before this class can supply text for it.
 * A row's key must also match the key the dialog asks for exactly, including any leading tab and
 * braces, as in "\tUser={0}".
 */
public class LogonResources_ja extends LogonResourcesBase {
   /**
    * Each inner array holds the key first and the text second. Placeholders such as {0} and {1}
    * must keep the same index in the value, as in "\t{0}={1}", so the arguments filled in by
    * position still land in the right place. Many labels end in a bracketed ampersand and letter,
    * like "(&U)", and "&Browse..." carries the ampersand inside the key itself. Values built with
    * + are constant expressions, joined into one string when compiled. A leading space in a later
    * part, as in the remedy messages, therefore stays in the final text.
    */
   static final Object[][] _contents = {
        { "ADAPTIVE_SERVER_ANYWHERE",                   "Adaptive Server Anywhere" },
        { "OK",                                         "OK" },
        { "Cancel",                                     "\u30AD\u30E3\u30F3\u30BB\u30EB" },
        { "Help",                                       "\u30D8\u30EB\u30D7" },
        { "Connect",                                    "\u63A5\u7D9A" },
        { "User:",                                      "\u30E6\u30FC\u30B6 ID(&U) :" },
        { "Password:",                                  "\u30D1\u30B9\u30EF\u30FC\u30C9(&P) :" },
        { "Database name:",                             "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u540D(&N) :" },
        { "Database file:",                             "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB(&F) :" },
		{ "Server name:",                               "\u30B5\u30FC\u30D0\u540D(&S) :" },
		{ "Search network for database servers",        "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u4E0A\u3067\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30B5\u30FC\u30D0\u3092\u691C\u7D22(&E)" },
        { "jConnect 5",                                 "jConnect 5(&J)" },
        { "JDBC-ODBC bridge",                           "iAnywhere JDBC \u30C9\u30E9\u30A4\u30D0(&I)" },
        { "Data Source Names",                          "\u30C7\u30FC\u30BF\u30FB\u30BD\u30FC\u30B9\u540D" },
        { "Database",                                   "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9" },
        { "Server",                                     "\u30B5\u30FC\u30D0" },
        { "Start line:",                                "\u958B\u59CB\u884C(&L) :" },
        { "&Browse...",                                 "\u53C2\u7167(&B)..." },
        { "Start database automatically",               "\u81EA\u52D5\u7684\u306B\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3092\u8D77\u52D5(&A)" },
        { "Stop database after last disconnect",        "\u6700\u7D42\u5207\u65AD\u5F8C\u306B\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3092\u505C\u6B62(&P)" },
        { "Advanced",                                   "\u8A73\u7D30" },
        { "Enter connection parameters, one per line, in the form \"name=value\"", "\"name=value\" \u306E\u5F62\u5F0F\u3067\u30011 \u884C\u306B 1 \u3064\u306E\u63A5\u7D9A\u30D1\u30E9\u30E1\u30FC\u30BF\u3092\u5165\u529B(&E)" },
        { "Looking for servers...",                     "\u30B5\u30FC\u30D0\u3092\u63A2\u3057\u3066\u3044\u307E\u3059..." },
        { "Name",                                       "\u540D\u524D" },
        { "Address",                                    "\u30A2\u30C9\u30EC\u30B9" },
		{ "Port",                                       "\u30DD\u30FC\u30C8" },
        { "Find Servers",                               "\u30B5\u30FC\u30D0\u691C\u7D22" },
        { "The following values are used to identify yourself to the database", "\u6B21\u306E\u5024\u3092\u4F7F\u7528\u3057\u3066\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306B\u5BFE\u3057\u3066\u81EA\u5206\u81EA\u8EAB\u3092\u8B58\u5225\u3057\u307E\u3059\u3002" },
        { "The following values are the network address of the database server", "\u6B21\u306E\u5024\u306F\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30B5\u30FC\u30D0\u306E\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A2\u30C9\u30EC\u30B9\u3067\u3059\u3002" },
		{ "You can use default connection values stored in a profile.", "\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u306B\u683C\u7D0D\u3055\u308C\u3066\u3044\u308B\u30C7\u30D5\u30A9\u30EB\u30C8\u306E\u63A5\u7D9A\u5024\u3092\u4F7F\u7528\u3067\u304D\u307E\u3059\u3002" },
		{ "None",                                       "\u306A\u3057(&O)" },
		{ "ODBC Data Source Name",                      "ODBC \u30C7\u30FC\u30BF\u30FB\u30BD\u30FC\u30B9\u540D(&N)" },
		{ "FDSN_PROFILE",                               "ODBC \u30C7\u30FC\u30BF\u30FB\u30BD\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB(&F)" },
		{ "Identification",                             "ID" },
        { "Database key:",                              "\u6697\u53F7\u5316\u30AD\u30FC(&K) :" },
        { "Connection name:",                           "\u63A5\u7d9a\u540D(&C) :" },
		{ "ODBCAdminToolTip",                           "ODBC Data Source Administrator \u3092\u958b\u304F" },
        { "SupplyUIDAndPWD",                            "\u30E6\u30FC\u30B6 ID \u3068\u30D1\u30B9\u30EF\u30FC\u30C9\u3092\u6307\u5B9A\u3057\u307E\u3059\u3002(&S)" },
		{ "UseIntegratedLogin",                         "\u7D71\u5408\u5316\u30ED\u30B0\u30A4\u30F3\u306E\u4F7F\u7528(&I)" },
		{ "The following information identifies the database server", "\u6B21\u306E\u60C5\u5831\u306F\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30B5\u30FC\u30D0\u3092\u8B58\u5225\u3057\u307E\u3059\u3002" },
        { "The following information identifies the database", "\u6B21\u306E\u60C5\u5831\u306F\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3092\u8B58\u5225\u3057\u307E\u3059\u3002" },
        { "Select a JDBC driver",                       "JDBC \u30C9\u30E9\u30A4\u30D0\u306E\u9078\u629E" },
        { "Database File",                              "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB" },
        { "ODBC Data Source File",                      "ODBC \u30C7\u30FC\u30BF\u30FB\u30BD\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB" },
        { "Database Files (*.db)",                      "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB" },
        { "Find...",                                    "\u691C\u7D22(&I)..." },
        { "Error",                                      "\u30A8\u30E9\u30FC" },
        { "Not enough information was given to identify the database server.", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3078\u306E\u63A5\u7D9A\u307E\u305F\u306F\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306E\u8D77\u52D5\u306B\u5FC5\u8981\u306A\u60C5\u5831\u304C\u3042\u308A\u307E\u305B\u3093\u3002" },
		{ "Missing JDBC driver",                        "JDBC \u30C9\u30E9\u30A4\u30D0\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002" },
		{ "Classpath",                                  "\u30AF\u30E9\u30B9\u30D1\u30B9" },
		{ "The JDBC driver could not be loaded.",       "JDBC \u30C9\u30E9\u30A4\u30D0\u3092\u30ED\u30FC\u30C9\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },
		{ "Select a different driver and try again.",   "\u5225\u306E\u30C9\u30E9\u30A4\u30D0\u3092\u9078\u629E\u3057\u3066\u3082\u3046\u4E00\u5EA6\u5B9F\u884C\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
		{ "Could not connect to the database",          "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306B\u63A5\u7D9A\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },
		{ "NoServerAddressRemedy",                      "\u30B5\u30FC\u30D0\u306B\u63A5\u7D9A\u3059\u308B\u306B\u306F\u3001\u30B5\u30FC\u30D0\u306E\u540D\u524D\u304B\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A2\u30C9\u30EC\u30B9\u3092 \"\u30B5\u30FC\u30D0\u540D\" \u30D5\u30A3\u30FC\u30EB\u30C9\u306B\u5165\u529B\u3057\u307E\u3059\u3002"
                                                        + "  \u30ED\u30FC\u30AB\u30EB\u30FB\u30B5\u30FC\u30D0\u306B\u63A5\u7D9A\u3057\u3066\u3044\u308B\u5834\u5408\u306F\u3001\u3053\u306E\u30D5\u30A3\u30FC\u30EB\u30C9\u3092\u30D6\u30E9\u30F3\u30AF\u306B\u3067\u304D\u307E\u3059\u304C\u3001"
                                                        + " \u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB\u3092\u6307\u5B9A\u3059\u308B\u304B\u3001"
                                                        + " \u6700\u521D\u306B\u81EA\u5206\u3067\u30B5\u30FC\u30D0\u3092\u8D77\u52D5\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002" },
        { "NoServerAddressODBCRemedy",                  "\u9078\u629E\u3057\u305F\u30C7\u30FC\u30BF\u30FB\u30BD\u30FC\u30B9\u306B\u30B5\u30FC\u30D0\u540D\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002 \u30B5\u30FC\u30D0\u306E\u540D\u524D\u304B\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30A2\u30C9\u30EC\u30B9\u3092 \"\u30B5\u30FC\u30D0\u540D\" \u30D5\u30A3\u30FC\u30EB\u30C9\u306B\u5165\u529B\u3057\u307E\u3059\u3002 "
                                                        + " \u30ED\u30FC\u30AB\u30EB\u30FB\u30B5\u30FC\u30D0\u306B\u63A5\u7D9A\u3057\u3066\u3044\u308B\u5834\u5408\u306F\u3001\u3053\u306E\u30D5\u30A3\u30FC\u30EB\u30C9\u3092\u30D6\u30E9\u30F3\u30AF\u306B\u3067\u304D\u307E\u3059\u304C\u3001"
                                                        + " \u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB\u3092\u6307\u5B9A\u3059\u308B\u304B\u3001"
                                                        + " \u6700\u521D\u306B\u81EA\u5206\u3067\u30B5\u30FC\u30D0\u3092\u8D77\u52D5\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002" },
        { "ErrServerNotFound",                          "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30B5\u30FC\u30D0\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },
        { "ErrServerNotFoundRemedy",                    "\"\u30B5\u30FC\u30D0\u540D\" \u30D5\u30A3\u30FC\u30EB\u30C9\u5165\u529B\u3057\u305F\u540D\u524D\u306E\u30B9\u30DA\u30EB\u304C\u6B63\u78BA\u3067\u3001 \u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30B5\u30FC\u30D0\u304C\u8D77\u52D5\u3057\u3066\u3044\u308B\u3053\u3068\u3092\u78BA\u8A8D\u3057\u307E\u3059\u3002" },
        { "ErrServerNotFoundODBCRemedy",                "\u30B5\u30FC\u30D0\u540D\u306E ODBC \u30C7\u30FC\u30BF\u30FB\u30BD\u30FC\u30B9\u307E\u305F\u306F\u30C7\u30FC\u30BF\u30FB\u30BD\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB\u306E \u30B9\u30DA\u30EB\u304C\u6B63\u3057\u3044\u3053\u3068\u3092\u78BA\u8A8D\u3057\u307E\u3059\u3002"
                                                        + "ODBC \u30C7\u30FC\u30BF\u30FB\u30BD\u30FC\u30B9\u3067\u30B5\u30FC\u30D0\u540D\u304C \u6307\u5B9A\u3055\u308C\u3066\u3044\u306A\u3044\u5834\u5408\u306F\u3001\"\u30B5\u30FC\u30D0\u540D\" \u30D5\u30A3\u30FC\u30EB\u30C9\u306B"
                                                        + " \u5165\u529B\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002" },
        { "Could not start the database engine",        "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30A8\u30F3\u30B8\u30F3\u3092\u8D77\u52D5\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },
        { "CouldNotStartDatabaseEngineRemedy",          "\u3059\u3067\u306B\u8D77\u52D5\u3057\u3066\u3044\u308B\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306B\u63A5\u7D9A\u3057\u3066\u3044\u308B\u5834\u5408\u306F\u3001"
                                                        + " \"\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u540D\" \u30D5\u30A3\u30FC\u30EB\u30C9\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u540D\u306E\u30B9\u30DA\u30EB\u304C\u6B63\u3057\u3044\u3053\u3068\u3092\u78BA\u8A8D\u3057\u307E\u3059\u3002"
                                                        + " \u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3092\u65B0\u898F\u306B\u8D77\u52D5\u3059\u308B\u5834\u5408\u306F\u3001"
                                                        + " \"\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB\" \u30D5\u30A3\u30FC\u30EB\u30C9\u306E\u30D5\u30A1\u30A4\u30EB\u540D\u3068 \u30D1\u30B9\u304C\u6B63\u3057\u3044\u3053\u3068\u3092\u78BA\u8A8D\u3057\u307E\u3059\u3002" },
		{ "CouldNotStartDatabaseRemedy",                "\u6307\u5B9A\u3055\u308C\u305F\u30D5\u30A1\u30A4\u30EB\u304C\u30B5\u30FC\u30D0\u3067\u691C\u51FA\u3055\u308C\u306A\u304B\u3063\u305F\u3001"
                                                        + " \u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB\u3067\u306F\u306A\u3044\u3001\u7834\u640D\u3057\u3066\u3044\u308B\u3001"
                                                        + " \u307E\u305F\u306F\u53E4\u3044\u5F62\u5F0F\u3067\u3042\u308B\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002\u30D5\u30A1\u30A4\u30EB\u30FB\u30D1\u30B9\u306F\u3001"
                                                        + " \u30B5\u30FC\u30D0\u304C\u7A3C\u52D5\u3057\u3066\u3044\u308B\u30DE\u30B7\u30F3\u3067\u6709\u52B9\u3067\u3042\u308B\u3053\u3068\u304C\u5FC5\u8981\u3067\u3059\u3002" },
        { "RequestStartStopDenied",                     "\u30B5\u30FC\u30D0\u306E\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3092\u8D77\u52D5\u307E\u305F\u505C\u6B62\u3059\u308B\u30D1\u30FC\u30DF\u30C3\u30B7\u30E7\u30F3\u304C\u3042\u308A\u307E\u305B\u3093\u3002"
                                                        + " \u5FC5\u8981\u306A\u30D1\u30FC\u30DF\u30C3\u30B7\u30E7\u30F3\u306F\u30B5\u30FC\u30D0\u30FB\u30B3\u30DE\u30F3\u30C9\u30FB\u30E9\u30A4\u30F3\u3067\u6C7A\u5B9A\u3055\u308C\u307E\u3059\u3002"
                                                        + " \u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u304C\u3059\u3067\u306B\u7A3C\u52D5\u3057\u3066\u3044\u308B\u5834\u5408\u306F\u3001"
                                                        + " \u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u540D\u304C\u9593\u9055\u3063\u3066\u3044\u308B\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002" },
        { "You must give a user name.",                 "\u30E6\u30FC\u30B6\u540D\u3092\u6307\u5B9A\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { "Connection refused.",                        "\u63A5\u7D9A\u304C\u62D2\u5426\u3055\u308C\u307E\u3057\u305F\u3002" },
        { "IntegrateLoginsNotAllowedRemedy",            "\u6307\u5B9A\u3057\u305F\u30C7\u30FC\u30BF\u30FB\u30BD\u30FC\u30B9\u306F\u3001\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3078\u306E\u63A5\u7D9A\u306B Windows \u30E6\u30FC\u30B6 ID \u3092\u4F7F\u7528\u3059\u308B\u3088\u3046\u306B\u8A2D\u5B9A\u3055\u308C\u3066\u3044\u307E\u3059\u3002"
                                                        + "  \u3053\u306E\u30C7\u30FC\u30BF\u30FB\u30BD\u30FC\u30B9\u306F\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002\u7D71\u5408\u30ED\u30B0\u30A4\u30F3\u3092\u4F7F\u7528\u3057\u3066\u3044\u306A\u3044"
                                                        + " \u30C7\u30FC\u30BF\u30FB\u30BD\u30FC\u30B9\u3092\u9078\u629E\u3057\u3001\u3082\u3046\u4E00\u5EA6\u5B9F\u884C\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { "UnknownODBCDataSource",                      "ODBC \u30C9\u30E9\u30A4\u30D0\u30FB\u30DE\u30CD\u30FC\u30B8\u30E3\u306F\u3001\u30C7\u30FC\u30BF\u30FB\u30BD\u30FC\u30B9\u3092\u691C\u51FA\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },
        { "UnknownODBCDataSourceRemedy",                "\u30C7\u30FC\u30BF\u30FB\u30BD\u30FC\u30B9\u540D\u307E\u305F\u306F\u30C7\u30FC\u30BF\u30FB\u30BD\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB\u540D\u306E\u30B9\u30DA\u30EB\u304C"
                                                        + " \u6B63\u3057\u3044\u3053\u3068\u3092\u78BA\u8A8D\u3057\u3066\u304F\u3060\u3055\u3044\u3002" },
        { "DamagedInstall",                             "\u3053\u306E\u30A8\u30E9\u30FC\u306F\u3001\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30BD\u30D5\u30C8\u30A6\u30A7\u30A2\u304C\u7834\u640D\u3057\u3066\u3044\u305F\u308A\u3001"
                                                        + " \u6B63\u3057\u304F\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u3066\u3044\u306A\u304B\u3063\u305F\u308A\u3059\u308B\u5834\u5408\u306B\u767A\u751F\u3059\u308B\u3053\u3068\u304C\u3042\u308A\u307E\u3059\u3002" },
		{ "\tError code={0}",                           "\t\u30A8\u30E9\u30FC\u30FB\u30B3\u30FC\u30C9 ={0}" },
        { "\tSQL state={0}",                            "\tSQL \u72B6\u614b ={0}" },
		{ "\tUser={0}",                                 "\t\u30E6\u30FC\u30B6 ={0}" },
		{ "\tPassword={0}",                             "\t\u30D1\u30B9\u30EF\u30FC\u30C9 ={0}" },
		{ "\t{0}={1}",                                  "\t{0}={1}" },
        { "Connection parameters:",                     "\u63A5\u7D9A\u30D1\u30E9\u30E1\u30FC\u30BF :" },
        { "Invalid user ID or password.",               "\u30E6\u30FC\u30B6 ID \u307E\u305F\u306F\u30D1\u30B9\u30EF\u30FC\u30C9\u304C\u7121\u52B9\u3067\u3059\u3002" },
        { "Help could not be displayed.",               "\u30D8\u30EB\u30D7\u3092\u8868\u793A\u3067\u304D\u307E\u305B\u3093\u3002" },
        { "ErrMustGiveDSNOrFDSN",                       "iAnywhere JDBC \u30C9\u30E9\u30A4\u30D0\u3092\u4F7F\u7528\u3059\u308B\u5834\u5408\u306F\u3001"
                                                        + " \u30C7\u30FC\u30BF\u30FB\u30BD\u30FC\u30B9\u540D\u307E\u305F\u306F\u30D5\u30A1\u30A4\u30EB\u30FB\u30C7\u30FC\u30BF\u30FB\u30BD\u30FC\u30B9\u3092\u6307\u5B9A\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002" },
        { "The ODBC data source file could not be found.", "ODBC \u30C7\u30FC\u30BF\u30FB\u30BD\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3067\u3057\u305F\u3002" },
        { "CouldNotOpenODBCAdmin",                      "ODBC Data Source Administrator \u3092\u958B\u304F\u3053\u3068\u304C\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002\n{0}" },
        { "CouldNotLoadDBLIB",                          "\u30A8\u30E9\u30FC ! DBLIB \u30E9\u30A4\u30D6\u30E9\u30EA\u3092\u30ED\u30FC\u30C9\u3067\u304D\u307E\u305B\u3093\u3067\u3057\u305F\u3002\n\n"
                                                        + "\u3053\u308C\u306F\u3001\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u305F Adaptive Server Anywhere \u304C\u7834\u640D\u3057\u3066\u3044\u308B\u5834\u5408\u306B\u767A\u751F\u3059\u308B\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002\n"
                                                        + "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\uFF65\u30B5\u30FC\u30D0\u3092\u691C\u7D22\u3059\u308B\u3053\u3068\u304C\u3067\u304D\u307E\u305B\u3093\u3002" },
        { "Show only ASA data sources",                 "ASA \u30C7\u30FC\u30BF\u30FB\u30BD\u30FC\u30B9\u306E\u307F\u3092\u8868\u793A\u3057\u307E\u3059\u3002(&S)" },
        { "Name",                                       "\u540D\u524D" },
        { "Driver",                                     "\u30C9\u30E9\u30A4\u30D0" },
   };

   public Object[][] getContents() {
       return _contents;
   }
}
