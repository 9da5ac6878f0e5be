/*
 * Tests the data-source browse, find-server, database-file and help dialogs that open from the
 * form of AsaConnectTest.Form, and how remembered entries and profile choices change that form. A
 * test opens a form and fills its private fields through the callback given to open. It presses a
 * button that opens a modal dialog through Gui.later, so the test thread stays free. It then waits
 * for the child dialog by exact class and title, works it on the event dispatch thread, and reads
 * the result back through Servers.field. All tests share the temporary directory, server and
 * preferences set up by Servers.start.
 */
package com.sybase.asa.logon;

import static com.sybase.asa.logon.AsaConnectTest.select;
import static com.sybase.asa.logon.AsaConnectTest.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sybase.util.MemoryComboBox;

import java.io.File;
import java.io.FileWriter;
import java.util.Properties;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import javax.swing.JTabbedPane;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.ServerRegistry;

/** ASADatabaseSource's helper dialogs: data sources, find server, file browsing, help. */
public class HelperDialogsTest {

    /**
     * Servers.start runs first, so Servers.dir exists before the two ini files are written into it
     * and the two properties are pointed at them.
     */
    @BeforeClass
    public static void setUp() throws Exception {
        Servers.start();
        File user = new File(Servers.dir, "user.ini");
        FileWriter w = new FileWriter(user);
        // The user file and the system file both list "mine", so the browse test can check that a
        // name found in both files is counted once.
        w.write("[ODBC Data Sources]\nmine=Adaptive Server Anywhere 9.0\nother=PostgreSQL\n");
        w.close();
        File sys = new File(Servers.dir, "sys");
        sys.mkdir();
        w = new FileWriter(new File(sys, "odbc.ini"));
        w.write("[ODBC Data Sources]\nshared=Adaptive Server Anywhere 9.0\nmine=Adaptive Server Anywhere 9.0\n");
        w.close();
        System.setProperty("ODBCINI", user.getPath());
        System.setProperty("ODBCSYSINI", sys.getPath());
    }

    /**
     * Only reads the private field. Callers wrap it in Gui.onEdt or Gui.later because they go on
     * to query or click the button.
     */
    static JButton button(AsaConnectTest.Form f, String field) throws Exception {
        return Servers.field(f.source, field);
    }

    @Test
    public void browseListsTheDataSourcesAndFillsTheField() throws Exception {
        AsaConnectTest.Form f = new AsaConnectTest.Form().open(s -> set(s, "_dsn", "before"));
        // The browse button starts disabled and is enabled only after the _dsnProfile choice is
        // selected.
        assertFalse(Gui.onEdt(() -> button(f, "_browseDSN").isEnabled()));
        Gui.onEdt(() -> { select(f.source, "_dsnProfile"); return null; });
        assertTrue(Gui.onEdt(() -> button(f, "_browseDSN").isEnabled()));

        // doClick opens a modal dialog, so it is queued with Gui.later. Gui.onEdt would block the
        // test thread inside invokeAndWait until the dialog closed. The checked exception from
        // button is rewrapped because a Runnable cannot throw it.
        Gui.later(() -> { try { button(f, "_browseDSN").doClick(); } catch (Exception e) { throw new RuntimeException(e); } });
        BrowseDSNDialog browse = Gui.waitForDialog(BrowseDSNDialog.class, "Data Source Names");
        // With null text, find returns the first JTable in the dialog, searching depth first.
        JTable table = Gui.onEdt(() -> Gui.find(browse, JTable.class, null));
        assertEquals(2, (int)Gui.onEdt(() -> table.getRowCount()));
        // After the checkbox is ticked the test expects three rows: "mine", "other" and "shared",
        // with "other" at row 1 and "shared" at row 2. "mine", which is in both files, appears
        // only once.
        Gui.onEdt(() -> { Gui.find(browse, JCheckBox.class, null).doClick(); return null; });
        assertEquals(3, (int)Gui.onEdt(() -> table.getRowCount()));
        assertEquals("other", Gui.onEdt(() -> table.getValueAt(1, 0)));
        Gui.onEdt(() -> { table.setRowSelectionInterval(2, 2); return null; });
        Gui.click(browse, "OK");
        Gui.waitHidden(browse);
        MemoryComboBox dsn = Servers.field(f.source, "_dsn");
        // OK copies the selected row's name into _dsn and replaces the "before" value set when the
        // form opened.
        assertEquals("shared", Gui.onEdt(() -> dsn.getValue()));

        Gui.later(() -> { try { button(f, "_browseDSN").doClick(); } catch (Exception e) { throw new RuntimeException(e); } });
        BrowseDSNDialog again = Gui.waitForDialog(BrowseDSNDialog.class, "Data Source Names");
        // Cancel must leave _dsn as the previous OK set it.
        Gui.click(again, "Cancel");
        Gui.waitHidden(again);
        assertEquals("shared", Gui.onEdt(() -> dsn.getValue()));
        f.cancel();
    }

