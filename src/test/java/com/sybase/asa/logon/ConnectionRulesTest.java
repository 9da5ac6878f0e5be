/*
 * Checks the connection-string rules without a server. The cases cover how
 * ConnectionStringTokenizer splits and how ConnectionInfo parses, merges, copies and prints
 * parameters. They also cover the driver URLs it builds, when it can attempt a connection, and how
 * JDBCDrivers packs and unpacks parameters for the two drivers.
 */
package com.sybase.asa.logon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Properties;

import org.junit.Test;

/** The connection-string rules the logon jobs rest on. */
public class ConnectionRulesTest {

    /**
     * Collects every token so the split can be compared as a list.
     */
    static ArrayList tokens(String s) {
        ArrayList list = new ArrayList();
        ConnectionStringTokenizer t = new ConnectionStringTokenizer(s);
        while (t.hasMoreTokens()) list.add(t.nextToken());
        return list;
    }

    @Test
    public void tokenizerSplitsOnlyOutsideBracketsAndDropsShortTokens() {
        // Semicolons inside braces or parentheses do not split. The empty token from ;; and the
        // one-character token a are dropped.
        assertEquals("[UID=dba, LINKS=tcpip{host=a;port=1}, X=(a;b)]",
            tokens("UID=dba;LINKS=tcpip{host=a;port=1};X=(a;b);;a").toString());
        assertFalse(new ConnectionStringTokenizer("").hasMoreTokens());
    }

    @Test
    public void parsesCanonicalKeysAndKeepsTheRest() {
        ConnectionInfo ci = new ConnectionInfo(
            "UID=dba;PWD=sql;ENG=demo;DBN=d;ASTART=No;APPLICATIONNAME=app;INTEGRATED=No;<PORT>=2638;foo=bar;uid=x");
        assertEquals("dba", ci.userid);
        assertEquals("demo", ci.serverName);
        assertFalse(ci.autoStart);
        assertEquals("app", ci.appName);
        assertFalse(ci.useIntegratedLogin);
        assertEquals(2638, ci.port);
        // Unknown foo=bar, and uid=x after UID is already set, stay as text in otherParms in their
        // order.
        assertEquals("foo=bar;uid=x", ci.otherParms);
        // the connection string reads back to the same values
        ConnectionInfo again = new ConnectionInfo(ci.getConnectionString());
        assertEquals("app", again.appName);
        assertFalse(again.autoStart);
    }

    @Test
    public void mergeTakesOnlySetValuesAndCopyWritesIntoItsArgument() {
        ConnectionInfo target = new ConnectionInfo("UID=a;ENG=s1;ASTOP=No");
        ConnectionInfo source = new ConnectionInfo("ENG=s2");
        // merge takes only the values the source has set: the server moves from s1 to s2, while
        // the user and ASTOP=No stay.
        target.merge(source);
        assertEquals("a", target.userid);
        assertEquals("s2", target.serverName);
        assertFalse(target.autoStop);

        ConnectionInfo blank = new ConnectionInfo();
        // copy writes the target's values into its argument; the copy constructor gives the same
        // values.
        target.copy(blank);
        assertEquals("s2", blank.serverName);
        assertEquals("s2", new ConnectionInfo(target).serverName);
    }

    @Test
    public void mergeConnectionStringInBothForms() {
        ConnectionInfo keyed = new ConnectionInfo();
        // Long key names are accepted, DBKEY#k sets databaseKey, and the unknown Other=1 lands in
        // otherParms.
        keyed.mergeConnectionString("User=dba;Password=sql;ServerName=demo;DBKEY#k;Other=1");
        assertEquals("dba", keyed.userid);
        assertEquals("sql", keyed.password);
        assertEquals("demo", keyed.serverName);
        assertEquals("k", keyed.databaseKey);
        assertEquals("Other=1", keyed.otherParms);

        ConnectionInfo file = new ConnectionInfo();
        // The comma form is user, password, target, connection name. A target like C:\x\demo.DB
        // becomes the database file, while a plain demo becomes the server name.
        file.mergeConnectionString("dba,sql,C:\\x\\demo.DB,c1");
        assertEquals("C:\\x\\demo.DB", file.databaseFile);
        assertEquals("c1", file.connectionName);
        ConnectionInfo engine = new ConnectionInfo();
        engine.mergeConnectionString("dba,sql,demo");
        assertEquals("demo", engine.serverName);
    }

    @Test
    public void connectionStringShowsThePasswordAndToStringMasksIt() {
        ConnectionInfo ci = new ConnectionInfo("UID=dba;PWD=secret");
        ci.host = "h";
        ci.port = 1;
        // For databaseType 0 the connection string shows the real password and leaves out host and
        // port. toString masks the password and adds <HOST> and <PORT>.
        assertEquals("UID=dba;PWD=secret", ci.getConnectionString());
        assertEquals("UID=dba;PWD=***;<HOST>=h;<PORT>=1", ci.toString());
        ci.databaseType = 1;
        // With databaseType 1, host and port appear in the connection string too.
        assertEquals("UID=dba;PWD=secret;<HOST>=h;<PORT>=1", ci.getConnectionString());
    }

