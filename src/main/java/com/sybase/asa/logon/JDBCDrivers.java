package com.sybase.asa.logon;

import com.sybase.jdbcx.SybDriver;
import com.sybase.util.Dbg;
import com.sybase.util.Platform;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Enumeration;
import java.util.Properties;
import java.util.StringTokenizer;

/**
 * A driver class for getting a connection through JDBC.
 * 
 */

public class JDBCDrivers {
	public static final String 
		JCONNECT = "com.sybase.jdbc2.jdbc.SybDriver",
		JCONNECT6 = "com.sybase.jdbc3.jdbc.SybDriver",
		JDBC_ODBC = "ianywhere.ml.jdbcodbc.IDriver",
		JDBC_PROP_USER = "USER",
		JDBC_PROP_PASSWORD = "PASSWORD",
		JDBC_PROP_CHARSET = "CHARSET",
		JDBC_PROP_LANGUAGE = "LANGUAGE",
		JDBC_PROP_SQLINITSTRING = "SQLINITSTRING",
		JDBC_PROP_APPLICATIONNAME = "APPLICATIONNAME",
		JDBC_PROP_HOSTNAME = "HOSTNAME",
		JDBC_PROP_JCONNECT_VERSION = "JCONNECT_VERSION",
		JDBC_PROP_DYNAMIC_PREPARE = "DYNAMIC_PREPARE";
		
	private static CharLangWarning _activeWarning;           		  // for handling CPSconnect warnings

/**
 * (addConnectionParameter) method exists to set a parameter inside the REMOTEPWD property
 * @param prop (Properties) connection parameters
 * @param key (String) name of the parameter inside REMOTEPWD
 * @param value (String) value of the parameter
 * @param overWrite (boolean) whether an existing value is replaced
 */

	public static void addConnectionParameter(Properties prop, String key, String value, boolean overWrite)
	{
    	// Parameters inside REMOTEPWD are kept as a packed "key=value;..." string in a single
    	// property. They are unpacked, edited and repacked here.
    	String REMOTEPWD = "REMOTEPWD";
    	Properties langProp = new Properties();

    // see if REMOTEPWD is set.
    	int doublecomma = 0;  //in order to remember to add back the double comma if it was in there.   
    	String nameLan = getPropertyIgnoreCase(prop, REMOTEPWD);
    	if (nameLan != null) {
    		// if it is, we check the ,, stuff
    		if ((nameLan.length() > 1) && (nameLan.startsWith(",,"))) {
    			nameLan = nameLan.substring(2, nameLan.length());
    			doublecomma = 1;
    		}
        	unpackParameters(nameLan, langProp);        	
        	nameLan = getPropertyIgnoreCase(langProp, key);  //see if the key is already in there 
	    	if (nameLan != null) {
	    		// An existing key, in any letter case, is kept unless overWrite is set.
	    		if (overWrite == false) {
	    			return;
	    		}
	    	}
        	setPropertyIgnoreCase(langProp, key, value);  //add the key, 
        	if (doublecomma == 1) {
        	setPropertyIgnoreCase(prop, REMOTEPWD, ",," + packParameters(langProp, false)); //call packParameters to get key,value pair string
        	} else {
            	setPropertyIgnoreCase(prop, REMOTEPWD, packParameters(langProp, false));
        	}
    	} else {
    		// With no REMOTEPWD yet, the property is created holding only this pair and no ",,"
    		// prefix.
    		setPropertyIgnoreCase(langProp, key, value);  //add the key, 
        	prop.setProperty(REMOTEPWD, packParameters(langProp, false));
    	}   	
	}

/**
 * (Clear the connecting warning) method exists to Clear a active Warning 
 */

	public static void clearConnectWarning() {
		_activeWarning = null;		
	}

/**
 * (connect) method exists to Connect to the database 
 * @param connectionInfo (connectionInfo) connection parameters
 * @param securityInformation (Object) not used
 * @param wantAuthentication (boolean) silent mode flag
 * @returns java.sql.Connection 
 * @throws java.lang.ClassNotFoundException
 * @throws com.sybase.asa.logon.CmdSeqException
 * @throws com.sybase.asa.logon.CommException
 * @throws com.sybase.asa.logon.NoServerAddressException
 * @throws com.sybase.asa.logon.ParseException
 * @throws java.sql.SQLException
 * @throws com.sybase.asa.logon.EngineStartException
 */

