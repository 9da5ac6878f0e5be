/*
 * Holds the settings for one database connection as public fields. It reads them from
 * semicolon-separated keyword=value text or a comma list, and writes them back out as connection
 * strings, a JDBC URL or driver properties. Parsing goes through ConnectionStringTokenizer, and
 * unrecognised tokens are kept verbatim in otherParms. Output goes through enumerateDataValues,
 * which reports each set field in a fixed order to a DataValueCallback that builds the text.
 * merge, copy and mergeConnectionString combine instances or strings into one.
 * getConnectionPropertiesForJConnect briefly nulls userid and password on the shared object while
 * it builds its string.
 */
package com.sybase.asa.logon;

import com.sybase.jdbcx.SybDriver;

import java.util.Properties;
import java.util.StringTokenizer;

public class ConnectionInfo {

   //
   // Data value names, etc
   //
   private interface DataValueCallback {
      /**
       * Called once per keyword/value pair by enumerateDataValues; each caller supplies an
       * implementation that appends the pair to its own buffer.
       */
      public void addParm(String keyword, String value);
   }

   /**
    * Separates parameters in every string this class builds or parses; ConnectionStringTokenizer
    * splits on it too.
    */
   static final char DELIMITER = ';';

   /**
    * Each *_PREFIX includes the '=' so startsWith in the string constructor matches the whole
    * keyword, case-sensitively, and never a longer keyword sharing its start.
    */
   private static final String USERID = "UID";
   private static final String USERID_PREFIX = USERID + "=";
   static final String PASSWORD = "PWD";
   private static final String PASSWORD_PREFIX = PASSWORD + "=";
   private static final String USER_TO_DEBUG_PREFIX = "USER_TO_DEBUG" + "=";
   private static final String CONNECTION_NAME_PREFIX = "CON=";
   private static final String DSN_PREFIX = "DSN=";
   private static final String FDSN_PREFIX = "FILEDSN=";

   private static final String SERVER_NAME = "ENG";
   private static final String SERVER_NAME_PREFIX = SERVER_NAME + "=";
   private static final String DATABASE_NAME_PREFIX = "DBN=";
   private static final String DATABASE_FILE_PREFIX = "DBF=";
   private static final String START_LINE_PREFIX = "START=";
   private static final String AUTOSTART_PREFIX = "ASTART=";
   private static final String AUTOSTOP_PREFIX = "ASTOP=";
   private static final String DBKEY_PREFIX = "DBKEY=";
   private static final String INTEGRATED_LOGIN_PREFIX = "INTEGRATED=";
   /**
    * The angle-bracket keywords are never emitted by enumerateDataValues; host, port and driver
    * only reach text through toString, getURL or the databaseType 1 branch of getConnectionString.
    */
   private static final String JDBC_DRIVER_PREFIX = "<JDBCDRIVER>=";
   private static final String HOST = "<HOST>";
   private static final String HOST_PREFIX = HOST + "=";
   private static final String PORT = "<PORT>";
   private static final String PORT_PREFIX = PORT + "=";
   private static final String LANG_PREFIX = "LANGUAGE=";
   private static final String CHARSET_PREFIX = "CHARSET=";
   private static final String APPNAME_PREFIX = "APPLICATIONNAME=";
   private static final String RMI_PORT_PREFIX = "RMI_PORT=";

   /**
    * enumerateDataValues emits ASTART/ASTOP only when a flag differs from these defaults, so
    * default values never appear in built strings.
    */
   private static final boolean DEFAULT_AUTOSTART = true;
   private static final boolean DEFAULT_AUTOSTOP = true;