    @Test
    public void urlForTheTdsDriverNeedsHostAndPort() {
        ConnectionInfo ci = new ConnectionInfo("UID=dba");
        ci.jdbcDriver = JDBCDrivers.JCONNECT;
        // Without host and port there is no TDS URL. With them, <ASE>DB=pubs in otherParms
        // supplies the database after the slash.
        assertNull(ci.getURL());
        ci.host = "h";
        ci.port = 5000;
        ci.otherParms = "<ASE>DB=pubs";
        assertEquals("jdbc:sybase:Tds:h:5000/pubs", ci.getURL());
    }

    @Test
    public void urlForTheBridgeNamesTheDataSourceOrTheDriver() {
        ConnectionInfo ci = new ConnectionInfo("UID=dba;DSN=ds");
        ci.jdbcDriver = JDBCDrivers.JDBC_ODBC;
        assertEquals("jdbc:odbc:dsn=ds;UID=dba;CON=''", ci.getURL());
        ci.dsn = null;
        ci.port = 2638;
        // Without a DSN the bridge URL names a driver and builds a tcpip link from the port, with
        // Eng=dummy and CON=''.
        assertEquals("jdbc:odbc:driver=Adaptive Server Anywhere 9.0;Links=tcpip{Port=2638;verify=no;dobroadcast=no};Eng=dummy;UID=dba;CON=''",
            ci.getURL());
    }

    @Test
    public void canAttemptConnectionForBothKindsOfSource() {
        ConnectionInfo asa = new ConnectionInfo("UID=dba");
        // Without a JDBC driver there is no attempt, while a user or a DSN with a driver is
        // enough.
        assertFalse(asa.canAttemptConnection());
        asa.jdbcDriver = JDBCDrivers.JCONNECT;
        assertTrue(asa.canAttemptConnection());
        asa.userid = null;
        asa.dsn = "ds";
        assertTrue(asa.canAttemptConnection());

        ConnectionInfo ase = new ConnectionInfo("UID=sa");
        ase.databaseType = 1;
        ase.host = "h";
        ase.port = 5000;
        // For databaseType 1, host, port and user still need a password, and an empty password
        // counts.
        assertFalse(ase.canAttemptConnection());
        ase.password = "";
        assertTrue(ase.canAttemptConnection());
    }

    @Test
    public void packAndUnpackForTheBridge() {
        Properties p = new Properties();
        // Unpacking trims the spaces around ENG and demo and drops the empty X. Packing with true
        // leaves out user and password.
        JDBCDrivers.unpackParameters(JDBCDrivers.JDBC_ODBC, "UID=dba;PWD=sql; ENG = demo ;X=", p);
        assertEquals("demo", p.getProperty("ENG"));
        assertNull(p.getProperty("X"));
        assertEquals("ENG=demo", JDBCDrivers.packParameters(JDBCDrivers.JDBC_ODBC, p, true));
    }

    @Test
    public void packAndUnpackForTheTdsDriverGoThroughRemotePassword() {
        Properties p = new Properties();
        JDBCDrivers.unpackParameters(JDBCDrivers.JCONNECT, "UID=dba;PWD=sql;ENG=de,mo;DBN=d", p);
        assertEquals("dba", p.getProperty("User"));
        assertEquals("sql", p.getProperty("Password"));
        // For TDS, the user and password get their own properties, and the rest goes into
        // REMOTEPWD after two commas, with the comma in de,mo escaped.
        assertEquals(",,ENG=de\\,mo;DBN=d", p.getProperty("REMOTEPWD"));
        String shown = JDBCDrivers.packParameters(JDBCDrivers.JCONNECT, p, true);
        assertTrue(shown, shown.equals("ENG=de,mo;DBN=d") || shown.equals("DBN=d;ENG=de,mo"));
        String all = JDBCDrivers.packParameters(JDBCDrivers.JCONNECT, p, false);
        // Packing with true gives the REMOTEPWD parameters unescaped in either order. With false,
        // User is added and no DYNAMIC appears.
        assertTrue(all, all.contains("User=dba") && all.contains("ENG=de,mo;DBN=d") && !all.contains("DYNAMIC"));
    }

    @Test
    public void addConnectionParameterKeepsOrReplacesInsideRemotePassword() {
        Properties p = new Properties();
        JDBCDrivers.addConnectionParameter(p, "ENG", "a", false);
        // With no REMOTEPWD yet, the parameter is written without the comma prefix.
        assertEquals("ENG=a", p.getProperty("REMOTEPWD"));
        p.setProperty("REMOTEPWD", ",,ENG=a");
        JDBCDrivers.addConnectionParameter(p, "eng", "b", false);
        // A key already present, matched ignoring case, is kept unless the last argument is true,
        // which replaces its value.
        assertEquals(",,ENG=a", p.getProperty("REMOTEPWD"));
        JDBCDrivers.addConnectionParameter(p, "eng", "b", true);
        assertEquals(",,ENG=b", p.getProperty("REMOTEPWD"));
    }
}