	public static Connection connect(ConnectionInfo connectionInfo,
			Object securityInformation, boolean wantAuthentication)
			throws SQLException, ClassNotFoundException,
			NoServerAddressException, EngineStartException, CmdSeqException,
			CommException, ParseException  {
		
		// useCPS is recomputed below. Its value matters again in the catch block, where it decides
		// whether an engine started for this call is shut down.
		boolean 	useCPS = true;
		CPSData		cpsData = null;

		boolean 	debug = false;
		if (debug && Dbg.enabled()) {
			String tmp = new StringBuffer("ConnectionInfo=")
				.append(connectionInfo.toString())
				.append("\n")
				.append("Silent=")
				.append(wantAuthentication)
				.toString();
			com.sybase.util.Dbg.printlnEx(tmp);
		}
		//clear state
				clearConnectWarning();

		    	// if a jConnect driver is used and neither host nor port is specified,
		    	// but there are other connection parameters, use CPSconnect
		    	// if can't use CPSconnect, parms are ignored and server is connected to directly
		    	useCPS = (
			JDBCDrivers.isJConnectDriver(connectionInfo.jdbcDriver) && 
					     ((connectionInfo.host == null) || (connectionInfo.host.length() == 0) )	&&
		    	((connectionInfo.port == ConnectionInfo.UNKNOWN_PORT) &&
		    	(	(connectionInfo.dsn != null) ||
		    		(connectionInfo.fdsn != null) ||
		    		(connectionInfo.serverName != null) ||
		    		(connectionInfo.databaseFile != null) ||
		    		(connectionInfo.startLine != null) ||
		    		(connectionInfo.otherParms != null)
		    		)
		    	)
		    	);

		    if(useCPS) {
		    	String connstr;
		    	// translate a null password to an empty string
		    	if (connectionInfo.password == null)
		    		connectionInfo.password = "";
		    	connstr = connectionInfo.getConnectionString();
		    	cpsData = new CPSData( connectionInfo.host, connectionInfo.port, connstr);
		    	cleanParmString(cpsData, wantAuthentication);
				
				// copy() overwrites every field of connectionInfo with values parsed from
				// out_parms. The driver class is saved and restored, because the parsed string
				// does not carry it.
				String jcon = connectionInfo.jdbcDriver;
				new ConnectionInfo(cpsData.out_parms).copy(connectionInfo);
		    	connectionInfo.jdbcDriver = jcon;
		    	// note: these may have changed 
		    	connectionInfo.host = cpsData.out_host;
		    	connectionInfo.port = cpsData.out_port;
		    	if (debug && Dbg.enabled()) {
					String tmp = new StringBuffer("Reconstructed ConnectionInfo\n")
					.append(connectionInfo.toString())
					.toString();
					com.sybase.util.Dbg.printlnEx(tmp);
				}
		    } 
		    else if (isJConnectDriver(connectionInfo.jdbcDriver) && (connectionInfo.host == null || connectionInfo.host.length() == 0 || connectionInfo.port == ConnectionInfo.UNKNOWN_PORT) ) {
				
	 		   /* no server given. Try default instead */
		        String []default_name = new String[1];
		        String []default_host = new String[1];
		    	int []default_port = new int[1]; 
		    	boolean defaultEngFound = false;
		    	
		    	if(debug && Dbg.enabled()) {
		    	    com.sybase.util.Dbg.printlnEx("Looking for default local engine");
		    	}

		    	defaultEngFound= ASAConnect.isInstalled()  &&  ASAConnect.findDefaultEngine( default_name, default_host, default_port);
		    	
		    	if(debug && Dbg.enabled()) {
		    	    if( defaultEngFound == true ) {
		    	       String tmp = new StringBuffer("Found local engine ").append(default_host[0]).append(":").append(default_port[0]).toString();
		    	       com.sybase.util.Dbg.printlnEx( tmp );
		    	    } else {
			       com.sybase.util.Dbg.printlnEx("No local engine found");
		    	    }
		    	}
		    	if(defaultEngFound == true) {
	 		   	connectionInfo.host = default_host[0];
	 		   	connectionInfo.port = default_port[0];
		    	}
		    	if(defaultEngFound == false) {
		    	    if(debug && Dbg.enabled()) {
		    		com.sybase.util.Dbg.printlnEx("Note! Empty URL and no local database. Connection aborted.");
		    	    }
		    	    
		    	    throw new NoServerAddressException();
		    	}
		}

		// If the URL cant be built, don't bother trying to connect
		String url = connectionInfo.getURL();
		if(url == null) {
			if (debug && Dbg.enabled()) {
				String tmp = new StringBuffer("Not enough information to build an URL. Connection aborted.")
				.append("\nconnectionInfo:")
				.append(connectionInfo.toString())
				.toString();
				com.sybase.util.Dbg.printlnEx(tmp);
			}
			throw new NoServerAddressException();
		}

		// The properties are fetched after the CPS rewrite so they reflect the reparsed
		// connectionInfo.
		Properties prop = connectionInfo.getConnectionPropertiesForDriver();

		// The converter class is added to every jConnect connection except on macOS.
		if (!Platform.isMacOS() && isJConnectDriver(connectionInfo.jdbcDriver))
			prop.put ("CHARSET_CONVERTER_CLASS", "com.sybase.asa.logon.SunIoConverter");

		// in JDBC-ODBC mode the license file and license password have to be passed to the driver
		if (connectionInfo.jdbcDriver.equals(JDBC_ODBC)) {
			{
			final String jdbcOdbcLicfile = "\u00e3\u00fc\u00dd\u00db\u0084\u00e6\u00e3\u00e9";
			StringBuffer deLicFile = new StringBuffer();
				for (int i = 0; i < jdbcOdbcLicfile.length(); ++i) {
					deLicFile.append((char)(jdbcOdbcLicfile.charAt(i) ^ 0xAA));
				}
			prop.setProperty("licfile", deLicFile.toString());
			}
			{
			final String jdbcOdbcLicpwd = "\u00ee\u00cb\u00c6\u00cf\u00ef\u00cb\u00d8\u00c4\u00c2\u00cb\u00d8\u00ce\u00de\u00e6\u00c3\u00dc\u00cf\u00d9\u00ec\u00c5\u00d8\u00cf\u00dc\u00cf";
			StringBuffer deLicpwd = new StringBuffer();
			for (int i = 0; i < jdbcOdbcLicpwd.length(); ++i) {
					deLicpwd.append((char)(jdbcOdbcLicpwd.charAt(i) ^ 0xAA));
				}
			prop.setProperty("licpwd", deLicpwd.toString());
			}
		}

		if(debug && Dbg.enabled()) {
			String tmp = new StringBuffer("Note! Opening connection:\nURL=")
				.append(url)
				.append("\nParms=")
				.append(prop.toString())
				.toString();
			com.sybase.util.Dbg.printlnEx(tmp);
		}

		// Loading the class lets the driver register with DriverManager before getConnection.
		Class.forName(connectionInfo.jdbcDriver);

		Connection con = null;
		Statement stmt = null;
		try {
			con = DriverManager.getConnection(url, prop);

			// Each option below is set on its own. A failure is ignored, so the connection is
			// still returned if the server rejects an option.
			stmt = con.createStatement();
			// Suppress TDS debugging info
			try {
				stmt.execute("SET TEMPORARY OPTION Suppress_TDS_debugging='on'");
			} catch(SQLException se) {
				if(debug && Dbg.enabled()) {
					com.sybase.util.Dbg.printlnEx(se, "Warning! Could not suppress TDS debugging");
				}
			}

			// Send date and time as strings
			try {
				stmt.execute("SET TEMPORARY OPTION Return_date_time_as_string='on'");
			} catch(SQLException se) {
				if(debug && Dbg.enabled()) {
					com.sybase.util.Dbg.printlnEx(se, "Warning! Could not turn on Return_date_time_as_string");
				}
			}

			if(Dbg.shouldSendAuthenticationString()) {
				try {
					stmt.execute("SET TEMPORARY OPTION Connection_authentication='Company=ExampleCorp;Application=DBTools;Signature=<AUTHENTICATION_SIGNATURE>'");
				} catch(SQLException se) {
					if(debug && Dbg.enabled()) {
						com.sybase.util.Dbg.printlnEx(se, "Warning! Could not issue authentication string.");
					}
				}
			}

			// Set textsize option to its maximum value
			try {
				// 2147483647 is Integer.MAX_VALUE, the largest textsize an int can express.
				stmt.execute("set textsize 2147483647");
			} catch(SQLException se) {
				if(debug && Dbg.enabled()) {
					com.sybase.util.Dbg.printlnEx(se, "Warning! Could not set textsize option.");
				}
			}

			stmt.close();
			stmt = null;
		} catch (SQLException sql) {
			if (debug && Dbg.enabled()) {
				StringBuffer errMsg = new StringBuffer(256);
				errMsg.append("Warning! Could not connect to database");
				SQLException sql_next = sql.getNextException();
				while (sql_next != null) {
					errMsg.append("\n");
					errMsg.append(sql_next.getLocalizedMessage());
					sql_next = sql_next.getNextException();
				}
				com.sybase.util.Dbg.printlnEx(sql, errMsg.toString());
			}

			// A connection opened before the failure is closed, so it does not keep the engine.
			if(con != null) {
				try {
					con.close();
				} catch(SQLException se) {
				}
			}

			// The engine is stopped only if parseStart reported starting it for this call. A
			// server that was already running is left alone.
			if(useCPS && cpsData != null && cpsData.out_engine_started && ASAConnect.isInstalled())
				ASAConnect.shutdownEngine(cpsData.out_parms);	/* if started engine but then failed to connect to the database */

			// The original exception, with its chain, is rethrown after cleanup.
			throw sql;
		}

		if(debug && Dbg.enabled()) {
			com.sybase.util.Dbg.printlnEx("Connected");
		}

		return con;
	}