   //
   // Data members
   //
   public String userid = null;
   public String password = null;
   public String connectionName = null;
   public String dsn = null;
   public String fdsn = null;
   public String serverName = null;
   public String host = null;
   /**
    * UNKNOWN_PORT (-1) means "not set"; merge, toString, getURL and both connection checks test
    * against it.
    */
   public int port = UNKNOWN_PORT;
   public String startLine = null;
   public String databaseName = null;
   public String databaseFile = null;
   public boolean autoStart = DEFAULT_AUTOSTART;
   public boolean autoStop = DEFAULT_AUTOSTOP;
   /**
    * Semicolon-joined tokens whose keywords this class does not recognise, kept as written and
    * re-emitted by enumerateDataValues split at their first '='.
    */
   public String otherParms = null;
   public String jdbcDriver = null;
   public String databaseKey = null;
   public boolean useIntegratedLogin = false;
   public String language = null;
   public String charset = null;
   public String appName = null;
   public String rmiPort = null;
   /**
    * Starts at -1; the value 1 switches canAttemptConnection and getConnectionString to their
    * extra branch. The string constructor never sets it, copy carries it, merge does not.
    */
   public int databaseType =  -1;


   public static final int UNKNOWN_PORT = -1;

   public ConnectionInfo() {
      super();
   }

   /**
    * source.copy(this) writes source's fields into the new object.
    */
   public ConnectionInfo(ConnectionInfo source) {
      this();
      source.copy(this);
   }

   /**
    * Matching is case-sensitive with no trimming, and the first prefix in the chain that fits
    * wins; a repeated keyword overwrites the earlier value. For example "UID=dba;PWD=x;Foo=1"
    * gives userid "dba", password "x" and otherParms "Foo=1". A non-numeric <PORT> value makes
    * Integer.parseInt throw NumberFormatException.
    */
   public ConnectionInfo(String connectionString) {

      StringBuffer otherValues = null;

      ConnectionStringTokenizer tokens = new ConnectionStringTokenizer(connectionString);
      while(tokens.hasMoreTokens()) {
         String t = tokens.nextToken();

         if(t.startsWith(USERID_PREFIX))
            userid = t.substring(USERID_PREFIX.length());
         else if(t.startsWith(PASSWORD_PREFIX))
            password = t.substring(PASSWORD_PREFIX.length());
         else if(t.startsWith(USER_TO_DEBUG_PREFIX)) {
            //the USER_TO_DEBUG keyword is not supported and is ignored
         } else if(t.startsWith(CONNECTION_NAME_PREFIX))
            connectionName = t.substring(CONNECTION_NAME_PREFIX.length());
         else if(t.startsWith(DSN_PREFIX))
            dsn = t.substring(DSN_PREFIX.length());
         else if(t.startsWith(FDSN_PREFIX))
            fdsn = t.substring(FDSN_PREFIX.length());
         else if(t.startsWith(SERVER_NAME_PREFIX))
            serverName = t.substring(SERVER_NAME_PREFIX.length());
         else if(t.startsWith(DATABASE_NAME_PREFIX))
            databaseName = t.substring(DATABASE_NAME_PREFIX.length());
         else if(t.startsWith(DATABASE_FILE_PREFIX))
            databaseFile = t.substring(DATABASE_FILE_PREFIX.length());
         else if(t.startsWith(START_LINE_PREFIX))
            startLine = t.substring(START_LINE_PREFIX.length());
         else if(t.startsWith(AUTOSTART_PREFIX))
            autoStart = parseBooleanValue(t.substring(AUTOSTART_PREFIX.length()));
         else if(t.startsWith(AUTOSTOP_PREFIX))
            autoStop = parseBooleanValue(t.substring(AUTOSTOP_PREFIX.length()));
         else if(t.startsWith(JDBC_DRIVER_PREFIX))
            jdbcDriver = t.substring(JDBC_DRIVER_PREFIX.length());
         else if(t.startsWith(DBKEY_PREFIX))
            databaseKey = t.substring(DBKEY_PREFIX.length());
         else if(t.startsWith(HOST_PREFIX))
            host = t.substring(HOST_PREFIX.length());
         else if(t.startsWith(PORT_PREFIX))
            port = Integer.parseInt(t.substring(PORT_PREFIX.length()));
         else if(t.startsWith(LANG_PREFIX))
            language = t.substring(LANG_PREFIX.length());
         else if(t.startsWith(CHARSET_PREFIX))
            charset = t.substring(CHARSET_PREFIX.length());
         else if(t.startsWith(APPNAME_PREFIX))
            appName = t.substring(APPNAME_PREFIX.length());
         else if(t.startsWith(RMI_PORT_PREFIX))
            rmiPort = t.substring(RMI_PORT_PREFIX.length());
         else if(t.startsWith(INTEGRATED_LOGIN_PREFIX)) {
            useIntegratedLogin = parseBooleanValue(t.substring(INTEGRATED_LOGIN_PREFIX.length()));
         }
         else {
            // The buffer is created lazily so otherParms stays null when every token was
            // recognised.
            if(otherValues == null)
               otherValues = new StringBuffer(128);
            // The delimiter goes only between tokens, so "A=1" then "B=2" yields "A=1;B=2".
            if(otherValues.length() > 0)
               otherValues.append(DELIMITER);
            otherValues.append(t);
         }
      }
      if(otherValues != null)
         otherParms = otherValues.toString();
   }