    /**
     * "gone" is in neither ini file and gone.dsn is never created, so the test expects the form to
     * drop both stale entries when it opens. That leaves "mine;shared" and the single kept path.
     */
    @Test
    public void rememberedDataSourcesAndFilesThatAreGoneAreDropped() throws Exception {
        File kept = new File(Servers.dir, "kept.dsn");
        // The file must really exist on disk to be kept.
        kept.createNewFile();
        // Both lists are saved before the form opens, because the assertions check their state
        // right after open.
        Preferences.save("ASADatabaseSource", "DSN", "gone;mine;shared");
        Preferences.save("ASADatabaseSource", "FDSN", kept.getPath() + ";" + new File(Servers.dir, "gone.dsn").getPath());
        AsaConnectTest.Form f = new AsaConnectTest.Form().open(s -> {});
        MemoryComboBox dsn = Servers.field(f.source, "_dsn");
        MemoryComboBox fdsn = Servers.field(f.source, "_fdsn");
        assertEquals("mine;shared", Gui.onEdt(() -> dsn.getAllValuesAsString()));
        assertEquals(kept.getPath(), Gui.onEdt(() -> fdsn.getAllValuesAsString()));
        f.cancel();
    }

    @Test
    public void choosingAProfileClearsTheServerFields() throws Exception {
        AsaConnectTest.Form f = new AsaConnectTest.Form().open(s -> {
            set(s, "_serverName", "srv");
            set(s, "_databaseFile", "x.db");
            // The callback cannot throw checked exceptions, so the reflective lookup is rewrapped.
            try { ((JCheckBox)Servers.field(s, "_searchNetwork")).setSelected(true); } catch (Exception e) { throw new RuntimeException(e); }
        });
        Gui.onEdt(() -> { select(f.source, "_fdsnProfile"); return null; });
        MemoryComboBox server = Servers.field(f.source, "_serverName");
        MemoryComboBox file = Servers.field(f.source, "_databaseFile");
        JCheckBox network = Servers.field(f.source, "_searchNetwork");
        // The two values are joined, so "" shows that both the server name and the database file
        // were cleared.
        assertEquals("", Gui.onEdt(() -> server.getValue() + file.getValue()));
        assertFalse(Gui.onEdt(() -> network.isSelected()));
        // Choosing _noProfile after a server name is set must keep that name: only the profile
        // choice clears the server fields.
        Gui.onEdt(() -> { set(f.source, "_serverName", "srv"); select(f.source, "_noProfile"); return null; });
        assertEquals("srv", Gui.onEdt(() -> server.getValue()));
        f.cancel();
    }

    /**
     * Writes a second registry entry, "elsewhere", at the same host and port as testsrv, so the
     * find dialog lists two names for one running server. The loop picks each name in turn. The
     * finally block deletes the entry so other tests see only testsrv.
     */
    @Test
    public void findListsTheRunningServersAndTicksSearchNetworkForAnotherHost() throws Exception {
        Properties remote = new Properties();
        remote.setProperty(ServerRegistry.NAME, "elsewhere");
        remote.setProperty(ServerRegistry.HOST, "localhost");
        remote.setProperty(ServerRegistry.PORT, Integer.toString(Servers.port));
        FileWriter w = new FileWriter(new File(ServerRegistry.getFolder(), "elsewhere.server"));
        remote.store(w, null);
        w.close();
        try {
            AsaConnectTest.Form f = new AsaConnectTest.Form().open(s -> {});
            for (String name : new String[] {"testsrv", "elsewhere"}) {
                Gui.later(() -> { try { button(f, "_findServer").doClick(); } catch (Exception e) { throw new RuntimeException(e); } });
                FindServerDialog find = Gui.waitForDialog(FindServerDialog.class, "Find Servers");
                JTable table = Gui.onEdt(() -> Gui.find(find, JTable.class, null));
                // The result is -1 when the name is not listed. The getValueAt call that follows
                // then throws, so a missing server fails the test.
                int row = Gui.onEdt(() -> {
                    for (int i = 0; i < table.getRowCount(); i++) if (name.equals(table.getValueAt(i, 0))) return i;
                    return -1;
                });
                // Column 2 of the find table holds the port.
                assertEquals(Integer.toString(Servers.port), Gui.onEdt(() -> table.getValueAt(row, 2)));
                Gui.onEdt(() -> { table.setRowSelectionInterval(row, row); return null; });
                Gui.click(find, "OK");
                Gui.waitHidden(find);
                MemoryComboBox server = Servers.field(f.source, "_serverName");
                JCheckBox network = Servers.field(f.source, "_searchNetwork");
                assertEquals(name, Gui.onEdt(() -> server.getValue()));
                // For testsrv the expected value is false, so search-network stays unticked. For
                // elsewhere it is true and the box is ticked.
                assertEquals(name.equals("elsewhere"), Gui.onEdt(() -> network.isSelected()));
            }
            f.cancel();
        } finally {
            new File(ServerRegistry.getFolder(), "elsewhere.server").delete();
        }
    }