	/**
	 * This method asks the driver if it is a jConnect driver? 
	 * @param dbtDriver (String) eg: jconnect driver (com.sybase.*)  
	 * @returns java.lang.boolean
	 */

	public static boolean isJConnectDriver(String dbtDriver)
	{
		// Any class under "com.sybase." counts as jConnect. A null driver name throws
		// NullPointerException.
		return dbtDriver.startsWith("com.sybase.");
	}

	/**
	 * (Connect) method exists to Connect to the database 
	 * @param jdbcDriver (String) driver
	 * @param connectionUrl (String) database URL
	 * @param connectionPropertiesForDriver (Properties) connection parameters
	 * @param securityInformation (Object) not used
	 * @param wantAuthentication (boolean) silent mode flag
	 * @returns java.sql.Connection 
	 * @throws java.lang.ClassNotFoundException
	 * @throws com.sybase.asa.logon.CmdSeqException
	 * @throws com.sybase.asa.logon.CommException
	 * @throws com.sybase.asa.logon.NoServerAddressException
	 * @throws com.sybase.asa.logon.ParseException
	 * @throws java.sql.SQLException
	 * @throws com.sybase.asa.logon.EngineStartException
	 */

	public static Connection connect(String jdbcDriver,
			String connectionUrl,
			Properties connectionPropertiesForDriver,
			Object securityInformation,
			boolean wantAuthentication)
	throws SQLException, ClassNotFoundException,  NoServerAddressException, EngineStartException , CmdSeqException, CommException, ParseException  {
		boolean 	useCPS = true;
		String		cmdLine;
		CPSData 	cps = new CPSData("", 0, "");		// in_parms must not be null -> initialize to empty string
		// save refers to the caller's object, not a copy. The password written below is therefore
		// visible to the caller.
		Properties 	save = connectionPropertiesForDriver; // keep the caller's properties
		
		boolean debug = false;
		if (debug && Dbg.enabled()) {
			System.err.println("Note! JDBCDrivers.connect called\n"+
			                   "    Driver=" + jdbcDriver + "\n" +
			                   "    URL=" + connectionUrl + "\n" +
			                   "    Parms=" + connectionPropertiesForDriver.toString() + "\n" +
			                   "    Silent=" + wantAuthentication);
		}
		//clear state
		setConnectWarning(null);

		// use CPSconnect if a jConnect driver gets parameters other than user and password
		// if can't use CPSconnect, parms are ignored and server is connected to directly

		if(isJConnectDriver(jdbcDriver) && (packParameters( jdbcDriver, connectionPropertiesForDriver, true).length() != 0))
			useCPS = true; 
		else
			useCPS = false;

		if(useCPS) {
			cmdLine = packParameters( jdbcDriver, connectionPropertiesForDriver, false );
			ASAHostInformation asaHost = parseJConnectURL(connectionUrl);
			cps = new CPSData(asaHost.addr, asaHost.port, cmdLine);
			cleanParmString(cps, wantAuthentication);

			// The URL is rebuilt when parseStart moved the host or port, or when no URL was given.
			if (cps.out_host.equalsIgnoreCase(asaHost.addr) == false 
					|| cps.out_port != asaHost.port 
					|| (connectionUrl == null || connectionUrl.length() == 0)) {
				StringBuffer dbUrl = new StringBuffer();
				dbUrl.append("jdbc:sybase:Tds:");
				dbUrl.append(cps.out_host); 
				dbUrl.append(":"); 
				dbUrl.append(Integer.toString(cps.out_port));  
				connectionUrl = dbUrl.toString();
			}
			// The driver gets a fresh Properties object built from parseStart's output, not the
			// caller's.
			connectionPropertiesForDriver = new Properties();

			unpackParameters( jdbcDriver, cps.out_parms, connectionPropertiesForDriver);
			String passwd= JDBCDrivers.getPropertyIgnoreCase(connectionPropertiesForDriver,"Password");
			// A non-empty password from the parsed result replaces every spelling of the password
			// key in the caller's properties. It is stored as both "password" and "PWD".
			if (null != passwd && passwd.length() != 0) {
				save.remove("PWD");
				save.remove("Password");
				save.remove("password");
				save.setProperty("password",passwd);
				save.setProperty("PWD",passwd);
				
			}

		} else if((connectionUrl == null || connectionUrl.length() == 0) && isJConnectDriver(jdbcDriver)) {
		    String []default_name = new String[1];
		    String []default_host = new String[1];
		    int []default_port = new int[1];
		    boolean defaultEngFound = false;
		    	   
		    defaultEngFound= ASAConnect.isInstalled()
		                	  && ASAConnect.findDefaultEngine( default_name, default_host, default_port);
		    if(defaultEngFound == false) {
			    	if(debug && Dbg.enabled()) {
			    		com.sybase.util.Dbg.printlnEx("Note! Empty URL and no local database. Connection aborted.");
			    	}
			    	throw new NoServerAddressException();
		    	}
			   	
		    	StringBuffer dbUrl = new StringBuffer();
				dbUrl.append("jdbc:sybase:Tds:");
				dbUrl.append(default_host[0]); 
				dbUrl.append(":"); 
				dbUrl.append(Integer.toString(default_port[0]));  
				connectionUrl = dbUrl.toString();
	    	if(debug && Dbg.enabled()) {
	    		com.sybase.util.Dbg.printlnEx("Note! Found local engine with URL=" + connectionUrl);
	    	}
		}
		
		if (!Platform.isMacOS()&& isJConnectDriver(jdbcDriver))
			connectionPropertiesForDriver.put ("CHARSET_CONVERTER_CLASS", "com.sybase.asa.logon.SunIoConverter");

		// in JDBC-ODBC mode the license file and license password have to be passed to the driver
		if( jdbcDriver.equals(JDBC_ODBC)) {
			// In the non-CPS path connectionPropertiesForDriver is still the caller's object. The
			// license entries go into a clone so they stay out of it.
			Properties connectionPropertiesForDriverClone = (Properties) connectionPropertiesForDriver.clone();

			connectionPropertiesForDriver = connectionPropertiesForDriverClone;

				{
				final String jdbcOdbcLicfile = "\u00e3\u00fc\u00dd\u00db\u0084\u00e6\u00e3\u00e9";
				StringBuffer deLicFile = new StringBuffer();
					for (int i = 0; i < jdbcOdbcLicfile.length(); ++i) {
						deLicFile.append((char)(jdbcOdbcLicfile.charAt(i) ^ 0xAA));
					}
				connectionPropertiesForDriver.setProperty("licfile", deLicFile.toString());
				}
				{
				final String jdbcOdbcLicpwd = "\u00ee\u00cb\u00c6\u00cf\u00ef\u00cb\u00d8\u00c4\u00c2\u00cb\u00d8\u00ce\u00de\u00e6\u00c3\u00dc\u00cf\u00d9\u00ec\u00c5\u00d8\u00cf\u00dc\u00cf";
				StringBuffer deLicpwd = new StringBuffer();
				for (int i = 0; i < jdbcOdbcLicpwd.length(); ++i) {
						deLicpwd.append((char)(jdbcOdbcLicpwd.charAt(i) ^ 0xAA));
					}
				connectionPropertiesForDriver.setProperty("licpwd", deLicpwd.toString());
				}
			}
		if(debug && Dbg.enabled()) {
			com.sybase.util.Dbg.printlnEx("Note! Opening connection:\nURL=" + connectionUrl +
			              "\nParms=" + connectionPropertiesForDriver.toString());
		}

		Class.forName( jdbcDriver );
		Connection conn = null;
		Statement stmt = null;
		try {
			conn = DriverManager.getConnection( connectionUrl, connectionPropertiesForDriver );
			stmt = conn.createStatement();
			
			// TDS debugging output is suppressed only when Dbg is disabled.
			if(!Dbg.enabled()) {
				try {
					// suppress TDS debugging info
					stmt.execute("SET TEMPORARY OPTION Suppress_TDS_debugging='on'");
					} catch(SQLException e) {}
			}
		
			try {
				// send date and time as strings
				stmt.execute("SET TEMPORARY OPTION Return_date_time_as_string='ON'");
			} catch(SQLException e) {}
			
			try {
				stmt.execute(	"SET TEMPORARY OPTION Connection_authentication='" +
								"Company=ExampleCorp;" +
								"Application=DBTools;" +
								"Signature=<AUTHENTICATION_SIGNATURE>" +
								"'");
			} catch (SQLException e) {}

			// Set textsize option to its maximum value
			try {
				stmt.execute("set textsize 2147483647");
			} catch(SQLException se) {
			}

			stmt.close();
			stmt = null;
		} catch (SQLException sql) {
			if(conn != null) {
				try {
					conn.close();
				} catch(SQLException se) {
				}
			}
		// if started engine but then failed to connect,
			if( useCPS  &&
	    	    cps.out_engine_started &&
	    	    ASAConnect.isInstalled() )
		    ASAConnect.shutdownEngine(cps.out_parms);	
			throw sql;
		}

		connectionPropertiesForDriver = save; //reset prop
		return conn;
	}
	
