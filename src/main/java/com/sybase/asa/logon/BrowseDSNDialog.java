/*
 * Shows a modal chooser that lists ODBC data source names read from two registry hives and returns
 * the user's pick. create builds the widgets and hands them to the shared layOut helper. It then
 * fills the table and blocks in setVisible until OK, Cancel, Escape or a double click hides the
 * dialog; only after that does it dispose and report whether a name was chosen. The check box
 * refills the table and keeps the current selection. By default it hides every source whose driver
 * differs from the one that ConnectionInfo.getURL names for the ODBC bridge. layOut and
 * setInitialColumnWidths are static so FindServerDialog can build the same kind of chooser.
 */
package com.sybase.asa.logon;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.win32.Registry;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumn;

/**
 * Lists the ODBC data sources of the user and of the system, so that one can be chosen.
 */
public class BrowseDSNDialog extends JDialog implements ActionListener {

    /**
     * Under each hive, this key's value names are the data source names and its values are their
     * driver names, as fillTable reads them.
     */
    private static final String DATA_SOURCES_KEY =
        "SOFTWARE\\ODBC\\ODBC.INI\\ODBC Data Sources";

    private LogonResourcesBase _res;
    private JTable _table;
    private SybCheckBox _showOnlyASA;
    private SybButton _ok, _cancel;
    /**
     * _dsn holds the chosen name. _chosen is set only by handleOK, so Cancel and Escape leave it
     * false.
     */
    private String _dsn = null;
    private boolean _chosen = false;

    public BrowseDSNDialog(JDialog parent) {
        // Modal over the parent, so setVisible(true) in create blocks until actionPerformed hides
        // the dialog.
        super(parent, true);
        _res = LogonResourcesBase.getBundle();
    }

    /**
     * Shows the list and waits for the user.
     * @param currentDSN  the data source to select first, or null
     * @return            true when the user chose a data source
     */
    public boolean create(String currentDSN) {
        setTitle(_res.get("Data Source Names"));

        _table = new JTable();
        // Checked at the start, so the first fill shows only sources of the default driver.
        _showOnlyASA = new SybCheckBox(_res.get("Show only ASA data sources"), true);
        _showOnlyASA.addActionListener(this);
        _ok = new SybButton(_res.get("OK"));
        _ok.addActionListener(this);
        _cancel = new SybButton(_res.get("Cancel"));
        _cancel.addActionListener(this);
        layOut(this, _table, _showOnlyASA, _ok, _cancel);

        // Filled after the check box exists because fillTable reads its state; currentDSN is
        // selected only if it passes the filter.
        fillTable(currentDSN);
        pack();
        setLocationRelativeTo(getParent());
        // Blocks here. The lines below run once OK, Cancel or Escape has hidden the dialog.
        setVisible(true);

        DialogUtils.removeComponents(this);
        dispose();
        return _chosen;
    }