    @Test
    public void databaseFileBrowseFiltersDbFilesAndEnablesTheKey() throws Exception {
        File db = new File(Servers.dir, "chosen.db");
        db.createNewFile();
        AsaConnectTest.Form f = new AsaConnectTest.Form().open(s -> {});
        // The key field stays disabled until a database file has been chosen.
        assertFalse(Gui.onEdt(() -> ((java.awt.Component)Servers.field(f.source, "_databaseKey")).isEnabled()));
        Gui.later(() -> { try { button(f, "_browseDatabaseFile").doClick(); } catch (Exception e) { throw new RuntimeException(e); } });
        JDialog chooserDialog = Gui.waitForDialog(JDialog.class, "Database File");
        JFileChooser chooser = Gui.onEdt(() -> Gui.find(chooserDialog, JFileChooser.class, null));
        // The chooser's filter must accept chosen.db and reject user.ini.
        assertTrue(Gui.onEdt(() -> chooser.getFileFilter().accept(db) && !chooser.getFileFilter().accept(new File(Servers.dir, "user.ini"))));
        // Selecting the file and approving it happen in one event-dispatch call, so the chooser
        // closes just as it would after a user's pick.
        Gui.onEdt(() -> { chooser.setSelectedFile(db); chooser.approveSelection(); return null; });
        Gui.waitHidden(chooserDialog);
        MemoryComboBox file = Servers.field(f.source, "_databaseFile");
        assertEquals(db.getPath(), Gui.onEdt(() -> file.getValue()));
        assertTrue(Gui.onEdt(() -> ((java.awt.Component)Servers.field(f.source, "_databaseKey")).isEnabled()));
        // The chosen file's parent folder is remembered under lastDBFFolder.
        assertEquals(Servers.dir.getPath(), Preferences.load("ASADatabaseSource", "lastDBFFolder"));
        f.cancel();
    }

    @Test
    public void helpShowsTheCurrentTabsPageOrSaysItCouldNot() throws Exception {
        AsaConnectTest.Form f = new AsaConnectTest.Form();
        // The help location is set on the source before the dialog opens.
        f.source.setHelpFileLocation(new File("example/help.zip"));
        f.open(s -> {});
        JTabbedPane tabs = Servers.field(f.source, "_tabbedPane");
        // Selecting tab index 1 must show the page named ..._PAGE_2, so pages are counted from 1
        // while tabs are counted from 0.
        Gui.onEdt(() -> { tabs.setSelectedIndex(1); return null; });
        Gui.click(f.dialog, "Help");
        JDialog help = Gui.waitForDialog(JDialog.class, "dbma");
        JEditorPane page = Gui.onEdt(() -> Gui.find(help, JEditorPane.class, null));
        assertEquals("HELP_ASA_DB_SRC_PAGE_2", Gui.onEdt(() -> page.getName()));
        assertTrue(Gui.onEdt(() -> page.getText()).contains("Database"));
        // The help window is hidden directly because the test presses no button in it.
        Gui.onEdt(() -> { help.setVisible(false); return null; });
        f.cancel();

        AsaConnectTest.Form missing = new AsaConnectTest.Form();
        missing.source.setHelpFileLocation(new File(Servers.dir, "nohelp.zip"));
        missing.open(s -> {});
        Gui.click(missing.dialog, "Help");
        // takeErrorDialog reads all text fields of the error dialog, presses OK and waits for the
        // dialog to hide.
        String shown = Gui.takeErrorDialog("Connect");
        // The error text must name the missing nohelp.zip.
        assertTrue(shown, shown.contains("Help could not be displayed.") && shown.contains("nohelp.zip"));
        missing.cancel();
    }
}