  /**
   * (Connect to a ASE 12 database) method exists to 
   * connect to a ASE database.
   * Connection properties should have already been set 
   * @param connectionInfo (ConnectionInfo) connection parameters
   * @param securityInformation (Object) not used
   * @param wantAuthentication (boolean) silent mode flag
   * @returns java.sql.Connection 
   * @throws java.lang.ClassNotFoundException
   * @throws com.sybase.asa.logon.LogonException
   * @throws com.sybase.asa.logon.NoServerAddressException
   * @throws java.sql.SQLException
   */

	public static Connection connectASE(ConnectionInfo connectionInfo, Object securityInformation, boolean wantAuthentication)
	      throws SQLException, ClassNotFoundException,  LogonException {

			// Always uses the jdbc3 jConnect driver, whatever driver connectionInfo names.
			String		jdbcDriver = JCONNECT6;

		boolean debug = false;

		//clear state
		clearConnectWarning();

		// A null host or port -1 fails at once. An empty host string passes this check.
		if ( connectionInfo.host == null ||  connectionInfo.port == ConnectionInfo.UNKNOWN_PORT) {
			throw new NoServerAddressException();
		}
		
		// If the URL cant be built, don't bother trying to connect
		String connectionUrl = connectionInfo.getURL();
		if(connectionUrl == null) {
			if(debug && Dbg.enabled()) {
				com.sybase.util.Dbg.printlnEx("Not enough information to build an URL.\n" + "connectionInfo:" + connectionInfo.toString());
			}
			throw new NoServerAddressException();
		}

		Properties connectionPropertiesForDriver = connectionInfo.getConnectionPropertiesForDriver();
		// DYNAMIC_PREPARE is not sent on ASE connections.
		connectionPropertiesForDriver.remove(JDBC_PROP_DYNAMIC_PREPARE);
		if(debug && Dbg.enabled()) {
			com.sybase.util.Dbg.printlnEx("Opening connection:\nURL=" + connectionUrl + "\nProperties=" + connectionPropertiesForDriver.toString());
		}

		Class.forName( jdbcDriver );
		Connection conn = null;
		Statement stmt = null;
		try {
			conn = DriverManager.getConnection( connectionUrl, connectionPropertiesForDriver );
			// Set textsize option to its maximum value
			try {
				stmt = conn.createStatement();
				stmt.execute("set textsize 2147483647");
			} catch(SQLException se) {
				if(debug && Dbg.enabled()) {
					com.sybase.util.Dbg.printlnEx(se, "Warning! Could not set textsize option.");
				}
			} finally {
				try {
					if (stmt != null) stmt.close();
				} catch (SQLException sql_close) {
				if(debug && Dbg.enabled()) {
					com.sybase.util.Dbg.printlnEx(sql_close, "Warning! Could not close statement.");
				}
			}
			stmt = null;
		}		
	} catch (SQLException sql) {
			if(debug && Dbg.enabled()) {
				StringBuffer errMsg = new StringBuffer(256);
				errMsg.append("Warning! Could not connect to database");
				SQLException sql_next = sql.getNextException();
				while (sql_next!=null) {
				  errMsg.append("\n");
				  errMsg.append(sql_next.getLocalizedMessage());
				  sql_next = sql_next.getNextException();
				}
				com.sybase.util.Dbg.printlnEx(sql, errMsg.toString());
			}
			throw sql;
		}
		if(debug && Dbg.enabled()) {
			com.sybase.util.Dbg.printlnEx("Connected");
		}
		return conn;
	}
	