   /**
    * True for "true" in any case (Boolean.valueOf ignores case) or "yes" in any case; "1" gives
    * false, unlike stringToBoolean.
    */
   private boolean parseBooleanValue(String value) {
      return Boolean.valueOf(value).booleanValue() || value.equalsIgnoreCase("Yes");
   }

   /**
    * Unmasked form, with the real password value.
    */
   public String getConnectionString() {
      return getConnectionString(false);
   }

   /**
    * With useAsterisk, only a pair whose keyword is exactly "PWD" has its value replaced by "***".
    * Pairs follow enumerateDataValues order.
    */
   private String getConnectionString(boolean useAsterisk) {

      final StringBuffer buffer = new StringBuffer(128);

      enumerateDataValues(new DataValueCallback() {
         public final void addParm(String keyword, String value) {
            if(buffer.length() > 0)
               buffer.append(ConnectionInfo.DELIMITER);
            buffer.append(keyword);
            buffer.append("=");
            if(useAsterisk && keyword.equals(PASSWORD))
               buffer.append("***");
            else
               buffer.append(value);
         }
      });

      // For type 1 the internal <HOST>, <PORT> and RMI_PORT keys are appended so the string
      // constructor can read them back.
      if ( databaseType == 1 ) {
         //special for ASE remote debug
         if(host != null) {
            if( buffer.length() > 0)
               buffer.append(";");
            buffer.append(HOST);
            buffer.append("=");
            buffer.append(host);
         }

         if( port != UNKNOWN_PORT ) {
            if( buffer.length() > 0 )
               buffer.append(";");
            buffer.append(PORT);
            buffer.append("=");
            buffer.append(port);
         }

         // An rmiPort holding the text "-1" counts as unset and is left out.
         if( rmiPort != null && !rmiPort.equals(String.valueOf(UNKNOWN_PORT)) ) {
            if( buffer.length() > 0)
               buffer.append(";");
            buffer.append(RMI_PORT_PREFIX);
            buffer.append(rmiPort);
         }
      }

      return buffer.toString();
   }

   /**
    * Builds on the masked string, so the password shows as ***, then appends host, port and
    * driver, which the plain connection string omits for other types.
    */
   public String toString() {

      StringBuffer buffer = new StringBuffer(getConnectionString(true));

      if(host != null) {
         if(buffer.length() > 0)
            buffer.append(DELIMITER);
         buffer.append(HOST);
         buffer.append("=");
         buffer.append(host);
      }

      if(port != UNKNOWN_PORT) {
         if(buffer.length() > 0)
            buffer.append(DELIMITER);
         buffer.append(PORT);
         buffer.append("=");
         buffer.append(port);
      }

      if ( jdbcDriver != null ) {
         if( buffer.length() > 0)
            buffer.append(DELIMITER);
         buffer.append(JDBC_DRIVER_PREFIX);
         buffer.append(jdbcDriver);
      }

      return buffer.toString();
   }

