/*
 * Tests the ASE source's server list, Find dialog, discovery settings, setting migration and host
 * and port rules. setUp writes an interfaces file and an ldap file under a SYBASE folder and
 * starts two discovery agents: one that reports two servers and one that reports none. Before each
 * Find, a test picks the agent through the DiscoverySetting preference. Form opens the dialog on
 * its own thread with a client that connects and records the user. Preferences persist across the
 * tests, so tests put back the LDAP, filter and discovery entries they change.
 */
package com.sybase.ase.logon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sybase.asa.logon.ConnectionInfo;
import com.sybase.asa.logon.Gui;
import com.sybase.asa.logon.LogonDialogFactory;
import com.sybase.asa.logon.LogonSource;
import com.sybase.asa.logon.Preferences;
import com.sybase.asa.logon.ReflectionProxy;
import com.sybase.asa.logon.Servers;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.DiscoveryAgent;

/** ASEDatabaseSource's server directory, discovery and discovery settings. */
public class DiscoveryTest {

    /**
     * The listening ports of the two agents, chosen once in setUp.
     */
    static int agentPort;
    static int emptyAgentPort;

    @BeforeClass
    public static void setUp() throws Exception {
        Servers.start();
        File sybase = new File(Servers.dir, "sybase");
        sybase.mkdir();
        System.setProperty("SYBASE", sybase.getPath());
        // Each server name line is followed by tab-indented address entries. ASEONE's entries
        // point at the test server, so ASEONE can be resolved both ways. zeta points at a host
        // nothing listens on.
        write(new File(sybase, "interfaces"), "zeta\n\tquery tcp ether otherhost 5000\n\nASEONE\n"
            + "\tmaster tcp ether localhost " + Servers.port + "\n\tquery tcp ether localhost " + Servers.port + "\n");
        write(new File(sybase, "ldap"), "fromldap\n\tquery tcp ether localhost " + Servers.port + "\n");
        agentPort = Servers.freePort();
        // This agent reports the test server's address and "down" at otherhost:4100. The find test
        // expects these as a Running ASEONE row and a Stopped row.
        DiscoveryAgent.main(new String[] {"-port", Integer.toString(agentPort),
            "agentsrv=localhost:" + Servers.port + ":15.0", "down=otherhost:4100"});
        emptyAgentPort = Servers.freePort();
        DiscoveryAgent.main(new String[] {"-port", Integer.toString(emptyAgentPort)});
    }

    static void write(File f, String text) throws Exception {
        FileWriter w = new FileWriter(f);
        w.write(text);
        w.close();
    }

    static void useAgent(int port) {
        // One line per service in the form service|host|port, ended by a newline.
        Preferences.save("DiscoverySetting", "settings", "UDP|localhost|" + port + "\n");
    }

    /**
     * Holds one opened dialog and its source. connectedTo is volatile because the client sets it
     * on the dialog thread.
     */
    static class Form {
        ASEDatabaseSource source = (ASEDatabaseSource)LogonDialogFactory.getStockLogonSource(LogonDialogFactory.ASE);
        Thread thread;
        JDialog dialog;
        volatile String connectedTo;

        Form open() throws Exception {
            thread = new Thread(() -> LogonDialogFactory.create(null, null, null, new LogonSource[] {source}, 0,
                (d, s) -> {
                    // try-with-resources closes the connection after the user name is read, and a
                    // null connection leaves the dialog open.
                    try (java.sql.Connection c = s.connect(new ArrayList())) {
                        if (c == null) return false;
                        connectedTo = c.getMetaData().getUserName();
                        return true;
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }, 0));
            thread.start();
            dialog = Gui.waitForDialog(Class.forName("com.sybase.asa.logon.LogonDialog").asSubclass(JDialog.class), "Connect");
            return this;
        }

        JTextField server() throws Exception {
            return Servers.field(source, "_serverNameTextField");
        }

        /**
         * Presses Cancel and waits up to 20 s for the dialog thread to end.
         */
        void close() throws Exception {
            Gui.click(dialog, "Cancel");
            thread.join(20000);
        }
    }