	/**
	 * (startASAServer) method exists to start an SQL Anywhere engine
	 * @param serverName (String) name of the engine
	 * @param startup_parms (String) command line used to start the engine
	 * @returns java.lang.boolean result of ASAConnect.startEngine, false if ASAConnect is not installed
	 * @throws com.sybase.asa.logon.CmdSeqException
	 * @throws com.sybase.asa.logon.CommException
	 * @throws com.sybase.asa.logon.EngineStartException
	 */

	public static boolean startASAServer(String serverName, String startup_parms) throws EngineStartException , CommException, CmdSeqException {

	    boolean debug = false;
	    // Whether the engine was newly started is collected but not returned. The result is only
	    // the startEngine outcome.
	    boolean []engineWasStarted = new boolean[1];
	    // A null command line is passed to startEngine as "".
	    if(startup_parms==null) 
	    	startup_parms= new String();
	     if(debug && Dbg.enabled()) {
	      com.sybase.util.Dbg.printlnEx("Starting engine: name=" + serverName + ", cmdLine=" + startup_parms);
	    }
	    boolean res = ASAConnect.isInstalled() && ASAConnect.startEngine(serverName, startup_parms, engineWasStarted);
	    if(debug && Dbg.enabled()) {
	      com.sybase.util.Dbg.printlnEx("Note! startEngine returns " + res);
	    }
	    return res;
	}

