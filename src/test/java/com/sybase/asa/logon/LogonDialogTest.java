/*
 * Tests the dialog built by LogonDialogFactory.create: the choice between stock sources, how OK
 * hands the chosen source to a LogonDialogClient, and a second dialog opened over the first.
 * create is run on its own thread, and each test expects that thread to end once the dialog
 * closes. The class-wide setup gives the tests a fresh empty home folder.
 */
package com.sybase.asa.logon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.nio.file.Files;

import javax.swing.JDialog;
import javax.swing.JTabbedPane;

import org.junit.BeforeClass;
import org.junit.Test;

public class LogonDialogTest {

    @BeforeClass
    public static void home() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
        // Clearing the cached settings makes Preferences reload from the new home.
        Preferences._settings = null;
    }

    /** A client that answers OK with a fixed result and remembers the source it got. */
    static class Client implements LogonDialogClient {
        /**
         * These fields are volatile because handleOK runs on a dialog thread while the test thread
         * polls them.
         */
        volatile boolean answer;
        volatile LogonSource source;
        volatile int calls;

        public boolean handleOK(JDialog dialog, LogonSource s) {
            source = s;
            calls++;
            return answer;
        }
    }

    /**
     * A started thread is returned so the test can join it and check that the dialog has closed.
     */
    static Thread open(LogonSource[] sources, Client client, int options) {
        Thread t = new Thread(() -> LogonDialogFactory.create(null, null, null, sources, 0, client, options));
        t.start();
        return t;
    }

    static LogonSource[] stockSources() {
        return new LogonSource[] {
            LogonDialogFactory.getStockLogonSource(LogonDialogFactory.ASA),
            LogonDialogFactory.getStockLogonSource(LogonDialogFactory.ASE)};
    }

    /**
     * Takes the first child of the content pane as the card container and returns the index of its
     * visible card. It returns -1 if no card is visible.
     */
    static int visibleCard(LogonDialog d) {
        Container cards = (Container)((Container)d.getContentPane()).getComponent(0);
        for (int i = 0; i < cards.getComponentCount(); i++) {
            if (cards.getComponent(i).isVisible()) {
                return i;
            }
        }
        return -1;
    }

    static int tabCount(Component panel) {
        return Gui.find((Container)panel, JTabbedPane.class, null).getTabCount();
    }

    @Test
    public void opensWithBothSourcesAndSwitchesCards() throws Exception {
        LogonSource[] sources = stockSources();
        Thread t = open(sources, new Client(), 0);
        LogonDialog d = Gui.waitForDialog(LogonDialog.class, "Connect");
        DBTypeComboBox combo = Gui.onEdt(() -> Gui.find(d, DBTypeComboBox.class, null));
        assertEquals(2, (int)Gui.onEdt(() -> combo.getItemCount()));
        assertEquals(0, (int)Gui.onEdt(() -> visibleCard(d)));
        // The first stock source's panel has three tabs and the second has two.
        assertEquals(3, (int)Gui.onEdt(() -> tabCount(sources[0].getPanel())));
        assertEquals(2, (int)Gui.onEdt(() -> tabCount(sources[1].getPanel())));

        // Changing the combo selection must switch the visible card and the source the combo
        // reports.
        Gui.onEdt(() -> { combo.setSelectedIndex(1); return null; });
        assertEquals(1, (int)Gui.onEdt(() -> visibleCard(d)));
        assertSame(sources[1], Gui.onEdt(() -> combo.getLogonSource()));

        Gui.click(d, "Cancel");
        t.join(20000);
        assertFalse(t.isAlive());
    }

    @Test
    public void okHandsTheSourceToTheClientAndClosesOnlyWhenItConnected() throws Exception {
        Client client = new Client();
        LogonSource[] sources = stockSources();
        Thread t = open(sources, client, 0);
        LogonDialog d = Gui.waitForDialog(LogonDialog.class, "Connect");

        client.answer = false;
        Gui.click(d, "OK");
        // Polls for up to 100 × 100 ms = 10 s for handleOK to be called. The extra 300 ms lets the
        // dialog finish resetting before its state is checked.
        for (int i = 0; i < 100 && client.calls == 0; i++) Thread.sleep(100);
        assertSame(sources[0], client.source);
        Thread.sleep(300);
        // After a false answer the dialog must stay open, with both buttons re-enabled and the
        // glass pane hidden.
        assertTrue(Gui.onEdt(() -> d.isShowing() && Gui.find(d, com.sybase.util.SybButton.class, "OK").isEnabled()
            && Gui.find(d, com.sybase.util.SybButton.class, "Cancel").isEnabled() && !d.getGlassPane().isVisible()));

        client.answer = true;
        Gui.click(d, "OK");
        t.join(20000);
        assertFalse(t.isAlive());
        assertEquals(2, client.calls);
    }

    @Test
    public void aSecondDialogOverTheFirstLeavesTheFirstItsClient() throws Exception {
        // On its first call the outer client opens a second dialog owned by the first and answers
        // false. On its second call it answers true, which closes the first dialog.
        Client outer = new Client() {
            public boolean handleOK(JDialog dialog, LogonSource s) {
                if (calls++ == 0) {
                    LogonDialogFactory.create(dialog, "Second", null, stockSources(), 0, new Client(), 0);
                    return false;
                }
                return true;
            }
        };
        Thread t = open(stockSources(), outer, 0);
        LogonDialog d = Gui.waitForDialog(LogonDialog.class, "Connect");
        Gui.click(d, "OK");
        LogonDialog second = Gui.waitForDialog(LogonDialog.class, "Second");
        // The dialog passed to handleOK becomes the owner of the second dialog.
        assertSame(d, second.getOwner());
        Gui.click(second, "Cancel");
        Gui.waitHidden(second);

        Gui.click(d, "OK");
        t.join(20000);
        assertFalse(t.isAlive());
        // The inner dialog had its own Client, so only the outer client's two OK presses are
        // counted.
        assertEquals(2, outer.calls);
    }
}