    static ArrayList items(JComboBox box) {
        ArrayList names = new ArrayList();
        for (int i = 0; i < box.getItemCount(); i++) names.add(box.getItemAt(i).toString());
        return names;
    }

    @Test
    public void serverListComesFromTheDirectoryAndLdapAndConnectsByName() throws Exception {
        Form f = new Form().open();
        JComboBox box = Servers.field(f.source, "_serverName");
        // Only the interfaces entries are listed, in sorted order, until LDAP is included.
        assertEquals("[ASEONE, zeta]", Gui.onEdt(() -> items(box)).toString());
        Gui.onEdt(() -> {
            ((JTextField)Servers.field(f.source, "_userid")).setText("dba");
            ((JTextField)Servers.field(f.source, "_password")).setText("sql");
            box.setSelectedIndex(0);
            return null;
        });
        String tip = Gui.onEdt(() -> box.getToolTipText());
        // Selecting ASEONE must put the test server's host and port into the tooltip.
        assertTrue(tip, tip.contains("localhost") && tip.contains(Integer.toString(Servers.port)));
        Gui.click(f.dialog, "OK");
        f.thread.join(20000);
        assertEquals("DBA", f.connectedTo);

        Preferences.save("LDAPSetting", "include", "true");
        Preferences.save("LDAPSetting", "timeout", "5");
        try {
            Form g = new Form().open();
            JComboBox all = Servers.field(g.source, "_serverName");
            // With LDAP included, fromldap is merged in, and the list is sorted with case counted:
            // "A" < "f" < "z".
            assertEquals("[ASEONE, fromldap, zeta]", Gui.onEdt(() -> items(all)).toString());
            g.close();
        } finally {
            // Turning LDAP back off keeps fromldap out of the lists in later tests.
            Preferences.save("LDAPSetting", "include", "false");
        }
    }

    @Test
    public void findShowsTheDiscoveredServersAndFillsTheName() throws Exception {
        useAgent(agentPort);
        Form f = new Form().open();
        Gui.click(f.dialog, "Find...");
        JDialog find = Gui.waitForDialog(Class.forName("com.sybase.ase.logon.FindASEsDialog").asSubclass(JDialog.class), null);
        JTable table = Gui.onEdt(() -> Gui.find(find, JTable.class, null));
        assertEquals(2, (int)Gui.onEdt(() -> table.getRowCount()));
        assertEquals("ASEONE", Gui.onEdt(() -> table.getValueAt(0, 0)));
        assertEquals("Running", Gui.onEdt(() -> table.getValueAt(0, 4)));
        assertEquals("Stopped", Gui.onEdt(() -> table.getValueAt(1, 4)));
        assertEquals("otherhost:4100", Gui.onEdt(() -> table.getValueAt(1, 2)));
        Gui.onEdt(() -> { table.setRowSelectionInterval(1, 1); return null; });
        Gui.click(find, "OK");
        Gui.waitHidden(find);
        // Choosing a row fills the name as host:port, then ";" and the agent's port, here
        // "otherhost:4100;" plus agentPort.
        assertEquals("otherhost:4100;" + agentPort, Gui.onEdt(() -> f.server().getText()));

        Gui.click(f.dialog, "Find...");
        JDialog again = Gui.waitForDialog(Class.forName("com.sybase.ase.logon.FindASEsDialog").asSubclass(JDialog.class), null);
        Gui.onEdt(() -> { Gui.find(again, JTable.class, null).setRowSelectionInterval(0, 0); return null; });
        Gui.click(again, "OK");
        Gui.waitHidden(again);
        // The running row resolves to its name from the interfaces file, ASEONE, and not to its
        // address.
        assertEquals("ASEONE;" + agentPort, Gui.onEdt(() -> f.server().getText()));
        f.close();
    }

