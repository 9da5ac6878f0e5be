package com.sybase.asa.logon;

import com.sybase.util.DialogUtils;
import com.sybase.util.ImageUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

/**
 * Lists the database servers that are running, so that one can be chosen. While they are looked
 * up, a "looking for servers" dialog is shown.
 */
public class FindServerDialog extends JDialog implements ActionListener {

    private LogonResourcesBase _res;
    private JTable _table;
    private SybButton _ok, _cancel;
    /**
     * Empty rather than null, so the length check and the table model work before the lookup.
     */
    private String[][] _servers = new String[0][];
    /**
     * The row index into _servers. It stays -1 when nothing was chosen.
     */
    private int _chosen = -1;

    FindServerDialog(JDialog parent) {
        super(parent, true);
        _res = LogonResourcesBase.getBundle();
    }

    /**
     * Looks for the servers, then shows them and waits for the user.
     * @return  true when the user chose a server
     */
    boolean create() {
        // Blocks until the lookup has finished, so the table is built from its result.
        findServers();

        _table = new JTable(new DefaultTableModel(_servers, new String[] {
                _res.get("Name"), _res.get("Address"), _res.get("Port")}) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        BrowseDSNDialog.setInitialColumnWidths(_table);
        // The first server is preselected, so OK at once picks it.
        if (_servers.length > 0) {
            _table.setRowSelectionInterval(0, 0);
        }
        _ok = new SybButton(_res.get("OK"));
        _ok.addActionListener(this);
        _cancel = new SybButton(_res.get("Cancel"));
        _cancel.addActionListener(this);
        BrowseDSNDialog.layOut(this, _table, null, _ok, _cancel);
        setTitle(_res.get("Find Servers"));
        pack();
        setLocationRelativeTo(getParent());
        setVisible(true);

        DialogUtils.removeComponents(this);
        dispose();
        return _chosen != -1;
    }

    /**
     * Shows the "looking for servers" dialog while ASAConnect lists the servers.
     */
    private void findServers() {
        // Modal, so setVisible(true) below blocks until the worker thread hides it.
        final JDialog looking = new JDialog((JDialog)getParent(), _res.get("Find Servers"), true);
        SybLabel label = new SybLabel(_res.get("Looking for servers..."));
        label.setIcon(new ImageIcon(ImageUtils.loadImage(FindServerDialog.class, "findServer.gif")));
        label.setIconTextGap(10);
        label.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        looking.getContentPane().add(label);
        // The user cannot close it. Only the worker's hide ends the wait.
        looking.setDefaultCloseOperation(JDialog.DO_NOTHING_ON_CLOSE);
        looking.pack();
        looking.setLocationRelativeTo(getParent());
        new Thread() {
            public void run() {
                _servers = ASAConnect.findServers();
                // queued, so it runs once the modal dialog is up
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        looking.setVisible(false);
                    }
                });
            }
        }.start();
        looking.setVisible(true);
        looking.dispose();
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _ok) {
            handleOK();
        }
        else {
            setVisible(false);
        }
    }

    private void handleOK() {
        // -1 when no row is selected, and create then returns false.
        _chosen = _table.getSelectedRow();
        setVisible(false);
    }

    String getServerName() {
        // Only valid after create returned true. Column 0 holds the name, 1 the address and 2 the
        // port.
        return _servers[_chosen][0];
    }

    String getHost() {
        return _servers[_chosen][1];
    }
}
