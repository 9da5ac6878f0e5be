package com.sybase.ase.logon;

/**
 * This class encapsulates String resources for the Simplified Chinese locale. It sets up a map of
 * key value pairs where the key is an English string and the value is it's Chinese equivalent.
 */
public class ASEResources_zh_CN extends ASEResourcesBase {


    /**
     * The simplified Chinese version of string resources.
     */
    static final Object[][] _contents = {
        {"OK", "确定"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Cancel", "取消"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Help", "帮助"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Connect", "连接"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ADAPTIVE_SERVER_ENTERPRISE", "Adaptive Server Enterprise"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Identification", "标识"}, //$NON-NLS-1$ //$NON-NLS-2$        
        {"AboutUserid", //$NON-NLS-1$
            "以下值用于向服务器标识自己的身份。"}, //$NON-NLS-1$
        {"User", "用户 ID(&U):"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Password", "口令(&P):"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"AboutServerInfo", "指定连接到服务器的方式。"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"AboutServerName", //$NON-NLS-1$
            "选择服务器名或输入主机名和端口号，主机名和端口号之间需用“:”分隔，例如，“{0}:5001”。单击“查找...”以查找网络中运行的其它 ASE。"}, //$NON-NLS-1$
        {"AboutCharLang", //$NON-NLS-1$
            "（可选）指定此连接使用的字符集和语言。"}, //$NON-NLS-1$
        {"ServerName", "服务器名(&S):"}, //$NON-NLS-1$ //$NON-NLS-2$       
        {"FIND", "查找(&I)..."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FIND_SERVERS", "已找到的服务器 - {0}"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FINDING_SERVERS", "正在查找服务器..."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"getName", "名称"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"TABLE_HOST_PORT_LABEL", "主机: 端口"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"TABLE_PLATFORM_OS_LABEL", "平台/OS"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"getStatus", "状态"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"getVersionNumber", "版本"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"HostName", " 主机名: "}, //$NON-NLS-1$ //$NON-NLS-2$
        {"PortNumber", " 端口号: "}, //$NON-NLS-1$ //$NON-NLS-2$
        {"AgentPortNumber", " 代理端口号: "}, //$NON-NLS-1$ //$NON-NLS-2$
        {"CharacterSet", "字符集(&C):"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Language", "语言(&L):"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SERVER_DISCOVERY", "Server Discovery"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"SETTINGS", "设置(T)..."}, //$NON-NLS-1$ //$NON-NLS-2$
        {"INVALID_SERVER_NAME", "服务器名无效。"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FILTERS_APPLIED", "(已应用过滤器)"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DISCOVERY_SETTINGS", "发现设置:"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"FILTERS", "过滤器:"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Advanced", "高级"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"AdvancedText", "按照每行一个“名称=值”对的格式输入连接参数(&E)"}, //$NON-NLS-1$

        {"DEFAULT", "（缺省）"}, //$NON-NLS-1$ //$NON-NLS-2$        
        {"CHINESE", "中文"}, //$NON-NLS-1$
        {"FRENCH", "法语"}, //$NON-NLS-1$
        {"GERMAN", "德语"}, //$NON-NLS-1$
        {"JAPANESE", "日语"}, //$NON-NLS-1$
        {"KOREAN", "朝鲜语"}, //$NON-NLS-1$
        {"POLISH", "波兰语"}, //$NON-NLS-1$
        {"PORTUGESE", "葡萄牙语"}, //$NON-NLS-1$
        {"SPANISH", "西班牙语"}, //$NON-NLS-1$
        {"THAI", "泰语"}, //$NON-NLS-1$
        {"ENGLISH", "英语"}, //$NON-NLS-1$ //$NON-NLS-2$

        {"Error", "错误"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Not enough information was given to identify the database server.", //$NON-NLS-1$
            "没有给定足够的信息，无法连接到服务器。"}, //$NON-NLS-1$
        {"Missing JDBC driver", "缺少 JDBC 驱动程序"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Classpath", "类路径:"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"The JDBC driver could not be loaded.", //$NON-NLS-1$
            "无法装载 JDBC 驱动程序。"}, //$NON-NLS-1$
        {"Could not connect to the database", "无法连接到服务器。"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"NoServerAddressRemedy", //$NON-NLS-1$
            "若要连接到服务器，请在“服务器名”字段中 输入服务器的名称或网络地址。"}, //$NON-NLS-1$        
        {"ErrServerNotFound", "未找到服务器。"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"ErrServerNotFoundRemedy", //$NON-NLS-1$
            "请确保“服务器名”字段中的名称正确无误， 并且该服务器已启动。"}, //$NON-NLS-1$
        {"You must give a user name.", "必须指定用户名。"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Connection refused.", "连接被拒绝。"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"DamagedInstall", "如果数据库软件安装不正确 或者已被损坏，则会发生此错误。"}, //$NON-NLS-1$
        {"\tError code={0}", "\t错误代码={0}"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"\tSQL state={0}", "\tSQL 状态={0}"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"\tUser={0}", "\t用户={0}"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"\tPassword={0}", "\t口令={0}"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"\t{0}={1}", "\t{0}={1}"}, //$NON-NLS-1$ //$NON-NLS-2$

        {"Connection parameters:", "连接参数:"}, //$NON-NLS-1$ //$NON-NLS-2$

        {"Invalid user ID or password.", "无效的用户 ID 或口令。"}, //$NON-NLS-1$ //$NON-NLS-2$
        {"Help could not be displayed.", "无法显示帮助。"}, //$NON-NLS-1$ //$NON-NLS-2$

        {"ERR_DISCOVERY_FAILED", "未能发现使用 ''{0}'' 的服务器。 确保设置正确并且指定目录服务正在运行。"}, //$NON-NLS-1$
        {"ERR_NO_SERVERS_FOUND", "登录到服务器... 确保Unified Agents 正在运行并且目录服务设定正确。"}, //$NON-NLS-1$
        {"ERR_NO_SERVERS_FOUND_OR_MATCH", "没有找到服务器或没有找到与过滤器相匹配的服务器。 确保Unified Agents 正在运行并且目录服务和过滤器设定正确。"}, //$NON-NLS-1$
    };

    /*
     * (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents() {
        return _contents;
    }

}
