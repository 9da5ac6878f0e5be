/*
 * Modal dialog that lets the user pick one server, from a sorted table, found by discovery over
 * the given settings. Building the UI runs a FindingASEsDialog, which blocks until discovery ends,
 * and then fills the table from the shared static set that discovery filled. create shows the
 * dialog modally and, once handleOK or handleCancel hides it, strips the UI and returns whether a
 * row was chosen. The choice is then read through getServerName and getASEHostInfo, and
 * foundNoServers reports the case where no entries came back.
 */
package com.sybase.ase.logon;

import com.sybase.asa.logon.BrowseDSNDialog;
import com.sybase.asa.logon.LogonImages;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeSet;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

class FindASEsDialog
    extends JDialog
    implements ActionListener
{
    private static final String ESCAPE_ACTION = "Escape";
    private static final String TAB_ACTION = "Tab";
    private static final String BACKTAB_ACTION = "BackTab";

    /**
     * The settings to search; their order also sets the order of the URLs in the title.
     */
    private DiscoverySettingProxy[] _settings;
    /**
     * When true, the title gets the FILTERS_APPLIED text appended.
     */
    private boolean _hasFilters;
    
    /**
     * Result of create; only handleOK with a selected row sets it to true.
     */
    private boolean _retcode;
    /**
     * Written only when discovery returns no entries; it copies FindingASEsDialog.getDiscovered at
     * that point.
     */
    private boolean _foundNoServers;
    private String _serverName;
    private ASEHostInformation _ASEHostInfo = null;
    private JTable _serverList = null;
    private SybButton _ok = null;
    private SybButton _cancel = null;
    private SybButton _help = null;

    FindASEsDialog(ASEDatabaseSource parent, DiscoverySettingProxy[] settings, boolean hasFilters)
    {
        // The dialog is a modal child of the parent's dialog, so setVisible(true) in create blocks
        // until the dialog is hidden.
        super(parent.getParentDialog(), true);
        
        _settings = settings;
        _hasFilters = hasFilters;
    }

    boolean create()
    {
        _retcode = false;
        // createUI returns false when discovery yields no rows, so the dialog is never shown,
        // destroyUI still runs, and create returns false.
        setVisible(createUI());
        destroyUI();
        return _retcode;
    }
        
    boolean foundNoServers()
    {
        return _foundNoServers;
    }
    
    String getServerName()
    {
        return _serverName;
    }

    ASEHostInformation getASEHostInfo()
    {
        return _ASEHostInfo;
    }
    
    private boolean createUI()
    {
        ASEResourcesBase res = ASEDatabaseSource._res;

        /* create the table */
        _serverList = new JTable( new MyTableModel() )
        {
            // override the prepare renderer method so that each cell
            // displays its entire text in a popup on a mouse hover
            public final Component prepareRenderer(TableCellRenderer renderer, int row, int column)
            {
                Component c = super.prepareRenderer(renderer, row, column);
                if (c instanceof JComponent)
                {
                    JComponent jc = (JComponent)c;
                    // Column 1 shows the version text from getValueAt, but its tooltip uses the
                    // row's versionString field; every other column's tooltip is the text it
                    // displays.
                    if (column == 1)
                        jc.setToolTipText(((MyTableModel)getModel()).getRowObject(row).versionString);
                    else
                        jc.setToolTipText( (String)getValueAt(row, column) );
                }
                return c;            
            }
        };

        /* We don't allow tables to be reordered. */
        _serverList.getTableHeader().setReorderingAllowed(false);

        /* Turn off the table lines. */
        _serverList.setShowVerticalLines(false);
        _serverList.setShowHorizontalLines(false);

        // The viewport is 600 pixels wide and eight rows high; with a row height of 16 and a
        // margin of 1, that is 8 × 17 = 136 pixels.
        _serverList.setPreferredScrollableViewportSize(new Dimension(600, (_serverList.getRowHeight()+_serverList.getRowMargin())*8));

        CellRenderer cellRenderer = new CellRenderer();
        // Registering for Object.class covers every column, because
        // AbstractTableModel.getColumnClass returns Object for every column.
        _serverList.setDefaultRenderer(Object.class, cellRenderer);

        /* Just make it single select. */
        _serverList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        /* Populate the service list */
        if (!fillServerList())
            return false;

        // Runs only after the model holds the discovered rows, because a failed fill has already
        // returned.
        BrowseDSNDialog.setInitialColumnWidths(_serverList);

        /* add the table to the panel */
        JScrollPane scrollpane = new JScrollPane(_serverList);
        // Painting the viewport in the table's background stops the empty area below the last row
        // from showing a different colour.
        scrollpane.getViewport().setBackground(_serverList.getBackground());

        // Drops JTable's F2 binding, which would otherwise start editing a cell.
        _serverList.unregisterKeyboardAction(
            KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0) );

        // Enter and Escape on the focused table act as OK and Cancel; otherwise JTable would use
        // Enter to move the selection to the next row.
        _serverList.registerKeyboardAction(
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    handleOK();
                }
            },
            KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0),
            JComponent.WHEN_FOCUSED);

        _serverList.registerKeyboardAction(
            new ActionListener()
            {
                public void actionPerformed(ActionEvent e)
                {
                    handleCancel();
                }
            },
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
            JComponent.WHEN_FOCUSED);

        // Tab and Shift+Tab are sent to actionPerformed under their command strings, so they move
        // focus to OK or Cancel instead of stepping between cells.
        _serverList.registerKeyboardAction(this, TAB_ACTION,
            KeyStroke.getKeyStroke(KeyEvent.VK_TAB, 0),
            JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        _serverList.registerKeyboardAction(this, BACKTAB_ACTION,
            KeyStroke.getKeyStroke(KeyEvent.VK_TAB, InputEvent.SHIFT_MASK),
            JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);

        _serverList.addMouseListener(new MouseAdapter()
        {
            public final void mouseClicked(MouseEvent e)
            {
                // A double click runs OK on the row that its first click has just selected.
                if (e.getClickCount() == 2)
                    handleOK();
            }
        });

        /* add the scrollpane to the panel */
        JPanel panel = new JPanel();
        panel.setOpaque(true);
        panel.setLayout(new BoxLayout (panel, BoxLayout.Y_AXIS));
        panel.setBackground(SystemColor.window);
        panel.add(scrollpane);

        /* create the buttons */
        _ok = new SybButton(res.get("OK"));
        _ok.addActionListener(this);
        // As the default button, OK also fires when Enter is pressed on a component that does not
        // consume it.
        getRootPane().setDefaultButton(_ok);
        _cancel = new SybButton(res.get("Cancel"));
        _cancel.addActionListener(this);
        _help = new SybButton(res.get("Help"));
        _help.addActionListener(this);
        
        // Escape anywhere in the window reaches actionPerformed as ESCAPE_ACTION and cancels.
        getRootPane().registerKeyboardAction(this, ESCAPE_ACTION,
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
            JComponent.WHEN_IN_FOCUSED_WINDOW);

        /* make the buttons the same width */
        DialogUtils.makeComponentsSameWidth(new JComponent[] {_ok, _cancel});

        /* create the base panel and lay out the whole dialog */
        BasePanel basePanel = new BasePanel("");
        // Row 0 spans four grid columns and takes all the extra space. In row 1, glue in column 0
        // pushes OK and Cancel to the right, into columns 1 and 2.
        basePanel.add(panel, 0, 0, 4, 1, 1.0, 1.0, 
                GridBagConstraints.WEST, GridBagConstraints.BOTH,
                BasePanel.INSETS_NONE,
                0, 0);
        basePanel.add(Box.createHorizontalGlue(), 0, 1, 1, 1, 1.0, 0,
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                BasePanel.INSETS_NONE,
                0, 0);
        basePanel.add(_ok, 1, 1, 1, 1, 0, 0,
                GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
                BasePanel.INSETS,
                0, 0);
        basePanel.add(_cancel, 2, 1, 1, 1, 0, 0,
                GridBagConstraints.NORTHEAST, GridBagConstraints.NONE,
                BasePanel.INSETS,
                0, 0);
        getContentPane().add(basePanel);

        // For two settings and separator ", " the title receives "urlA, urlB".
        String title = res.getFormatted("FIND_SERVERS", getDiscoveryURLs(", "));
        if (_hasFilters)
            title += " " + res.get("FILTERS_APPLIED");
        setTitle(title);

        pack();
        setResizable(true);

        setLocationRelativeTo(getParent());
        return true;
    }

    /**
     * The separator goes only between URLs: one setting gives just its URL, and an empty array
     * gives an empty string.
     */
    String getDiscoveryURLs(String separator)
    {
        String result = "";
        String delimiter = "";

        for (int i=0; i < _settings.length; i++) {
            DiscoverySettingProxy setting = _settings[i];
            result += delimiter + setting.getURL();
            delimiter = separator;
        }

        return result;
    }

    private void destroyUI()
    {
        // Undoes the default-button and Escape bindings made on the root pane in createUI before
        // DialogUtils removes the components.
        getRootPane().setDefaultButton(null);
        if (_ok != null) {
            _ok.removeActionListener(this);
            _ok.unregisterKeyboardAction(
                KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false) );
            _ok = null;
        }
        getRootPane().unregisterKeyboardAction(
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false) );
        if (_cancel != null) {
            _cancel.removeActionListener(this);
            _cancel = null;
        }
        DialogUtils.removeComponents(this);
    }

    private boolean fillServerList()
    {
        // The constructor runs discovery itself and returns only after its worker, or Cancel,
        // hides it.
        FindingASEsDialog browseDialog = new FindingASEsDialog(this, _settings, true);
        if (!browseDialog.hasEntries()) {
            // With no rows, the caller learns whether discovery ran at all, so it can tell an
            // empty result from a failure.
            _foundNoServers = browseDialog.getDiscovered();
            return false;
        }

        // Reads the shared static set that this discovery filled; the next FindingASEsDialog puts
        // a new set in its place.
        TreeSet serviceList = FindingASEsDialog._entries;

        // The array is sized from the set, so the iterator fills every slot exactly once.
        ASEHostInformation[] objects = new ASEHostInformation[serviceList.size()];
        int i = 0;
        Iterator iterator = serviceList.iterator();
        while (iterator.hasNext()) {
            objects[i] = new ASEHostInformation((SyUAFASEEntryProxy)iterator.next());
            i++;
        }

        // Sorting uses ASEHostInformation's natural ordering, so its elements must be Comparable
        // or Arrays.sort throws ClassCastException.
        Arrays.sort(objects);

        MyTableModel model = (MyTableModel)_serverList.getModel();
        model.setDataArray(objects);
        _serverList.requestFocus();

        return true;
    }

    public void actionPerformed(ActionEvent evt)
    {
        Object source = evt.getSource();

        // Action commands are tested before sources, because Tab, BackTab and Escape arrive from
        // key bindings rather than from the buttons.
        if (evt.getActionCommand().equals(TAB_ACTION)) {
            _ok.requestFocus();
        }
        else if (evt.getActionCommand().equals(BACKTAB_ACTION)) {
            _cancel.requestFocus();
        }
        else if (source == _ok) {
            handleOK();
        }
        else if (source == _cancel ||
                 evt.getActionCommand().equals(ESCAPE_ACTION)) {
            handleCancel();
        }
    }

    final void handleOK()
    {
        // Hiding ends the modal wait in create, which resumes after this handler returns and reads
        // _retcode.
        setVisible(false);

        int row = _serverList.getSelectedRow();
        if (row != -1) {
            ASEHostInformation host = ((MyTableModel)_serverList.getModel()).getRowObject(row);
            // A client-name entry is returned by its name; any other entry is returned as a name
            // built from host and port by getHostAndPort.
            _serverName = host.isClientName ? host.name : ASEDatabaseSource.getHostAndPort(host.host, host.port);
            _ASEHostInfo = host;
            _retcode = true;
        } else {
            // With no row selected, OK has the same result as Cancel.
            _retcode = false;
        }
    }

    final void handleCancel()
    {
        _retcode = false;
        setVisible(false);
    }

    /**
     * Renders cells as text and gives column 0 a running or stopped icon, taken from the status
     * value of the same model row.
     */
    static class CellRenderer
        extends DefaultTableCellRenderer
    {
        private static final ImageIcon ASE_RUNNING_IMAGE = new ImageIcon(LogonImages.getAserunning());
        private static final ImageIcon ASE_STOPPED_IMAGE = new ImageIcon(LogonImages.getAsestopped());

        public Component getTableCellRendererComponent(JTable parent, Object value, boolean isSelected, boolean isFocused, int row, int col)
        {
            if (col == 0) {
                /**
                 * FIXME: column location hard-coded.
                 */
                Object status = parent.getModel().getValueAt(row, 4);
                // Only the status text running, in any letter case, gives the running icon; null
                // or any other text gives the stopped one.
                boolean isRunning = status != null &&
                                    status.toString().equalsIgnoreCase("running");
                setIcon(isRunning ? ASE_RUNNING_IMAGE : ASE_STOPPED_IMAGE);
            } else {
                // One renderer instance paints every cell, so the icon must be cleared for the
                // other columns, or column 0's icon would carry over.
                setIcon(null);
            }

            return super.getTableCellRendererComponent(parent, value, isSelected, isFocused, row, col);
        }
    }

    /**
     * Read-only model over an array of ASEHostInformation with five columns: name, version,
     * host:port, platform/OS and status.
     */
    static class MyTableModel
        extends AbstractTableModel
    {
        /**
         * The array is replaced rather than changed in place; each change builds a new array and
         * fires a table event.
         */
        private Object[] _data;
        private String[] _columnNames;

        MyTableModel()
        {
            ASEResourcesBase res = ASEDatabaseSource._res;

            /* this is the real data model, an empty data array */
            _data = new ASEHostInformation[0];

            /* Initialize the column names. */
            _columnNames = new String[] {
                res.get("getName"),
                res.get("getVersionNumber"),
                res.get("TABLE_HOST_PORT_LABEL"),
                res.get("TABLE_PLATFORM_OS_LABEL"),
                res.get("getStatus")
            };
        }

        void setDataArray(Object[] objects)
        {
            _data = objects;
            // An event built from only the source tells listeners that every row may have changed.
            fireTableChanged(new TableModelEvent(this));
        }

        ASEHostInformation getRowObject(int rowIndex)
        {
            return (ASEHostInformation)_data[rowIndex];
        }

        void add(ASEHostInformation host)
        {
            int len = _data.length;
            Object[] newData = new Object[len + 1];
            System.arraycopy(_data, 0, newData, 0, len);
            newData[len] = host;
            // Re-sorting after the append keeps rows in ASEHostInformation's natural order, so the
            // new row can land at any index.
            Arrays.sort(newData);
            _data = newData;
            fireTableChanged(new TableModelEvent(this));
        }

        /**
         * Since && binds tighter than ||, a row matches if it is the same object, or if both its
         * host, ignoring case, and its port are equal. For example, host Srv1 with port 5000
         * matches a row holding srv1 and 5000. The first match is returned, or -1 if none.
         */
        int find(ASEHostInformation host)
        {
            int index = -1;
            for (int i = 0; i < _data.length; i++) {
                ASEHostInformation current = (ASEHostInformation)_data[i];
                if (current == host ||
                    current.host.equalsIgnoreCase(host.host) &&
                    current.port == host.port) {
                    index = i;
                    break;
                }
            }
            return index;
        }

        /**
         * rowIndex must be a valid row. Removing row 1 from [a, b, c] leaves [a, c], and the order
         * of the rest is kept.
         */
        void remove(int rowIndex)
        {
            int len = _data.length;
            Object[] newData = new Object[len - 1];
            int index = 0;
            for (int i = 0; i < len; i++) {
                if (i != rowIndex)
                    newData[index++] = _data[i];
            }
            _data = newData;
            fireTableRowsDeleted(rowIndex, rowIndex);
        }

        public String getColumnName(int index)
        {
            return _columnNames[index];
        }

        public int getRowCount()
        {
            return _data.length;
        }

        public int getColumnCount()
        {
            return _columnNames.length;
        }

        public Object getValueAt(int rowIndex, int columnIndex)
        {
            ASEHostInformation host = (ASEHostInformation)_data[rowIndex];
            String result;
            switch (columnIndex) {
                case 0:
                    result = host.name;
                    break;
                case 1:
                    result = host.version;
                    break;
                case 2:
                    // For example, host db1 with port 5000 shows as db1:5000.
                    result = host.host + ":" + Integer.toString(host.port);
                    break;
                case 3:
                    // A null or empty platform gives an empty cell; otherwise platform p with OS o
                    // shows as p/o.
                    result =
                        host.platform != null && host.platform.length() > 0 ?
                        host.platform + "/" + host.os : "";
                    break;
                case 4:
                    result = host.status;
                    break;
                default:
                    result = null;
                    break;
            }
            return result;
        }

        public boolean isCellEditable(int row, int column)
        {
            // No cell is editable, so the table never sends edits to setValueAt.
            return false;
        }

        public void setValueAt(Object value, int row, int column)
        {
        }
    }
}