	     // Use CPSconnect to build parameters (to handle starting an engine)
	    static class CPSData {
		    public CPSData(String in_host_, int in_port_, String in_parms_) {
			    in_host = in_host_;
			    in_port = in_port_;
			    in_parms = in_parms_;
		    }
		    public String in_host;
		    public int in_port;
		    public String in_parms;
		    public String out_host;
		    public int out_port;
		    public String out_parms;
		    public boolean out_engine_started;
	    }
	    // (clean Parm String method exists to clean a Parm String) 
	    // @param data (CPSData) parameters
	    // @param wantAuthentication (boolean) silent mode flag
	    // @returns java.lang.boolean true if parseStart() gave no warning
	    // @throws com.sybase.asa.logon.CmdSeqException
	    // @throws com.sybase.asa.logon.CommException
	    // @throws com.sybase.asa.logon.EngineStartException
	    // @throws com.sybase.asa.logon.ParseException
	    // @throws java.sql.SQLException, 
	private static boolean cleanParmString(CPSData data, boolean wantAuthentication)
			throws EngineStartException, CmdSeqException, CommException , ParseException,  SQLException {

		boolean debug = false;

	  	//permit User as synonym for UID
	    StringBuffer asameParms = new StringBuffer(data.in_parms);
	    String remoteLogin = null;

	    int howbig = data.in_parms.length();

       remoteLogin = JDBCDrivers.JDBC_PROP_USER+"=";
       // Renames only the first "USER=" key (case-insensitive) to "UID=" in the copy passed to
       // parseStart. For "User=dba;PWD=x" the copy becomes "UID=dba;PWD=x". data.in_parms itself
       // is not changed. The loop stops five characters before the end of the string.
       for(int i=0; i<(howbig-5); i++) {
          if(data.in_parms.regionMatches(true, i, remoteLogin, 0, remoteLogin.length()  )) { 
          	// Replaces the four letters "USER" and keeps the '=', so the key shrinks by one
          	// character.
          	asameParms.replace(i,i+4,"UID");
    		break;
          }
       }
       
	    // The out fields start as copies of the inputs. If ASAConnect is missing, or parseStart
	    // reports nothing new, callers still get usable host, port and parms.
	    data.out_host = data.in_host;
	    data.out_port = data.in_port;
	    data.out_parms = data.in_parms;
	    data.out_engine_started = false;
	    if(! ASAConnect.isInstalled()) {
	    	return false;
	    }
	    CharLangWarning lastWarning;
	    try {
		    String []out_engine_name= new String[1];
		    String []out_host_name= new String[1];
		    int []out_port_number= new int[1];
		    boolean []out_engine_started= new boolean[1];
		    if (debug && Dbg.enabled()) {
		    	com.sybase.util.Dbg.printlnEx("Calling parseStart()...\n"+
	    	          "parms: "+ asameParms.toString() + "\n"+
	    	          "host: "+ data.in_host + "\n"+
	    	          "port: "+ data.in_port);
	    	}
	    	lastWarning = ASAConnect.parseStart( 
	    		asameParms.toString(),
	    		data.in_host, data.in_port, 
	    		out_engine_name, out_host_name, out_port_number, out_engine_started);
	    	if (lastWarning != null) {
	    		setConnectWarning(lastWarning);
	    	}
	    	if (out_host_name[0] != null)
	    		data.out_host = out_host_name[0];
	    	// A port of 0 from parseStart means no port was found, and the input port is kept.
	    	if (out_port_number[0] != 0)
	    		data.out_port = out_port_number[0];
	    	// The "engine name" output replaces the whole parameter string. The connect methods
	    	// then parse out_parms as a connection string.
	    	if (out_engine_name[0] != null)
	    		data.out_parms = out_engine_name[0];
	    	data.out_engine_started = out_engine_started[0];
	    }
	    catch(NoUserOrPWDException noup) {
			// Missing user or password is reported as a plain SQLException with SQLState 28000,
			// the standard class for an invalid authorization specification.
			throw new SQLException( LogonResourcesBase.getBundle().get("Invalid user ID or password."), "28000");
       }

	    if(debug && Dbg.enabled())
	    com.sybase.util.Dbg.printlnEx("parseStart() returns:" + "\nhost: "+ data.in_host +
	    				" -> "+ data.out_host + "\nport: "+ data.in_port + " -> "+data.out_port +
	    				"\nparms: "+ data.in_parms + " -> " + data.out_parms+
	    				"\nengineWasStarted=" +data.out_engine_started);

	    // True only if parseStart ran and gave no warning. Returns false early when ASAConnect is
	    // not installed.
	    return lastWarning == null;

	}

	////////////////////////////////////////
	//
	// Methods for Packing and Unpacking Properties
	// and strings applicable to jdbc drivers
	//
	////////////////////////////////////////

	/**
	 * (unpackParameters method exists to Unpack Parameters) 
	 * @param JDBCdriver (String) driver class name
	 * @param sPropsString (String) string containing connection parameters
	 * @param props (Properties) object receiving connection parameters
	 */
	// Decide which unpackParameters to call based driver 
	public static void unpackParameters( String JDBCdriver, String sPropsString, Properties props)
	{
	  // jConnect needs credentials as separate User/Password properties and everything else inside
	  // REMOTEPWD. Other drivers take plain key=value pairs.
	  if(JDBCDrivers.isJConnectDriver(JDBCdriver)) {
	    unpackParametersForJConnect(sPropsString, props);
	  } else {
	    unpackParameters(sPropsString, props);
	  	}
	}
	
	/**
	 * (packParameters method exists to Pack Parameters) 
	 * @param JDBCdriver (String) driver class name
	 * @param props (Properties) object containing connection parameters
	 * @param forDialog (boolean) leave out user and password
	 */
	// Decide which packParameters  to call based driver 
	public static String  packParameters( String JDBCdriver, Properties props, boolean forDialog)
	{
	  if(JDBCDrivers.isJConnectDriver(JDBCdriver)) {
	    return  packParametersForJConnect( props, forDialog);
	  } else  {
		return  packParameters( props, forDialog);
	  	}
	}

