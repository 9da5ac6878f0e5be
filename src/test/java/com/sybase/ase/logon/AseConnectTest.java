/*
 * Connects through the stock ASEDatabaseSource to the server from Servers.start and drives the
 * dialog through the source's private fields. It checks OK's enabled state and the server tooltip
 * after each edit. The client connects, records the reported user name and closes the connection.
 * It answers false when connect returns null, so the dialog then stays open. The dialog runs on
 * its own thread, so joining that thread shows that OK closed it.
 */
package com.sybase.ase.logon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sybase.asa.logon.Gui;
import com.sybase.asa.logon.LogonDialogClient;
import com.sybase.asa.logon.LogonDialogFactory;
import com.sybase.asa.logon.LogonSource;
import com.sybase.asa.logon.Servers;

import java.sql.Connection;
import java.util.ArrayList;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/** ASEDatabaseSource connecting to the database server stand-in, driven through the dialog. */
public class AseConnectTest {

    @BeforeClass
    public static void server() throws Exception {
        Servers.start();
    }

    @Test
    public void connectsToHostAndPortWithCharsetAndLanguageOnceTheFormIsValid() throws Exception {
        ASEDatabaseSource source = (ASEDatabaseSource)LogonDialogFactory.getStockLogonSource(LogonDialogFactory.ASE);
        String[] connected = new String[1];
        LogonDialogClient client = (JDialog dialog, LogonSource s) -> {
            // A null connection means the attempt failed, and answering false keeps the dialog
            // open for another try.
            Connection c = s.connect(new ArrayList());
            if (c == null) {
                return false;
            }
            try {
                connected[0] = c.getMetaData().getUserName();
                c.close();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            return true;
        };
        Thread t = new Thread(() -> LogonDialogFactory.create(null, null, null,
            new LogonSource[] {source}, 0, client, 0));
        t.start();
        // The dialog class is loaded by name and narrowed to a JDialog subclass, because
        // waitForDialog matches the exact class.
        JDialog d = Gui.waitForDialog(Class.forName("com.sybase.asa.logon.LogonDialog")
            .asSubclass(JDialog.class), "Connect");
        JTextField user = Servers.field(source, "_userid");
        JTextField server = Servers.field(source, "_serverNameTextField");
        JComboBox serverBox = Servers.field(source, "_serverName");
        JButton ok = Gui.onEdt(() -> Gui.find(d, JButton.class, "OK"));

        // An empty user ID keeps OK disabled even with a valid host:port.
        Gui.onEdt(() -> { user.setText(""); server.setText("localhost:" + Servers.port); return null; });
        assertFalse(Gui.onEdt(() -> ok.isEnabled()));
        // A host without a port also keeps OK disabled, and the tooltip then shows the
        // INVALID_SERVER_NAME message.
        Gui.onEdt(() -> { user.setText("dba"); server.setText("localhost"); return null; });
        assertFalse(Gui.onEdt(() -> ok.isEnabled()));
        assertEquals(ASEResourcesBase.getBundle().get("INVALID_SERVER_NAME"), Gui.onEdt(() -> serverBox.getToolTipText()));

        Gui.onEdt(() -> {
            ((JTextField)Servers.field(source, "_password")).setText("sql");
            // The part after ";" is a second port, and the tooltip must list the host, the server
            // port and 4950.
            server.setText("localhost:" + Servers.port + ";4950");
            ((JComboBox)Servers.field(source, "_characterSet")).setSelectedItem("utf8");
            ((JComboBox)Servers.field(source, "_language")).setSelectedIndex(2);
            return null;
        });
        assertTrue(Gui.onEdt(() -> ok.isEnabled()));
        String tip = Gui.onEdt(() -> serverBox.getToolTipText());
        assertTrue(tip, tip.contains("localhost") && tip.contains(Integer.toString(Servers.port)) && tip.contains("4950"));

        Gui.click(d, "OK");
        // The wait is longer here because OK makes a real connection before the dialog closes.
        t.join(30000);
        assertFalse(t.isAlive());
        // The user was typed as "dba", and the server must report it as "DBA".
        assertEquals("DBA", connected[0]);
    }
}