   /**
    * Copies each field of source that is set, overwriting this object's value. autoStart and
    * autoStop are taken only when source holds false, since true is the default and cannot be told
    * from unset. useIntegratedLogin is always taken, and databaseType never is. Example:
    * this.autoStart false, source.autoStart true, so it stays false.
    */
   public void merge(ConnectionInfo source) {

      if(source.userid != null)
         userid = source.userid;
      if(source.password != null)
         password = source.password;
      if(source.connectionName != null)
         connectionName = source.connectionName;
      if(source.dsn != null)
         dsn = source.dsn;
      if(source.fdsn != null)
         fdsn = source.fdsn;
      if(source.serverName != null)
         serverName = source.serverName;
      if(source.host != null)
         host = source.host;
      if(source.port != UNKNOWN_PORT)
         port = source.port;
      if(source.startLine != null)
         startLine = source.startLine;
      if(source.databaseName != null)
         databaseName = source.databaseName;
      if(source.databaseFile != null)
         databaseFile = source.databaseFile;
      if(!source.autoStart)
         autoStart = source.autoStart;
      if(!source.autoStop)
         autoStop = source.autoStop;
      if(source.otherParms != null)
         otherParms = source.otherParms;
      if(source.jdbcDriver != null)
         jdbcDriver = source.jdbcDriver;
      if(source.databaseKey != null)
         databaseKey = source.databaseKey;
      if(source.language != null)
         language = source.language;
      if(source.charset != null)
         charset = source.charset;
      if(source.appName != null)
         appName = source.appName;
      if(source.rmiPort != null)
         rmiPort = source.rmiPort;
      useIntegratedLogin = source.useIntegratedLogin;
   }

   /**
    * Writes this object's fields into the argument, the reverse of merge, overwriting everything
    * including nulls and databaseType; String references are shared.
    */
   public void copy(ConnectionInfo source) {

      source.userid = userid;
      source.password = password;
      source.connectionName = connectionName;
      source.dsn = dsn;
      source.fdsn = fdsn;
      source.serverName = serverName;
      source.host = host;
      source.port = port;
      source.startLine = startLine;
      source.databaseName = databaseName;
      source.databaseFile = databaseFile;
      source.autoStart = autoStart;
      source.autoStop = autoStop;
      source.otherParms = otherParms;
      source.jdbcDriver = jdbcDriver;
      source.databaseKey = databaseKey;
      source.useIntegratedLogin = useIntegratedLogin;
      source.language = language;
      source.charset = charset;
      source.appName = appName;
      source.rmiPort = rmiPort;
      source.databaseType = databaseType;
   }

   /**
    * Needs a non-empty driver class name, then integrated login, a DSN or file DSN, or a non-empty
    * userid; a password is not required here.
    */
   public boolean canAttemptConnection() {

      if ( databaseType == 1 )
         return canAttemptASEConnection();

      boolean can = (jdbcDriver != null && jdbcDriver.length() != 0);
      if(can) {
         boolean hasDSN = (dsn != null && dsn.length() != 0) || (fdsn != null && fdsn.length() != 0);
         can = useIntegratedLogin || hasDSN || (userid != null && userid.length() != 0);
      }
      return can;
   }

   /**
    * Requires a non-empty userid and a non-null password (an empty password passes), plus either a
    * server name or both host and port.
    */
   private boolean canAttemptASEConnection() {

      boolean uid = (userid != null && userid.length() != 0),
              pass = (password != null),
              server = (serverName != null && serverName.length() > 0),
              hostname = (host != null && host.length() > 0),
              portnum = (port != UNKNOWN_PORT);

      return uid && pass && (server || (hostname && portnum));
   }