	/**
	 * (packParameters method exists to Pack Parameters) method exists to Pack Parameters
	 * @param props (Properties) object containing connection parameters
	 * @param forDialog (boolean) leave out user and password
	 */
	public static String packParameters( Properties props, boolean forDialog) {
		// Joins non-empty, trimmed values as "k=v;k=v". Entries with null or blank values are
		// skipped. The order follows the Properties enumeration, which is not defined.
		String list = "";
		Enumeration propNames = props.propertyNames();
		while (propNames.hasMoreElements()) {
		    String key = propNames.nextElement().toString();
		    // For the dialog, UID, Userid, PWD and Password are left out. For {UID=dba, ENG=s} the
		    // result is "ENG=s".
		    if (forDialog) {
		       if (key.equalsIgnoreCase("UID") || 
		           key.equalsIgnoreCase("Userid") || 
		           key.equalsIgnoreCase("PWD") ||
		           key.equalsIgnoreCase("Password")) {
		    	   continue;
		       	 }
		    }
		    String value = props.getProperty(key);
		    if (value != null) {
		    	value = value.trim();
		    	if (value.length() != 0) {
		    	    if (list.length() > 0)
						list += ";";
						list += key + "=" + value;
			    }
			}
		}
		return list;
	}

	/**
	 * (packParametersForJConnect method exists to Pack Parameters) method exists to Pack Parameters
	 * @param props (Properties) object containing connection parameters
	 * @param forDialog (boolean) leave out user and password
	 */
	public static String packParametersForJConnect( Properties props, boolean forDialog) {
		String list = "";
		Enumeration propNames = props.propertyNames();
		while (propNames.hasMoreElements()) {
	    	String key = propNames.nextElement().toString();
		   // forDialog applies only to the credential keys. DYNAMIC_PREPARE, JCONNECT_VERSION and
		   // CHARSET_CONVERTER_CLASS are always left out, because the code adds them itself.
		   if (forDialog && (key.equalsIgnoreCase("UID") ||
				  		key.equalsIgnoreCase("UserID") ||
				  		key.equalsIgnoreCase("User") ||
				  		key.equalsIgnoreCase("PWD") ||
				  		key.equalsIgnoreCase("Password")) ||
		  				key.equalsIgnoreCase(JDBC_PROP_DYNAMIC_PREPARE) ||
		  				key.equalsIgnoreCase(JDBC_PROP_JCONNECT_VERSION) ||
		  				key.equalsIgnoreCase("CHARSET_CONVERTER_CLASS")) {
		    		continue;
		    }
		    String value = props.getProperty(key);
		    if (value != null) {
		    	value = value.trim();
		    	if (value.length() != 0) {
		    		// REMOTEPWD is inlined without its key: its ",," prefix is dropped and its
		    		// escapes are undone. In dialog mode it is unpacked again so credentials
		    		// hidden inside are filtered out too.
		    		if (key.equalsIgnoreCase("REMOTEPWD")){
		    			if( value.length() > 1 && value.startsWith(",,"))
		    				value = value.substring(2);

					    if (list.length() > 0)
						list += ";";

						value = unescapeRemotePassword(value);

						if (forDialog) {
							Properties remPwdProps = new Properties();
							unpackParameters(value, remPwdProps);
							list += packParameters(remPwdProps, forDialog);
						} else {
							list += value;
						}
		    		} else {
					    if (list.length() > 0)
					    	list += ";";
					    list += key + "=" + value;
					}
			    }
			}
		}
		return list;
	}

	/**
	 * Undoes the escaping of REMOTEPWD values. All doubled backslashes are collapsed before any
	 * backslash-comma. Each pass searches on after the character it just kept, so a run of four
	 * backslashes ends as two, and "\\\," (an escaped backslash, then an escaped comma) ends
	 * as "\,".
	 */
	private static String unescapeRemotePassword(String pwd) {
		/*
		 * un-escape special characters of '\,' and '\\':
		 * each occurrence of '\\' is collapsed into '\',
		 * then each occurrence of '\,' is collapsed into ','
		 */	
		for (int i = pwd.indexOf("\\\\"); i != -1; i = pwd.indexOf("\\\\", i + 1)) {
			// Drops the first backslash of the pair; the search goes on after the one kept.
			pwd = pwd.substring(0, i) + pwd.substring(i + 1);
		}
		// Runs only after every double backslash is collapsed.
		for (int i = pwd.indexOf("\\,"); i != -1; i = pwd.indexOf("\\,", i + 1)) {
			pwd = pwd.substring(0, i) + pwd.substring(i + 1);
		}
		return pwd;
	}

	/**
	 * (unpackParameters method exists to Unpack Parameters) method exists to Unpack Parameters
	 * @param sPropsString (String) string containing connection parameters
	 * @param props (Properties) object receiving connection parameters
	 */
	public static void unpackParameters( String sPropsString, Properties props) {
		// Tokens without '=' are skipped, as are entries whose key or value is blank after
		// trimming. A repeated key keeps its last value.
		ConnectionStringTokenizer st = new ConnectionStringTokenizer( sPropsString );
		String eachParm, key, entry;
		int i;
		while ( st.hasMoreTokens() ) {
		  eachParm = st.nextToken();
		  i = eachParm.indexOf("=");
		  if(i == -1)
		      continue;
		  key = eachParm.substring(0,i).trim();
		  entry = eachParm.substring(i+1).trim();
		  if(key.length() != 0 &&  (entry.length() != 0 ))
			  props.put( key, entry );
		}

	}

	/**
	 * (unpackParametersForJConnect method exists to Unpack Parameters) method exists to Unpack Parameters
	 * @param sPropsString (String) string containing connection parameters
	 * @param props (Properties) object receiving connection parameters
	 */

