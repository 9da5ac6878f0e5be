/*
 * Tests connecting through the stock ASA logon source by driving the real logon dialog. Each test
 * runs LogonDialogFactory.create on its own thread, waits for the "Connect" dialog, fills its
 * fields on the event thread and clicks its buttons. Form holds one such run, and Client records
 * the user name of the connection that handleOK got. The cases cover connecting by host and port,
 * by server name, through a data source and through a file data source. They also cover starting a
 * server from a database file, the error texts that keep the dialog open, and silent connects with
 * PROMPT_IF_REQUIRED.
 */
package com.sybase.asa.logon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sybase.util.MemoryComboBox;

import java.io.File;
import java.io.FileWriter;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Properties;
import java.util.function.Consumer;

import javax.swing.JDialog;
import javax.swing.JRadioButton;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.ServerRegistry;

/** ASADatabaseSource connecting to the database server stand-in, driven through the dialog. */
public class AsaConnectTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before every test of the class, which all connect to the server it starts.
        Servers.start();
    }

    /** A client like the example's: connects, remembers what it got, closes. */
    static class Client implements LogonDialogClient {
        /**
         * Written by handleOK on the dialog's thread and read by the test thread, hence volatile.
         */
        volatile String connectedTo;

        public boolean handleOK(JDialog dialog, LogonSource source) {
            Connection c = source.connect(new ArrayList());
            // Returning false keeps the dialog open for another try, which the error tests rely
            // on.
            if (c == null) {
                return false;
            }
            try {
                connectedTo = c.getMetaData().getUserName();
                c.close();
            } catch (Exception e) {
                // A metadata or close failure is rethrown so the test fails instead of passing
                // quietly.
                throw new RuntimeException(e);
            }
            return true;
        }
    }

    static class Form {
        ASADatabaseSource source = (ASADatabaseSource)LogonDialogFactory.getStockLogonSource(LogonDialogFactory.ASA);
        Client client = new Client();
        Thread thread;
        LogonDialog dialog;

        Form open(Consumer<ASADatabaseSource> fill) throws Exception {
            // create blocks until the dialog closes, so it runs on its own thread, and closed()
            // later joins it.
            thread = new Thread(() -> LogonDialogFactory.create(null, null, null,
                new LogonSource[] {source}, 0, client, 0));
            thread.start();
            dialog = Gui.waitForDialog(LogonDialog.class, "Connect");
            // The fields are set on the event thread. The Consumer returns nothing, so null is
            // returned to fit Gui.onEdt.
            Gui.onEdt(() -> { fill.accept(source); return null; });
            return this;
        }

        void ok() throws Exception {
            Gui.click(dialog, "OK");
        }

        void closed() throws Exception {
            // Waits up to 30 seconds. If the thread is still alive, create has not returned and
            // the dialog is still open.
            thread.join(30000);
            assertFalse(thread.isAlive());
        }

        void cancel() throws Exception {
            Gui.click(dialog, "Cancel");
            closed();
        }

        String selectedTab() throws Exception {
            // The name of the selected tab's component shows which page the dialog turned to after
            // an error.
            JTabbedPane tabs = Servers.field(source, "_tabbedPane");
            return Gui.onEdt(() -> tabs.getSelectedComponent().getName());
        }
    }

    static void set(ASADatabaseSource s, String field, String value) {
        try {
            Object f = Servers.field(s, field);
            // Remembered-value combo boxes take the value through setValue; any other field is
            // treated as a text field.
            if (f instanceof MemoryComboBox) {
                ((MemoryComboBox)f).setValue(value);
            } else {
                ((JTextField)f).setText(value);
            }
        } catch (Exception e) {
            // Reflection failures become unchecked so that the helper fits inside a Consumer.
            throw new RuntimeException(e);
        }
    }

    static void select(ASADatabaseSource s, String field) {
        try {
            ((JRadioButton)Servers.field(s, field)).setSelected(true);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Sets user and password first and then the test's own fields, so each test adds only what
     * differs.
     */
    static Consumer<ASADatabaseSource> user(String uid, String pwd, Consumer<ASADatabaseSource> more) {
        return s -> {
            set(s, "_userid", uid);
            set(s, "_password", pwd);
            more.accept(s);
        };
    }

    @Test
    public void tdsDriverToHostAndPortConnectsAndRemembersTheValues() throws Exception {
        Form f = new Form().open(user("dba", "sql", s -> {
            set(s, "_serverName", "localhost:" + Servers.port);
            set(s, "_databaseName", "testdb");
            select(s, "_jConnect");
        }));
        f.ok();
        f.closed();
        // The metadata gives the user as DBA although dba was typed.
        assertEquals("DBA", f.client.connectedTo);
        // The server value was saved under ASADatabaseSource/serverName as the first entry of a
        // semicolon-separated list.
        assertEquals("localhost:" + Servers.port, Preferences.load("ASADatabaseSource", "serverName").split(";")[0]);

        // A second, empty dialog shows what was remembered, with testdb first among the databases.
        // It is then cancelled so its thread ends.
        Form again = new Form().open(s -> {});
        MemoryComboBox databases = Servers.field(again.source, "_databaseName");
        assertTrue(Gui.onEdt(() -> databases.getAllValuesAsString()).startsWith("testdb"));
        again.cancel();
    }

    @Test
    public void byServerNameAndThroughDataSourceAndFile() throws Exception {
        Form f = new Form().open(user("dba", "sql", s -> {
            set(s, "_serverName", "testsrv");
            select(s, "_jConnect");
        }));
        f.ok();
        f.closed();
        assertEquals("DBA", f.client.connectedTo);

        File ini = new File(Servers.dir, "odbc.ini");
        FileWriter w = new FileWriter(ini);
        // The data source entry gives the server and the user, so only the password is typed in
        // the dialog.
        w.write("[ODBC Data Sources]\nmine=Adaptive Server Anywhere 9.0\n\n[mine]\nDriver=x\nEngineName=testsrv\nUserID=dba\n");
        w.close();
        // ODBCINI is set to this file before the dialog opens and is not reset afterwards.
        System.setProperty("ODBCINI", ini.getPath());
        Form dsn = new Form().open(s -> {
            select(s, "_dsnProfile");
            set(s, "_dsn", "mine");
            set(s, "_password", "sql");
            select(s, "_jConnect");
        });
        dsn.ok();
        dsn.closed();
        assertEquals("DBA", dsn.client.connectedTo);

        File file = new File(Servers.dir, "mine.dsn");
        w = new FileWriter(file);
        // The file data source carries server, user and password, so only its path is entered.
        w.write("[ODBC]\nENG=testsrv\nUID=dba\nPWD=sql\n");
        w.close();
        Form fdsn = new Form().open(s -> {
            select(s, "_fdsnProfile");
            set(s, "_fdsn", file.getPath());
            select(s, "_jConnect");
        });
        fdsn.ok();
        fdsn.closed();
        assertEquals("DBA", fdsn.client.connectedTo);
    }

    @Test
    public void databaseFileStartsAServerThatStopsWhenTheConnectionFails() throws Exception {
        String dbf = new File(Servers.dir, "started.db").getPath();
        // A free port on the start line keeps the started server apart from the class's server.
        String startLine = "-port " + Servers.freePort();
        Form f = new Form().open(user("dba", "wrong", s -> {
            set(s, "_databaseFile", dbf);
            set(s, "_startLine", startLine);
            select(s, "_jConnect");
        }));
        f.ok();
        assertTrue(Gui.takeErrorDialog("Connect").contains("Invalid user ID or password"));
        // After the failed login, no server named started, the database file's base name, is
        // registered.
        assertNull(ServerRegistry.find("started"));
        // The error leaves the dialog open, so it is cancelled.
        f.cancel();

        Form ok = new Form().open(user("dba", "sql", s -> {
            set(s, "_databaseFile", dbf);
            set(s, "_startLine", startLine);
            select(s, "_jConnect");
        }));
        ok.ok();
        ok.closed();
        assertEquals("DBA", ok.client.connectedTo);
        // With the right password the started server stays registered until it is shut down below.
        assertNotNull(ServerRegistry.find("started"));
        ASAConnect.shutdownEngine("ENG=started");
    }

    @Test
    public void errorsNameTheProblemAndKeepTheDialogOpen() throws Exception {
        Form f = new Form().open(user("dba", "wrong", s -> {
            set(s, "_serverName", "localhost:" + Servers.port);
            select(s, "_jConnect");
        }));
        f.ok();
        String text = Gui.takeErrorDialog("Connect");
        // The message quotes the parameters with the password shown as *** and never contains the
        // typed value.
        assertTrue(text, text.contains("Invalid user ID or password") && text.contains("Password=***")
            && !text.contains("wrong"));
        // A wrong password moves the dialog to the Identification tab.
        assertEquals("Identification", f.selectedTab());

        // The same dialog stays open, and changes to it are made on the event thread.
        Gui.onEdt(() -> { set(f.source, "_userid", ""); return null; });
        f.ok();
        assertTrue(Gui.takeErrorDialog("Connect").contains("You must give a user name."));

        // Nothing listens on a free port, so the connection is refused and the dialog moves to the
        // Database tab.
        Gui.onEdt(() -> { set(f.source, "_userid", "dba"); set(f.source, "_serverName", "localhost:" + Servers.freePort()); return null; });
        f.ok();
        text = Gui.takeErrorDialog("Connect");
        assertTrue(text, text.contains("Connection refused."));
        assertEquals("Database", f.selectedTab());

        // With auto start off, an unknown server name gives "Database server not found".
        Gui.onEdt(() -> { set(f.source, "_serverName", "nosuchserver"); ((javax.swing.JCheckBox)Servers.field(f.source, "_autoStart")).setSelected(false); return null; });
        f.ok();
        text = Gui.takeErrorDialog("Connect");
        assertTrue(text, text.contains("Database server not found"));

        Gui.onEdt(() -> { set(f.source, "_serverName", "testsrv"); set(f.source, "_userid", ""); return null; });
        f.ok();
        text = Gui.takeErrorDialog("Connect");
        // An empty user against a named server gives SQL state 28000 in the text and must not
        // contain JZ00L.
        assertTrue(text, text.contains("Invalid user ID or password.") && text.contains("SQL state=28000") && !text.contains("JZ00L"));
        // After every failure the dialog is still showing.
        assertTrue(Gui.onEdt(() -> f.dialog.isShowing()));
        f.cancel();
    }

    @Test
    public void theBridgeIsRefusedAtItsLicenceCheck() throws Exception {
        // Choosing the ODBC bridge is refused with "not licensed", and the dialog stays open.
        Form f = new Form().open(user("dba", "sql", s -> {
            select(s, "_dsnProfile");
            set(s, "_dsn", "mine");
            select(s, "_odbcBridge");
        }));
        f.ok();
        assertTrue(Gui.takeErrorDialog("Connect").contains("not licensed"));
        f.cancel();
    }

    @Test
    public void promptIfRequiredConnectsSilentlyOrShowsTheFilledDialog() throws Exception {
        Client client = new Client();
        ASADatabaseSource source = (ASADatabaseSource)LogonDialogFactory.getStockLogonSource(LogonDialogFactory.ASA);
        ConnectionInfo info = new ConnectionInfo("UID=dba;PWD=sql;ENG=testsrv");
        info.jdbcDriver = JDBCDrivers.JCONNECT;
        source.setInitialConnectionInfo(info);
        // Runs on the test thread. With enough information, create connects without a dialog and
        // returns, so connectedTo can be read at once.
        LogonDialogFactory.create(null, null, null, new LogonSource[] {source}, 0, client,
            LogonDialogFactory.PROMPT_IF_REQUIRED);
        assertEquals("DBA", client.connectedTo);

        Form failing = new Form();
        ConnectionInfo wrong = new ConnectionInfo("UID=dba;PWD=bad;ENG=testsrv");
        wrong.jdbcDriver = JDBCDrivers.JCONNECT;
        failing.source.setInitialConnectionInfo(wrong);
        failing.thread = new Thread(() -> LogonDialogFactory.create(null, null, null,
            new LogonSource[] {failing.source}, 0, failing.client, LogonDialogFactory.PROMPT_IF_REQUIRED));
        failing.thread.start();
        // With a bad password the silent attempt shows its error first, and the dialog then opens
        // filled with the initial values.
        String shown = Gui.takeErrorDialog("Connect");
        assertTrue(shown, shown.contains("Invalid user ID or password"));
        failing.dialog = Gui.waitForDialog(LogonDialog.class, "Connect");
        MemoryComboBox server = Servers.field(failing.source, "_serverName");
        assertEquals("testsrv", Gui.onEdt(() -> server.getValue()));
        Gui.onEdt(() -> { set(failing.source, "_password", "sql"); select(failing.source, "_jConnect"); return null; });
        failing.ok();
        failing.closed();
        assertEquals("DBA", failing.client.connectedTo);
    }

    @Test
    public void withNoServerToFindTheSilentAttemptReportsTheMissingAddress() throws Exception {
        String servers = System.getProperty("LOGON_SERVERS");
        // LOGON_SERVERS points at a path named none in the test directory, and the initial info
        // gives no server.
        System.setProperty("LOGON_SERVERS", new File(Servers.dir, "none").getPath());
        try {
            Form f = new Form();
            ConnectionInfo info = new ConnectionInfo();
            info.mergeConnectionString("UID=dba;PWD=sql");
            info.jdbcDriver = JDBCDrivers.JCONNECT;
            f.source.setInitialConnectionInfo(info);
            f.thread = new Thread(() -> LogonDialogFactory.create(null, null, null,
                new LogonSource[] {f.source}, 0, f.client, LogonDialogFactory.PROMPT_IF_REQUIRED));
            f.thread.start();
            String shown = Gui.takeErrorDialog("Connect");
            // The silent attempt reports too little information, and the dialog opens on the
            // Database tab.
            assertTrue(shown, shown.contains("Not enough information was given"));
            f.dialog = Gui.waitForDialog(LogonDialog.class, "Connect");
            assertEquals("Database", f.selectedTab());
            f.cancel();
        } finally {
            // Restores the property for the tests that follow.
            System.setProperty("LOGON_SERVERS", servers);
        }
    }

    @Test
    public void packedParametersStartLineAndWarningAsACallerUsesThem() throws Exception {
        Properties props = new Properties();
        props.setProperty("User", "dba");
        props.setProperty("Password", "sql");
        // User and password go as their own properties. The other parameters go in REMOTEPWD after
        // two commas, with a charset that does not exist.
        props.setProperty("REMOTEPWD", ",,ENG=testsrv;CHARSET=nosuchset");
        Connection c = JDBCDrivers.connect(JDBCDrivers.JCONNECT, "", props, null, true);
        assertEquals("DBA", c.getMetaData().getUserName());
        c.close();
        // The connection still succeeds, and the warning names the charset it could not use.
        assertTrue(JDBCDrivers.getConnectWarning().contains("nosuchset"));

        // Returns true for testsrv with no start line, and must throw EngineStartException for
        // nofile with an empty one.
        assertTrue(JDBCDrivers.startASAServer("testsrv", null));
        try {
            JDBCDrivers.startASAServer("nofile", "");
            throw new AssertionError("started without a database");
        } catch (EngineStartException expected) {
        }
    }
}