   /**
    * Returns null when there is no driver, or when the jConnect branch lacks host or port.
    * Example: host "h", port 5000, otherParms "<ASE>DB=pubs" gives "jdbc:sybase:Tds:h:5000/pubs".
    */
   public String getURL() {

      String url = null;
      if(jdbcDriver != null) {
         StringBuffer buffer = new StringBuffer();
         if(JDBCDrivers.isJConnectDriver(jdbcDriver)) {
            //
            // This is the URL for an ASE database
            // Here we're using the port Number and machine name only.
            //
            if(host != null && port != UNKNOWN_PORT) {
               buffer.append("jdbc:sybase:Tds:");
               buffer.append(host);
               buffer.append(":");
               buffer.append(port);
               //
               // Append the value of any <ASE>DB parameter as the database name
               //
               if(otherParms != null) {
                  // Every token starting with <ASE>DB adds a "/name" segment, so two such tokens
                  // add two segments.
                  ConnectionStringTokenizer tokens = new ConnectionStringTokenizer(otherParms);
                  while(tokens.hasMoreTokens()) {
                     String t = tokens.nextToken();
                     if(!t.startsWith("<ASE>DB"))
                        continue;
                     int index = t.indexOf("=");
                     if(index != -1) {
                        buffer.append("/");
                        buffer.append(t.substring(index+1));
                     }
                  }
               }
               url = buffer.toString();
            }
         } else {
            //
            // This is the URL for ODBC based access which we use for
            // ASA databases.
            //
            buffer.append("jdbc:odbc:");
            //
            // Without a DSN or file DSN a driver has to be named
            //
            if(dsn != null) {
               buffer.append("dsn=");
               buffer.append(dsn.trim());
            }
            else if(fdsn != null) {
               buffer.append("filedsn=");
               buffer.append(fdsn.trim());
            } else {
               //
               // See if we have an override for the ODBC driver
               // If not, then I use the default driver name
               //
               String driverName = System.getProperty( "sybase.asa.logon.odbcdriver" );
               if(driverName != null && driverName.length() != 0) {
                  buffer.append( "driver=" );
                  buffer.append( driverName );
               } else {
                  buffer.append( "driver=Adaptive Server Anywhere " );
                  buffer.append(Integer.toString(9));
                  buffer.append(".");
                  buffer.append(Integer.toString(0));
               }
            }
            //
            // Do the Links & eng parameters.
            //
            if(host != null || port != UNKNOWN_PORT) {
               if(buffer.length() > 0)
                  buffer.append(DELIMITER);
               buffer.append("Links=");
               buffer.append("tcpip{");
               if(host != null) {
                  buffer.append("IP");
                  buffer.append("=");
                  buffer.append(host);
               }
               if((host != null) && (port != UNKNOWN_PORT)) {
                  buffer.append(";");
               }
               if(port != UNKNOWN_PORT) {
                  buffer.append("Port");
                  buffer.append("=");
                  buffer.append(Integer.toString(port));
               }
               buffer.append(";");
               buffer.append("verify=");
               buffer.append("no");
               buffer.append(";");
               buffer.append("dobroadcast=");
               buffer.append("no");
               buffer.append("}");
               buffer.append(DELIMITER);
               buffer.append("Eng");
               buffer.append("=");
               buffer.append("dummy");
            }
            //
            // Put the other parameters in the string
            //
            enumerateDataValues(new DataValueCallback() {
               public final void addParm(String keyword, String value) {
                  if(!keyword.equals("DSN") && !keyword.equals("FILEDSN")) {
                     if(buffer.length() > 0)
                        buffer.append(ConnectionInfo.DELIMITER);
                     buffer.append(keyword);
                     buffer.append("=");
                     buffer.append(value);
                  }
               }
            });
            //
            // Thats not all! We have to put a CON= in there if it is not already there
            //
            if(connectionName == null) {
               if(buffer.length() > 0)
                  buffer.append(DELIMITER);
               buffer.append(CONNECTION_NAME_PREFIX);
               buffer.append("''");
            }
            //
            // This is what we return...
            //
            url = buffer.toString();
         }
      }

      return url;
   }

   /**
    * Null without a driver; otherwise the driver class name picks the jConnect or ODBC property
    * set.
    */
   public Properties getConnectionPropertiesForDriver() {

      Properties p = null;
      if(jdbcDriver != null) {
         if(JDBCDrivers.isJConnectDriver(jdbcDriver))
            p = getConnectionPropertiesForJConnect();
         else
            p = getConnectionPropertiesForODBC();
      }
      return p;
   }

   private Properties getConnectionPropertiesForODBC() {

      Properties prop = new Properties();

      //
      // Turn off ASAUseIsolationOnOpen
      //
      prop.put( "ASAUseIsolationOnOpen", "0");

      return prop;
   }