	public static void unpackParametersForJConnect( String sPropsString, Properties props) 
	{
		StringBuffer otherProps = new StringBuffer();
		ConnectionStringTokenizer st = new ConnectionStringTokenizer( sPropsString );
		String eachParm, key, entry;
		int i;
		while ( st.hasMoreTokens() ) {
			eachParm = st.nextToken();
		  	i = eachParm.indexOf("=");
		  	if(i == -1)
		      	continue;
		    key = eachParm.substring(0,i).trim();
		  	entry = eachParm.substring(i+1).trim();
			if(key.length() != 0 &&  (entry.length() != 0 )) {
				// UID and PWD are renamed to jConnect's User and Password. Existing User and
				// Password keys are kept with their own spelling.
				if(key.equalsIgnoreCase("UID")) {
					props.put( "User", entry);
		    	}
		  		else if(key.equalsIgnoreCase("PWD")) {
		  			props.put( "Password", entry);
 		  		}
		  		else if(key.equalsIgnoreCase( "User") ||
		  				key.equalsIgnoreCase( "Password")) {
		  			props.put(key, entry);
		  		}
		  		else
		  		{
		  			if(otherProps.length() > 0) {
			  			otherProps.append(";");
					}
		  			otherProps.append(key);
		  			otherProps.append("=");
		  			otherProps.append(entry);
		  		}
			}
		}
	    // All other parameters are handed to jConnect's setRemotePassword, which places them in
	    // props. If the driver class cannot be loaded or created, they are not added.
	    if(otherProps.length() != 0) {
	    	// let the jConnect driver put the remaining parameters into the REMOTEPWD property
			try {
	    		Class jConnectDriver = Class.forName( "com.sybase.jdbc2.jdbc.SybDriver" );
				SybDriver driver = (SybDriver)jConnectDriver.newInstance();
				driver.setRemotePassword(null, otherProps.toString(), props);
			}
			catch (ClassNotFoundException e) {
				// jConnect driver should always exist, so we should never get here
			}
  			catch (IllegalAccessException e2) {
	    		// jConnect driver should always exist, so we should never get here
	    	}
			catch (InstantiationException e3) {
	    		// jConnect driver should always exist, so we should never get here
			}
	    }
	    // Added on every call, even for an empty string, so every jConnect property set carries
	    // these two entries.
	    props.put( JDBC_PROP_DYNAMIC_PREPARE, "true" );
	    props.put( JDBC_PROP_JCONNECT_VERSION, "6" );
	}

	/**
	 * (getConnectWarning method exists to Get the message of the active connect warning, or null if there is none) 
	*/
	static public String getConnectWarning() {
		// A warning with an empty message is reported as no warning.
		if ( _activeWarning != null && _activeWarning.getMessage().length() != 0)
			return _activeWarning.getMessage();

		return null;
	}
	
	private static void setConnectWarning(CharLangWarning warn) {_activeWarning = warn;}
    /**
     * parses an url of format: "jdbc:sybase:Tds:host:port"
     * to detect the host and port
     */
    private static ASAHostInformation parseJConnectURL( String sURL ) throws NoServerAddressException {

    	String host = null;
    	int port = -1;
    	
    	// With an empty URL, findDefaultEngine may overwrite the preset localhost:2638. If no
    	// engine is found, ("", 0) is returned instead of throwing.
    	if (sURL == null || sURL.length() == 0) {
    		// build default url
    	    String []default_name = new String[1];
      	    String []default_host = new String[1];
      	    int []default_port = new int[1]; 
    	    default_host[0]="localhost";
    	    default_port[0]=2638;
        	boolean connect_localorempty = ASAConnect.isInstalled() &&
            								ASAConnect.findDefaultEngine(default_name, default_host, default_port);             	
	        if (connect_localorempty == false)  
	        	return new ASAHostInformation("", 0);
	        return new ASAHostInformation( default_host[0], default_port[0]);
    	}
    	StringTokenizer st = new StringTokenizer(sURL, ":");
    	int num_tokens = st.countTokens();
    	int i;

    	// Only the exact form "jdbc:sybase:Tds:host:port" is accepted. Token 3 is the host and
    	// token 4 the port. Any other token count ends in NoServerAddressException, and a port
    	// that is not a number throws NumberFormatException.
    	if (num_tokens == 5) {
    		for( i=0; i<num_tokens; ++i ) {
    			String token = st.nextToken();
    			if (i == 3) {
    				host = token;
    			}
    			else if (i == 4) {
    				port = Integer.parseInt(token);
    			}
    		}
    	}
    	if (host != null) {
    		return new ASAHostInformation(host, port);
    	}
		throw new NoServerAddressException();
    }
    
    /**
	* sets a property, reusing an existing key that matches case-insensitively
    * 
	*/

	private static void setPropertyIgnoreCase(Properties props, String key, String value) {
		// An existing key that matches ignoring case keeps its spelling. This avoids two entries
		// that differ only by case.
		boolean foundit = false;
		Enumeration propNames = props.propertyNames();
			while (propNames.hasMoreElements()) {
		    	String eachProp = propNames.nextElement().toString();
			if ( eachProp.equalsIgnoreCase(key) ) {
				foundit = true;
				props.setProperty( eachProp, value);	
				break;
			}
		}
		if ( !foundit ) {
			props.setProperty( key, value);
        }
	}

	/**
	 * Returns the value of the first key that matches ignoring case, or null. Which key wins among
	 * several case variants depends on enumeration order.
	 */
	private static String getPropertyIgnoreCase(Properties props, String key) {
		String value= null;

		Enumeration propNames = props.propertyNames();
		while (propNames.hasMoreElements()) {
		    String eachProp = propNames.nextElement().toString();
			if ( eachProp.equalsIgnoreCase(key) ) {
				value = props.getProperty( eachProp);	
				break;
			}
		}
		return value;
	}
}