    /**
     * Lays out a chooser dialog: the single-selection table, below it the extra component (or
     * null) at the left and OK and Cancel at the right. A double click on a row presses OK,
     * Escape presses Cancel.
     */
    static void layOut(JDialog dialog, final JTable table, JComponent extra,
                       final SybButton ok, final SybButton cancel) {
        // Single selection makes getSelectedRow the one chosen row. Reordering is off because
        // getSelectedDSN reads the name from view column 0.
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        table.setShowGrid(false);
        table.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // The row check keeps a double click with nothing selected from pressing OK.
                if (e.getClickCount() == 2 && table.getSelectedRow() != -1) {
                    ok.doClick();
                }
            }
        });
        // Enter presses OK through the default button. Escape is bound with
        // WHEN_IN_FOCUSED_WINDOW, so it works whichever child has focus.
        dialog.getRootPane().setDefaultButton(ok);
        dialog.getRootPane().registerKeyboardAction(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    cancel.doClick();
                }
            },
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
        DialogUtils.makeComponentsSameWidth(new JComponent[] {ok, cancel});

        JPanel buttons = new JPanel();
        buttons.setLayout(new BoxLayout(buttons, BoxLayout.X_AXIS));
        if (extra != null) {
            buttons.add(extra);
        }
        // Glue pushes OK and Cancel to the right edge and leaves the extra component, if any, at
        // the left.
        buttons.add(Box.createHorizontalGlue());
        buttons.add(ok);
        buttons.add(Box.createHorizontalStrut(5));
        buttons.add(cancel);

        JPanel panel = new JPanel(new BorderLayout(0, 10));
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        panel.add(new JScrollPane(table), BorderLayout.CENTER);
        panel.add(buttons, BorderLayout.SOUTH);
        dialog.getContentPane().add(panel);
    }

    /**
     * @return  the chosen data source
     */
    public String getDSN() {
        return _dsn;
    }

    public void actionPerformed(ActionEvent e) {
        if (e.getSource() == _ok) {
            handleOK();
        }
        else if (e.getSource() == _showOnlyASA) {
            // Refilling with the selected name keeps that row selected if it passes the new
            // filter.
            fillTable(getSelectedDSN());
        }
        else {
            // Cancel, and Escape through cancel.doClick, only hide the dialog, so _chosen stays
            // false.
            setVisible(false);
        }
    }

    private void handleOK() {
        _dsn = getSelectedDSN();
        // OK with no row selected still closes the dialog but counts as no choice.
        _chosen = _dsn != null;
        setVisible(false);
    }

    private String getSelectedDSN() {
        int row = _table.getSelectedRow();
        // Column 0 holds the name; -1 means no row is selected.
        return row == -1 ? null : (String)_table.getValueAt(row, 0);
    }

    /**
     * Lists the data sources of hive 0 and then hive 1, a name once, and selects dsn.
     */
    private void fillTable(String dsn) {
        String asaDriver = getDefaultDriver();
        // names mirrors rows in the same order, so names.indexOf gives the row to select.
        Vector names = new Vector();
        Vector rows = new Vector();
        // Hive 0 is read first, so its entry wins when both hives define a name.
        for (int hive = 0; hive <= 1; hive++) {
            String[] valueNames = Registry.getValueNames(hive, DATA_SOURCES_KEY);
            for (int i = 0; i < valueNames.length; i++) {
                String driver = Registry.getValue(hive, DATA_SOURCES_KEY, valueNames[i]);
                // A name already listed is skipped. With the filter on, a source stays only if its
                // driver equals the default driver ignoring case; equalsIgnoreCase is false for a
                // null driver.
                if (names.contains(valueNames[i]) ||
                    (_showOnlyASA.isSelected() && !asaDriver.equalsIgnoreCase(driver))) {
                    continue;
                }
                names.add(valueNames[i]);
                Vector row = new Vector();
                row.add(valueNames[i]);
                row.add(driver);
                rows.add(row);
            }
        }
        Vector columns = new Vector();
        columns.add(_res.get("Name"));
        columns.add(_res.get("Driver"));
        // Cells are read-only. Each refill sets a new model, which drops the old selection, so the
        // selection is set again below.
        _table.setModel(new DefaultTableModel(rows, columns) {
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        });
        // Widths are measured from the new model's cells, so they are set after it is in place.
        setInitialColumnWidths(_table);
        // Example: names [a, b] and dsn "b" select row 1. A dsn that was filtered out gives -1,
        // and no row is selected.
        int selected = dsn == null ? -1 : names.indexOf(dsn);
        if (selected != -1) {
            _table.setRowSelectionInterval(selected, selected);
        }
    }

    /**
     * The ODBC driver that ConnectionInfo.getURL names when no data source is given.
     */
    private static String getDefaultDriver() {
        ConnectionInfo info = new ConnectionInfo();
        // No data source is set, so the bridge URL names a driver instead. The text between
        // "driver=" and the next DELIMITER is cut out; for jdbc:odbc:driver=X;Links=... this gives
        // X.
        info.jdbcDriver = JDBCDrivers.JDBC_ODBC;
        String url = info.getURL();
        int start = url.indexOf("driver=") + "driver=".length();
        return url.substring(start, url.indexOf(ConnectionInfo.DELIMITER, start));
    }

    /**
     * Makes each column as wide as its header and its widest cell.
     */
    public static void setInitialColumnWidths(JTable table) {
        for (int col = 0; col < table.getColumnCount(); col++) {
            TableColumn column = table.getColumnModel().getColumn(col);
            TableCellRenderer header = table.getTableHeader().getDefaultRenderer();
            // The header is measured through the header's default renderer and each cell through
            // its own renderer, and the widest preferred width is kept.
            int width = header.getTableCellRendererComponent(table, column.getHeaderValue(),
                false, false, -1, col).getPreferredSize().width;
            for (int row = 0; row < table.getRowCount(); row++) {
                Component c = table.getCellRenderer(row, col).getTableCellRendererComponent(
                    table, table.getValueAt(row, col), false, false, row, col);
                width = Math.max(width, c.getPreferredSize().width);
            }
            // 10 pixels of room are added. Example: a header 40 wide and a widest cell of 120 give
            // 130.
            column.setPreferredWidth(width + 10);
        }
    }
}