    @Test
    public void aCancelledFindLeavesNoEntries() throws Exception {
        // The first service is a bound socket that never answers, so the search stays busy long
        // enough to be cancelled. The agent comes second.
        try (java.net.DatagramSocket silent = new java.net.DatagramSocket(0, java.net.InetAddress.getLoopbackAddress())) {
            Preferences.save("DiscoverySetting", "settings",
                "UDP|localhost|" + silent.getLocalPort() + "\nUDP|localhost|" + agentPort + "\n");
            Form f = new Form().open();
            Gui.click(f.dialog, "Find...");
            Gui.click(Gui.waitForDialog(FindingASEsDialog.class, null), "Cancel");
            Gui.takeErrorDialog("Server Discovery");
            // The 1 s pause lets late replies arrive, and the shared _entries must still be empty
            // afterwards.
            Thread.sleep(1000);
            assertTrue(FindingASEsDialog._entries.isEmpty());
            f.close();
        }
    }

    @Test
    public void reflectionProxyKeepsEachOverloadApart() throws Exception {
        ReflectionProxy text = new ReflectionProxy((Object)"hello");
        // The two overloads are picked by parameter type: indexOf("e") on "hello" gives 1, and
        // indexOf('l') as an int gives 2.
        assertEquals(1, text.invokeMethod("indexOf", new Class[] {String.class}, new Object[] {"e"}));
        assertEquals(2, text.invokeMethod("indexOf", new Class[] {int.class}, new Object[] {(int)'l'}));
    }

    @Test
    public void findReportsAFailedDiscoveryAndAnEmptyOne() throws Exception {
        // freePort closes its socket, so nothing listens on the returned port and discovery must
        // fail with the UDP URL in the message.
        useAgent(Servers.freePort());
        Form f = new Form().open();
        Gui.click(f.dialog, "Find...");
        String failed = Gui.takeErrorDialog("Server Discovery");
        assertTrue(failed, failed.contains("Failed to discover servers using 'UDP://localhost:"));

        useAgent(emptyAgentPort);
        // Only enabled filters are named in the "nothing found" message: the true name filter
        // appears and the false host filter does not.
        Preferences.save("DiscoveryFilter", "filters", "true|name|ase\nfalse|host|x\n");
        Gui.click(f.dialog, "Find...");
        String none = Gui.takeErrorDialog("Server Discovery");
        assertTrue(none, none.contains("UDP://localhost:" + emptyAgentPort) && none.contains("name contains \"ase\"")
            && !none.contains("host contains"));
        // The filter is removed so later finds are not narrowed.
        Preferences.remove("DiscoveryFilter", "filters");
        f.close();
    }

    @Test
    public void settingsDialogSavesWhatTheNextFindUses() throws Exception {
        // Only the old-style key is set, so the settings dialog must show its port after
        // migration, in row 0, column 2.
        Preferences.save("ASEDatabaseSource", "serverDiscovery", "UDP:localhost:" + agentPort);
        Preferences.remove("DiscoverySetting", "settings");
        Form f = new Form().open();
        Gui.click(f.dialog, "Settings...");
        JDialog settings = Gui.waitForDialog(com.sybase.util.ds.ui.SettingsDialog.class, null);
        JTable table = Gui.onEdt(() -> Gui.find(settings, JTable.class, null));
        assertEquals(String.valueOf(agentPort), Gui.onEdt(() -> table.getValueAt(0, 2)));
        Gui.onEdt(() -> { table.setValueAt("1", 0, 2); Gui.find(settings, JCheckBox.class, null).setSelected(true); return null; });
        Gui.click(settings, "OK");
        Gui.waitHidden(settings);
        // Saving writes the edited row in the new format, stores the ticked LDAP box and deletes
        // the old-style key.
        assertEquals("UDP|localhost|1\n", Preferences.load("DiscoverySetting", "settings"));
        assertEquals("true", Preferences.load("LDAPSetting", "include"));
        assertNull(Preferences.load("ASEDatabaseSource", "serverDiscovery"));
        f.close();
        Preferences.save("LDAPSetting", "include", "false");
    }