   /**
    * Only the user, password, application name, language and charset values that are set go into
    * the properties, and the two fixed entries are added last.
    */
   private Properties getConnectionPropertiesForJConnect() {

      Properties prop = new Properties();

      final String user = userid, pwd = password;

      //
      // If we have properties, then put them in the property set
      // if not, then don't and the default properties will be used.
      //
      if(user != null)
         prop.put( "USER", user);
      if(pwd != null)
         prop.put( "PASSWORD", pwd);
      if(appName != null)
         prop.put( "APPLICATIONNAME", appName);
      if(language != null)
         prop.put( "LANGUAGE", language);
      if( charset != null )
         prop.put( "CHARSET", charset );

      //Temporarily remove the User and PWD values before the connection string is created
      userid = null;
      password = null;
      final String connStr = getConnectionString();

      //Put back the info we just temporarily removed
      userid = user;
      password = pwd;

      // The driver class is loaded by name through reflection; any Throwable, such as a missing
      // class or a failed cast, is swallowed so the properties are still returned.
      try {
         SybDriver driver = (SybDriver) Class.forName( jdbcDriver ).newInstance();
         driver.setRemotePassword(null,connStr,prop);
      } catch(Throwable e) {
         //ignore
      }

      //force jConnect to use dynamic prepare statements
      prop.put( "DYNAMIC_PREPARE", "true");
      //set the jconnect version to 6
      prop.put("JCONNECT_VERSION", "6");

      return prop;
   }

   /**
    * Reports set fields in a fixed order and skips nulls. ASTART/ASTOP are reported only when
    * false and INTEGRATED only when true; host, port, rmiPort and jdbcDriver are never reported.
    */
   private void enumerateDataValues(DataValueCallback callback) {

      if(dsn != null)
         callback.addParm("DSN", dsn);
      if(fdsn != null)
         callback.addParm("FILEDSN", fdsn);
      if(userid != null)
         callback.addParm(USERID, userid);
      if(password != null)
         callback.addParm(PASSWORD, password);
      if(connectionName != null)
         callback.addParm("CON", connectionName);
      if(serverName != null)
         callback.addParm(SERVER_NAME, serverName);
      if(startLine != null)
         callback.addParm("START", startLine);
      if(databaseName != null)
         callback.addParm("DBN", databaseName);
      if(databaseFile != null)
         callback.addParm("DBF", databaseFile);
      if(autoStart != DEFAULT_AUTOSTART)
         callback.addParm("ASTART", autoStart ? "Yes" : "No");
      if(autoStop != DEFAULT_AUTOSTOP)
         callback.addParm("ASTOP", autoStop ? "Yes" : "No" );
      if(databaseKey != null)
         callback.addParm("DBKEY", databaseKey);
      if(useIntegratedLogin == true)
         callback.addParm("INTEGRATED", "Yes");
      if(language != null)
         callback.addParm("LANGUAGE", language);
      if(charset != null)
         callback.addParm("CHARSET", charset);
      if(appName != null)
         callback.addParm("APPLICATIONNAME", appName);

      // otherParms tokens starting with <ASE> and tokens without '=' are dropped. The others split
      // at their first '=', so "Links=tcpip{IP=h}" gives keyword "Links" and value "tcpip{IP=h}".
      if(otherParms != null) {
         ConnectionStringTokenizer tokens = new ConnectionStringTokenizer(otherParms);
         while(tokens.hasMoreTokens()) {
            String t = tokens.nextToken();
            //ignore the special <ASE> remote debug words
            if ( t.startsWith("<ASE>"))
               continue;
            int index = t.indexOf("=");
            if(index != -1)
               callback.addParm(t.substring(0, index), t.substring(index+1));
         }
      }
   }

   //
   // Merges either a key=value connection string or a comma separated
   // (UID,PWD[,*.db | engine[,CON]]) list into this object.
   //
   public void mergeConnectionString(String connectionString) {

      // Text with a ';', or with no comma at all, is parsed as keyword=value tokens; otherwise it
      // is taken as a positional comma list.
      int index = connectionString.indexOf(",");

      if((connectionString.indexOf(DELIMITER) != -1) || (index == -1)) {
         //
         // This is the use case where we have a new style
         // connection string that uses traditional key=value
         // syntax.
         //
         ConnectionStringTokenizer tokens = new ConnectionStringTokenizer(connectionString);

         while(tokens.hasMoreTokens())
            setConnectionInfoDataFromToken(tokens.nextToken());
      } else {
         //
         // This handles the (UID,PWD) or
         // (UID,PWD,[*.db | engine]) or
         // (UID,PWD,[*.db | engine],[CON]) style parameters
         //
         StringTokenizer tokens = new StringTokenizer(connectionString, ",");
         String t = tokens.nextToken();
         if(t.length() > 0)
            userid = t;
         if(tokens.hasMoreElements()) {
            t = tokens.nextToken();
            if(t.length() > 0)
               password = t;
            if(tokens.hasMoreElements()) {
               t = tokens.nextToken();
               if(t.length() > 0) {
                  //
                  // Here we check the last 3 chars of the token,
                  // if it is .db then it is a database file else
                  // it is server.
                  //
                  if(t.regionMatches(true,t.length()-3,".db",0,3))
                     databaseFile = t;
                  else
                     serverName = t;
               }
               if(tokens.hasMoreElements()) {
                  t = tokens.nextToken();
                  if(t.length() > 0)
                     connectionName = t;
               }
            }
         }
      }
   }

