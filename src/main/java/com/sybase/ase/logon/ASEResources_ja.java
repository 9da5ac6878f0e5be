/*
 * Supplies a fixed two-column table of strings for the Japanese locale, and the class extends
 * ASEResourcesBase and exposes that table only through its getContents override. Each row of
 * _contents holds exactly two cells: a lookup key first, then the localized text, with non-ASCII
 * text written as Unicode escapes so the source file stays pure ASCII. Keys come in two forms,
 * symbolic identifiers such as FIND_SERVERS or TABLE_HOST_PORT_LABEL and whole English sentences
 * such as "Connection refused.", and both forms sit side by side in the one array. Some values
 * keep positional placeholders such as {0} and {1} for a caller to fill in, and each key that
 * starts with a tab keeps that leading tab in its value.
 */
package com.sybase.ase.logon;

/**
 * This class encapsulates String resources for the Japanese locale. It sets up a map of key value
 * pairs where the key is an English string and the value is it's JP equivalent.
 */
public class ASEResources_ja extends ASEResourcesBase {

    /** Japanese version of string resources. */
    static final Object[][] _contents = {
        {"OK", "OK"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Cancel", "\u30ad\u30e3\u30f3\u30bb\u30eb"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Help", "\u30d8\u30eb\u30d7"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Connect", "\u63a5\u7d9a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ADAPTIVE_SERVER_ENTERPRISE", "Adaptive Server Enterprise"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Identification", "ID"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"AboutUserid", //$NON-NLS-1$
            "\u6b21\u306e\u5024\u3092\u4f7f\u7528\u3057\u3066\u30b5\u30fc\u30d0\u306b\u5bfe\u3057\u3066\u81ea\u5206\u81ea\u8eab\u3092\u8b58\u5225\u3057\u307e\u3059\u3002"}, //$NON-NLS-1$
        {"User", "\u30e6\u30fc\u30b6 ID(&U) :"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Password", "\u30d1\u30b9\u30ef\u30fc\u30c9(&P) :"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"AboutServerInfo", "\u30b5\u30fc\u30d0\u3078\u306e\u63a5\u7d9a\u65b9\u6cd5\u3092\u6307\u5b9a\u3057\u307e\u3059\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"AboutServerName", "\u30b5\u30fc\u30d0\u540d\u3092\u9078\u629e\u3059\u308b\u304b\u3001\"{0}:5001\" \u306e\u3088\u3046\u306b \":\" \u3067\u533a\u5207\u3063\u3066\u30db\u30b9\u30c8\u540d\u3068\u30dd\u30fc\u30c8\u756a\u53f7\u3092\u5165\u529b\u3057\u307e\u3059\u3002\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u5185\u3067\u5b9f\u884c\u3057\u3066\u3044\u308b\u4ed6\u306e ASE \u3092\u691c\u51fa\u3059\u308b\u306b\u306f [\u691c\u7d22..] \u3092\u30af\u30ea\u30c3\u30af\u3057\u307e\u3059\u3002"}, //$NON-NLS-1$
        {"AboutCharLang", "\u30aa\u30d7\u30b7\u30e7\u30f3\u3068\u3057\u3066\u3001\u3053\u306e\u63a5\u7d9a\u3067\u4f7f\u7528\u3055\u308c\u308b\u6587\u5b57\u30bb\u30c3\u30c8\u3068\u8a00\u8a9e\u3092\u6307\u5b9a\u3067\u304d\u307e\u3059\u3002"}, //$NON-NLS-1$
        {"ServerName", "\u30b5\u30fc\u30d0\u540d(&S) :"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FIND", "\u691c\u7d22(&I)..."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FIND_SERVERS", "\u691c\u51fa\u3055\u308c\u305f\u30b5\u30fc\u30d0 - {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FINDING_SERVERS", "\u30b5\u30fc\u30d0\u3092\u691c\u51fa\u3057\u3066\u3044\u307e\u3059..."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"getName", "\u540d\u524d"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"TABLE_HOST_PORT_LABEL", "\u30db\u30b9\u30c8 : \u30dd\u30fc\u30c8"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"TABLE_PLATFORM_OS_LABEL", "\u30d7\u30e9\u30c3\u30c8\u30d5\u30a9\u30fc\u30e0/OS"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"getStatus", "\u30b9\u30c6\u30fc\u30bf\u30b9"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"getVersionNumber", "\u30d0\u30fc\u30b8\u30e7\u30f3"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"HostName", " \u30db\u30b9\u30c8\u540d : "}, //$NON-NLS-1$ //$NON-NLS-2$
        {"PortNumber", " \u30dd\u30fc\u30c8\u756a\u53f7 : "}, //$NON-NLS-1$ //$NON-NLS-2$
        {"AgentPortNumber", " \u30a8\u30fc\u30b8\u30a7\u30f3\u30c8\u30fb\u30dd\u30fc\u30c8\u756a\u53f7\uff1a "}, //$NON-NLS-1$ //$NON-NLS-2$
        {"CharacterSet", "\u6587\u5b57\u30bb\u30c3\u30c8(&C) :"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Language", "\u8a00\u8a9e(&L) :"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SERVER_DISCOVERY", "Server Discovery"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SETTINGS", "\u8a2d\u5b9a(&T)..."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"INVALID_SERVER_NAME", "\u7121\u52b9\u306a\u30b5\u30fc\u30d0\u540d\u3067\u3059\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FILTERS_APPLIED", "(\u30d5\u30a3\u30eb\u30bf\u304c\u9069\u7528\u3055\u308c\u307e\u3057\u305f)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DISCOVERY_SETTINGS", "\u691c\u51fa\u306e\u8a2d\u5b9a\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FILTERS", "\u30d5\u30a3\u30eb\u30bf\uff1a"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Advanced", "\u8a73\u7d30"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"AdvancedText", "\"name=value\" \u306e\u5f62\u5f0f\u3067\u30011 \u884c\u306b 1 \u3064\u306e\u63a5\u7d9a\u30d1\u30e9\u30e1\u30fc\u30bf\u3092\u5165\u529b(&E)"}, //$NON-NLS-1$
        {"DEFAULT", "(\u30c7\u30d5\u30a9\u30eb\u30c8)"}, //$NON-NLS-1$ //$NON-NLS-2$ 
        {"CHINESE", "\u4e2d\u56fd\u8a9e"}, //$NON-NLS-1$
        {"FRENCH", "\u30d5\u30e9\u30f3\u30b9\u8a9e"}, //$NON-NLS-1$
        {"GERMAN", "\u30c9\u30a4\u30c4\u8a9e"}, //$NON-NLS-1$
        {"JAPANESE", "\u65e5\u672c\u8a9e"}, //$NON-NLS-1$
        {"KOREAN", "\u97d3\u56fd\u8a9e"}, //$NON-NLS-1$
        {"POLISH", "\u30dd\u30fc\u30e9\u30f3\u30c9\u8a9e"}, //$NON-NLS-1$
        {"PORTUGESE", "\u30dd\u30eb\u30c8\u30ac\u30eb\u8a9e"}, //$NON-NLS-1$
        {"SPANISH", "\u30b9\u30da\u30a4\u30f3\u8a9e"}, //$NON-NLS-1$
        {"THAI", "\u30bf\u30a4\u8a9e"}, //$NON-NLS-1$
        {"ENGLISH", "\u82f1\u8a9e"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Error", "\u30a8\u30e9\u30fc"}, //$NON-NLS-1$ //$NON-NLS-2$

        {"Not enough information was given to identify the database server.", //$NON-NLS-1$
            "\u30b5\u30fc\u30d0\u3078\u306e\u63a5\u7d9a\u306b\u5fc5\u8981\u306a\u60c5\u5831\u304c\u3042\u308a\u307e\u305b\u3093\u3002"}, //$NON-NLS-1$
        {"Missing JDBC driver", "JDBC \u30c9\u30e9\u30a4\u30d0\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Classpath", "\u30af\u30e9\u30b9\u30d1\u30b9 :"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"The JDBC driver could not be loaded.", //$NON-NLS-1$
            "JDBC \u30c9\u30e9\u30a4\u30d0\u3092\u30ed\u30fc\u30c9\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"}, //$NON-NLS-1$
        {"Could not connect to the database", "\u30b5\u30fc\u30d0\u306b\u63a5\u7d9a\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002"}, //$NON-NLS-1$

        {"NoServerAddressRemedy", "\u30b5\u30fc\u30d0\u306b\u63a5\u7d9a\u3059\u308b\u306b\u306f\u3001\u30b5\u30fc\u30d0\u306e\u540d\u524d\u304b\u30cd\u30c3\u30c8\u30ef\u30fc\u30af\u30fb\u30a2\u30c9\u30ec\u30b9\u3092 \"\u30b5\u30fc\u30d0\u540d\" \u30d5\u30a3\u30fc\u30eb\u30c9\u306b\u5165\u529b\u3057\u307e\u3059\u3002"}, //$NON-NLS-1$
        {"ErrServerNotFound", "\u30b5\u30fc\u30d0\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3067\u3057\u305f\u3002"}, //$NON-NLS-1$
        {"ErrServerNotFoundRemedy", "\t\"\u30b5\u30fc\u30d0\u540d\" \u30d5\u30a3\u30fc\u30eb\u30c9\u306b\u5165\u529b\u3057\u305f\u540d\u524d\u304c\u6b63\u78ba\u3067\u3001 \u30b5\u30fc\u30d0\u304c\u8d77\u52d5\u3057\u3066\u3044\u308b\u3053\u3068\u3092\u78ba\u8a8d\u3057\u307e\u3059\u3002"}, //$NON-NLS-1$
        {"You must give a user name.", "\u30e6\u30fc\u30b6\u540d\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Connection refused.", "\u63a5\u7d9a\u304c\u62d2\u5426\u3055\u308c\u307e\u3057\u305f\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DamagedInstall", "\u3053\u306e\u30a8\u30e9\u30fc\u306f\u3001\u30c7\u30fc\u30bf\u30d9\u30fc\u30b9\u30fb\u30bd\u30d5\u30c8\u30a6\u30a7\u30a2\u304c\u7834\u640d\u3057\u3066\u3044\u305f\u308a\u3001 \u6b63\u3057\u304f\u30a4\u30f3\u30b9\u30c8\u30fc\u30eb\u3055\u308c\u3066\u3044\u306a\u304b\u3063\u305f\u308a\u3059\u308b\u5834\u5408\u306b\u767a\u751f\u3059\u308b\u3053\u3068\u304c\u3042\u308a\u307e\u3059\u3002"}, //$NON-NLS-1$
        {"\tError code={0}", "\t\u30a8\u30e9\u30fc\u30fb\u30b3\u30fc\u30c9 ={0}"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"\tSQL state={0}", "\tSQL \u72b6\u614b ={0}"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"\tUser={0}", "\t\u30e6\u30fc\u30b6 ={0}"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"\tPassword={0}", "\t\u30d1\u30b9\u30ef\u30fc\u30c9 ={0}"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"\t{0}={1}", "\t{0}={1}"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Connection parameters:", "\u63a5\u7d9a\u30d1\u30e9\u30e1\u30fc\u30bf :"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Invalid user ID or password.", "\u30e6\u30fc\u30b6 ID \u307e\u305f\u306f\u30d1\u30b9\u30ef\u30fc\u30c9\u304c\u7121\u52b9\u3067\u3059\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Help could not be displayed.", "\u30d8\u30eb\u30d7\u3092\u8868\u793a\u3067\u304d\u307e\u305b\u3093\u3002"}, //$NON-NLS-1$ //$NON-NLS-2$

        {"ERR_DISCOVERY_FAILED", "''{0}'' \u3092\u4f7f\u7528\u3057\u3066\u30b5\u30fc\u30d0\u3092\u691c\u51fa\u3067\u304d\u307e\u305b\u3093\u3067\u3057\u305f\u3002 \u8a2d\u5b9a\u304c\u6b63\u3057\u304f\u3001\u691c\u51fa\u30b5\u30fc\u30d3\u30b9\u304c\u5b9f\u884c\u4e2d\u3067\u3042\u308b\u3053\u3068\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002"}, //$NON-NLS-1$
        {"ERR_NO_SERVERS_FOUND", "\u30b5\u30fc\u30d0\u304c\u898b\u3064\u304b\u308a\u307e\u305b\u3093\u3002 Unified Agent \u304c\u5b9f\u884c\u4e2d\u3067\u3001\u691c\u51fa\u30b5\u30fc\u30d3\u30b9\u304c\u6b63\u3057\u304f\u8a2d\u5b9a\u3055\u308c\u3066\u3044\u308b\u3053\u3068\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002"}, //$NON-NLS-1$
        {"ERR_NO_SERVERS_FOUND_OR_MATCH", "\u30b5\u30fc\u30d0\u304c\u898b\u3064\u304b\u3089\u306a\u3044\u304b\u3001\u3069\u306e\u30b5\u30fc\u30d0\u3082\u30d5\u30a3\u30eb\u30bf\u306b\u4e00\u81f4\u3057\u307e\u305b\u3093\u3002 Unified Agent \u304c\u5b9f\u884c\u4e2d\u3067\u3001\u691c\u51fa\u30b5\u30fc\u30d3\u30b9\u304a\u3088\u3073\u30d5\u30a3\u30eb\u30bf\u304c\u304c\u6b63\u3057\u304f\u8a2d\u5b9a\u3055\u308c\u3066\u3044\u308b\u3053\u3068\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002"}, //$NON-NLS-1$
    };

    /**
     * Returns the table declared above and is the only behaviour this subclass defines itself, so
     * everything else, including how a key is looked up in the rows, is inherited from
     * ASEResourcesBase. Adding a translation means appending one more two-cell row of key and text
     * to _contents, matching the shape of every existing row.
     */
    @Override
    public Object[][] getContents() {
        // Hands back the same static final array on every call without making a copy, so all
        // instances of this class share one table and any change made to a row through the
        // returned reference would be seen by every later caller.
        return _contents;
    }

}