    @Test
    public void migrationsMoveOldSettingsOnce() throws Exception {
        Preferences.remove("DiscoverySetting", "settings");
        // The old format is a comma-separated list of service:host:port, which must become
        // "UDP|h1|1\nTCP|h2|2\n".
        Preferences.save("ASEDatabaseSource", "serverDiscovery", "UDP:h1:1,TCP:h2:2");
        Preferences.save("ASEDatabaseSource", "ldapInclude", "true");
        Preferences.save("ASEDatabaseSource", "ldapTimeout", "7");
        ASEDatabaseSource.migrateDiscoverySettings();
        ASEDatabaseSource.migrateLDAPSetting();
        assertEquals("UDP|h1|1\nTCP|h2|2\n", Preferences.load("DiscoverySetting", "settings"));
        assertEquals("7", Preferences.load("LDAPSetting", "timeout"));
        // The old LDAP keys are moved to LDAPSetting and then removed.
        assertNull(Preferences.load("ASEDatabaseSource", "ldapInclude"));

        // A second migration must not overwrite the existing new setting with "UDP:h3:3", though
        // the old key is still deleted.
        Preferences.save("ASEDatabaseSource", "serverDiscovery", "UDP:h3:3");
        ASEDatabaseSource.migrateDiscoverySettings();
        assertEquals("UDP|h1|1\nTCP|h2|2\n", Preferences.load("DiscoverySetting", "settings"));
        assertNull(Preferences.load("ASEDatabaseSource", "serverDiscovery"));
        Preferences.save("LDAPSetting", "include", "false");
    }

    @Test
    public void oldSettingsParseAndHostPortRules() {
        OldDiscoverySetting s = new OldDiscoverySetting("TCP:host:4000");
        assertEquals("TCP://host:4000", s.getURL());
        assertEquals("UDP", new OldDiscoverySetting("UDP:ignored:1").service);
        // A UDP setting built from separate parts is expected to have an empty host.
        assertEquals("", new OldDiscoverySetting("UDP", "h", "1").host);
        // The port is appended only when it is numeric, so "x" leaves just "h". An empty host
        // gives "" even with port 5.
        assertEquals("h:5", ASEDatabaseSource.getHostAndPort("h", "5"));
        assertEquals("h", ASEDatabaseSource.getHostAndPort("h", "x"));
        assertEquals("", ASEDatabaseSource.getHostAndPort("", 5));
        // localhost at the test server's port maps back to ASEONE through the interfaces file.
        // Port 1 has no entry, so the result is null.
        assertEquals("ASEONE", ASEDatabaseSource.getClientSideServerName("localhost", Integer.toString(Servers.port)));
        assertNull(ASEDatabaseSource.getClientSideServerName("localhost", "1"));
    }

    @Test
    public void agentPortIsSplitOffTheServerName() throws Exception {
        Form f = new Form().open();
        JButton ok = Gui.onEdt(() -> Gui.find(f.dialog, JButton.class, "OK"));
        Gui.onEdt(() -> {
            ((JTextField)Servers.field(f.source, "_userid")).setText("dba");
            // "ASEONE;4000" splits into the agent port 4000 and the name ASEONE, whose interfaces
            // entry gives the host and port checked below.
            f.server().setText("ASEONE;4000");
            return null;
        });
        assertTrue(Gui.onEdt(() -> ok.isEnabled()));
        ConnectionInfo info = Gui.onEdt(() -> f.source.getConnectionInfo());
        assertEquals("4000", info.rmiPort);
        assertEquals("localhost", info.host);
        assertEquals(Servers.port, info.port);
        // A non-numeric or negative agent port after ";" must disable OK.
        Gui.onEdt(() -> { f.server().setText("ASEONE;x"); return null; });
        assertFalse(Gui.onEdt(() -> ok.isEnabled()));
        Gui.onEdt(() -> { f.server().setText("h:1;-1"); return null; });
        assertFalse(Gui.onEdt(() -> ok.isEnabled()));
        f.close();
    }
}