   /**
    * Splits at the first '=' or, failing that, at the first '#', which is rewritten to '='; tokens
    * with neither are ignored. Key and value are trimmed and keys match ignoring case, including
    * long-form aliases.
    */
   private void setConnectionInfoDataFromToken(String token) {

      StringBuffer otherValues = null;

      int index = token.indexOf("=");
      if(index == -1) {
         //the # char is also accepted as a value separator
         index = token.indexOf('#');
         if ( -1 == index )
            return;
         else
            token = token.substring(0, index) + '=' + token.substring(index + 1);
      }

      String key = token.substring(0,index).trim();
      String value = token.substring(index+1).trim();

      if( key.equalsIgnoreCase("DSN") || key.equalsIgnoreCase("DataSourceName") )
         dsn = value;
      else if( key.equalsIgnoreCase("FileDSN") || key.equalsIgnoreCase("FileDataSourceName") )
         fdsn = value;
      else if( key.equalsIgnoreCase("ASTOP") || key.equalsIgnoreCase("AUTOSTOP") )
         autoStop = stringToBoolean(value);
      else if( key.equalsIgnoreCase("ASTART") || key.equalsIgnoreCase("AUTOSTART") )
         autoStart = stringToBoolean(value);
      else if( key.equalsIgnoreCase("ENG") || key.equalsIgnoreCase("ServerName") )
         serverName = value;
      else if( key.equalsIgnoreCase("START") || key.equalsIgnoreCase("StartLine") )
         startLine = value;
      else if( key.equalsIgnoreCase("DBN") || key.equalsIgnoreCase("DatabaseName") )
         databaseName = value;
      else if( key.equalsIgnoreCase("DBF") || key.equalsIgnoreCase("DatabaseFile") )
         databaseFile = value;
      else if( key.equalsIgnoreCase("DBKEY") )
         databaseKey = value;
      else if( key.equalsIgnoreCase("CON") || key.equalsIgnoreCase("ConnectionName") )
         connectionName = value;
      else if( key.equalsIgnoreCase("UID") || key.equalsIgnoreCase("User")  )
         userid = value;
      else if( key.equalsIgnoreCase("PWD") || key.equalsIgnoreCase("Password")  )
         password = value;
      else if( key.equalsIgnoreCase("INT") || key.equalsIgnoreCase("Integrated")  )
         useIntegratedLogin = stringToBoolean(value);
      else if( key.equalsIgnoreCase("LANGUAGE") )
         language = value;
      else if( key.equalsIgnoreCase("CHARSET") )
         charset = value;
      else if( key.equalsIgnoreCase("APPLICATIONNAME") )
         appName = value;
      else {
         // Unknown tokens are appended untrimmed, after any '#' rewrite, so "Links#tcpip" adds
         // "Links=tcpip"; a repeated unknown key accumulates rather than replaces.
         if(otherParms == null)
            otherValues = new StringBuffer();
         else
            otherValues = new StringBuffer(otherParms);
         if(otherValues.length() > 0)
            otherValues.append(";");
         otherValues.append(token);
      }

      if(otherValues != null)
         otherParms = otherValues.toString();
   }

   /**
    * Only "1" or "yes" in any case count as true; "true" gives false.
    */
   private boolean stringToBoolean(String value) {
      return value.equals("1") || value.equalsIgnoreCase("Yes");
   }
}
