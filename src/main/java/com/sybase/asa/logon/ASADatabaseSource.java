package com.sybase.asa.logon;

import com.sybase.asa.common.ASAComponentsImageLoader;
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.util.Dbg;
import com.sybase.util.DetailsErrorDialog;
import com.sybase.util.DialogUtils;
import com.sybase.util.MemoryComboBox;
import com.sybase.util.MemoryComboBoxUpdater;
import com.sybase.util.SybButton;
import com.sybase.util.SybCheckBox;
import com.sybase.util.SybFileChooser;
import com.sybase.util.SybFileFilter;
import com.sybase.util.SybLabel;
import com.sybase.util.SybPasswordField;
import com.sybase.util.SybRadioButton;
import com.sybase.util.SybTextArea;
import com.sybase.util.win32.Registry;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Logon source that places all of the GUI components used to establish an
 * ASA connection into a tabbed panel.
 */
public class ASADatabaseSource implements LogonSource, ActionListener, 
        ItemListener, MemoryComboBoxUpdater {

    /*
     * Flags to customize the UI. 
     */
    static final int CFG_ASSUME_JCONNECT        = 0x01;

    static final int CFG_SHOW_CONNECTION_NAME   = 0x02;

    /*********************************************************************
     * CONSTANTS
     ********************************************************************/

    /*
     * Preference keys for the remembered values
     */
    private final static String SAVE_PREFIX      =
        "ASADatabaseSource";

    private final static String SAVE_DSN                    = 
        "DSN";

    private final static String SAVE_FDSN                   = 
        "FDSN";

    private final static String SAVE_SERVER_NAME            = 
        "serverName";

    private final static String SAVE_START_LINE             = 
        "startLine";

    private final static String SAVE_SEARCH_NETWORK         = 
        "searchNetwork";

    private final static String SAVE_DATABASE_NAME          = 
        "databaseName";

    private final static String SAVE_DATABASE_FILE          = 
        "databaseFile";

    private final static String SAVE_LAST_DBF_FOLDER        = 
        "lastDBFFolder";

    private final static String SAVE_LAST_FDSN_FOLDER       = 
        "lastFDSNFolder";

    /*
     * Command names
     */
    private final static String DELETE_KEY_COMMAND           = "deleteKey";

    private final static String INSERT_KEY_COMMAND           = "insertKey";
        
    /*
     * Field width in characters for text fields being displayed
     */
    private final static int FIELD_WIDTH    = 10;

    /*
     * Layout constants
     */
    private final static int VERT_SPACING   = 8;
    private final static int HORIZ_SPACING  = 5;
    private final static int HORIZ_INDENT   = 16;

    /*********************************************************************
     * MEMBER VARIABLES
     ********************************************************************/

    /**
     * The tabbed pane
     */
    private JTabbedPane _tabbedPane = null;

    /**
     * Display pane for the Identification tab
     */
    private JPanel      _identificationPanel = null;

    /**
     * Display pane for the Database Information tab
     */
    private JPanel      _databasePanel = null;

    /**
     * Display pane for the Advanced tab
     */
    private JPanel      _advancedPanel = null;

    /*
     * Authentication items
     */
    private SybRadioButton _supplyUIDandPWD = null;
    private SybRadioButton _useIntegratedLogin = null;

    private SybLabel _useridLabel = null;
    private JTextField _userid = null;

    private SybLabel _passwordLabel = null;
    private JTextField _password = null;

    /*
     * Profile values
     */ 
    private SybRadioButton _noProfile = null;
    private SybRadioButton _dsnProfile = null;
    private SybRadioButton _fdsnProfile = null;

    private MemoryComboBox _dsn = null;
    private MemoryComboBox _fdsn = null;
    private SybButton   _browseDSN = null;
    private SybButton   _openODBCAdmin = null;
    private SybButton   _browseFDSN = null;

    /*
     * Profile kinds
     */
    private static final int NO_PROFILE = 0;
    private static final int DSN_PROFILE = 1;
    private static final int FDSN_PROFILE = 2;

    private boolean _osSupportsIntegratedLogins;
    private static boolean _selectIntegratedLogins = false;

    /*
     * Database items
     */
    private MemoryComboBox _serverName = null;

    private MemoryComboBox _startLine = null;

    private SybCheckBox _searchNetwork = null;
        
    private MemoryComboBox _databaseName = null;
    private MemoryComboBox _databaseFile = null;

    private SybButton   _findServer = null;
    private SybButton   _browseDatabaseFile = null;

    private SybLabel _databaseKeyLabel = null;
    private SybPasswordField _databaseKey = null;

    private SybCheckBox _autoStart = null;
    private SybCheckBox _autoStop = null;

    private DocumentListener _databaseFileDocumentListener = null;

    /*
     * Connection name
     */
    private JTextField _connectionName = null;

    /*
     * Advanced items
     */
    private SybTextArea  _advanced = null;

    /*
     * JDBC Driver type
     */
    private SybRadioButton _jConnect = null;
    private SybRadioButton _odbcBridge = null;

    /*
     * Help location and the viewer used to show it
     */
    private String _helpJARLocation = null;
    private HelpViewer _helpViewer = null;

    /*
     * The localized resource strings to use
     */
    LogonResourcesBase _res = null;
        
    /**
     * Parent container for ASA GUI
     */
    private JPanel _panel = null;

    /*
     * The initial state of the logon.
     */
    private ConnectionInfo _initialConnectionInfo = null;
        
    /*
     * The following two variables store information used to control
     * connect() and setInitialFocus()
     */
    private int _options;
    private Exception _initialException = null;

    /**
     * The host this source is displayed in
     */
    private LogonSourceHost _host = null;

    /*
     * If this is non-null, loading the ASA connection library
     * failed in ASAConnect.install().
     */
    private UnsatisfiedLinkError _dblibInitializationError = null;


    /*********************************************************************
     * INTERFACE LogonSource
     ********************************************************************/

    public void notifyLogonSourceSelected() {

        /*
         * If the DBLIB DLL could not be loaded, then display the error
         */
        if (_dblibInitializationError != null) {
            DetailsErrorDialog.showDetailsErrorDialog(_host.getParentingFrame(), 
                _res.get("Connect"), 
                _res.get("CouldNotLoadDBLIB"),
                _dblibInitializationError.getLocalizedMessage(), 
                null);
            // The error is cleared after it is shown, so selecting this source again does not
            // repeat the dialog.
            _dblibInitializationError = null;       // Don't display it twice
        }

        /**
         * The OK button is always enabled for the ASA source
         */
        _host.enableOKButton(true);
    }

    public void notifyConnectOK() {

        /**
         * Save the current settings for all of the MemoryComboBoxes and
         * text areas for future use.
         */
        _dsn.saveItem();
        // Each combo box saves its current entry into its remembered list before the whole list is
        // stored, so values persist only after a successful connection.
        Preferences.save(SAVE_PREFIX, SAVE_DSN, 
            _dsn.getAllValuesAsString());

        _fdsn.saveItem();
        Preferences.save(SAVE_PREFIX, SAVE_FDSN, 
            _fdsn.getAllValuesAsString());

        _serverName.saveItem();
        Preferences.save(SAVE_PREFIX, SAVE_SERVER_NAME,
            _serverName.getAllValuesAsString());

        _startLine.saveItem();
        Preferences.save(SAVE_PREFIX, SAVE_START_LINE,
            _startLine.getAllValuesAsString());

        Preferences.save(SAVE_PREFIX, SAVE_SEARCH_NETWORK, 
            new Boolean(_searchNetwork.isSelected()).toString());

        _databaseName.saveItem(); 
        Preferences.save(SAVE_PREFIX, SAVE_DATABASE_NAME,
            _databaseName.getAllValuesAsString());

        _databaseFile.saveItem();
        Preferences.save(SAVE_PREFIX, SAVE_DATABASE_FILE,
            _databaseFile.getAllValuesAsString());
    }

    public void setLogonSourceHost(LogonSourceHost host) {
        _host = host;
    }

    public void setInitialConnectionInfo(ConnectionInfo ci) {
        _initialConnectionInfo = ci;
    }

    /*==================================================================*/
    /*============== START INTERFACE MemoryComboBoxUpdater =============*/
    /*==================================================================*/

    public void enterPressed(MemoryComboBox source) {
        _host.simulateOKButtonClick();
    }
    
    public void escapePressed(MemoryComboBox source) {
        _host.simulateCancelButtonClick();
    }

    public void otherKeyPressed(MemoryComboBox source) {
    }

    /*==================================================================*/
    /*============== END INTERFACE MemoryComboBoxUpdater ===============*/
    /*==================================================================*/


    /*********************************************************************
     * CONSTRUCTORS
     ********************************************************************/

    /**
     * Constructs a new panel for establishing ASA connections.
     */
    ASADatabaseSource (int options) {
        /*
         * Load the localized resources
         */
        _res = LogonResourcesBase.getBundle();

        /*
         * Developer option flags
         */
        _options = options;

        /*
         * Integrated logins are supported on Windows except 95/98/Me
         */
        String osName = System.getProperty("os.name");
        // Integrated logins are offered only when the OS name contains "Windows" and none of the
        // 95/98/Me markers; this flag decides whether the two authentication radio buttons are
        // ever created, so every later use of them is guarded by it.
        _osSupportsIntegratedLogins = osName.indexOf("Windows") != -1 &&
            osName.indexOf("Windows 95") == -1 &&
            osName.indexOf("Windows 98") == -1 &&
            osName.indexOf("Windows Me") == -1;
    } 

    /**
     * Frees all resources associated with the panel.
     */
    public void destroy() {

        /*
         * Destroy the GUI itself
         */
        destroyGUI();

        /*
         * Now free the variables
         */
        _res = null;
        _initialConnectionInfo = null;
        _helpViewer = null;
        _host = null;
    }

    /*********************************************************************
     * IMPLEMENTATION OF LogonDataPanel INTERFACE
     ********************************************************************/

    /**
     * Returns the preferred size of this panel.
     *
     * @return The preferred size of the panel
     */
    public Dimension getPreferredSize() {
        /**
         * Make sure the GUI exists
         */
        if (_panel == null) {
            createGUI();
        }
        return(_panel.getPreferredSize());
    }

    /*
     * Returns panel that supplies GUI for this source
     */
    public JPanel getPanel() {
        /**
         * Make sure the GUI exists
         */
        if (_panel == null) {
            createGUI();
        }
        return(_panel);
    }

    /**
     * Returns the help topic ID for the currently selected tab.
     *
     * @return The topic ID to show
     */
    public String getHelpContextId() {
        if (_tabbedPane.getSelectedIndex() == 0) {
            return("HELP_ASA_DB_SRC_PAGE_1");
        }
        else if (_tabbedPane.getSelectedIndex() == 1) {
            return("HELP_ASA_DB_SRC_PAGE_2");
        }
        else if (_tabbedPane.getSelectedIndex() == 2) {
            return("HELP_ASA_DB_SRC_PAGE_3");
        }
        else {
            return("HELP_LOGON_DEFAULT");
        }
    }

    /**
     * Passes each connection parameter designated in the GUI to the
     * builder as a name/value pair.
     *
     * @param builder        Receives the parameters
     */
    private void buildConnectionString(ConnectionStringBuilder builder) {

        if (_dsnProfile.isSelected()) {
            String dsnName = _dsn.getValue().trim();
            if (dsnName.length() != 0) {
                builder.addParm("DSN", dsnName);
            }
        }
        else if (_fdsnProfile.isSelected()) {
            String fdsnName = _fdsn.getValue().trim();
            if (fdsnName.length() != 0) {
                builder.addParm("FileDSN", fdsnName);
            }
        }

        if (_userid.getText().trim().length() != 0) {
            builder.addParm("UID", _userid.getText().trim());
        }

        if (_password.getText().trim().length() != 0) {
            builder.addParm("PWD", _password.getText().trim());
        }

        if (!_autoStart.isSelected()) {
            builder.addParm("AUTOSTART", "No");
        }

        if (!_autoStop.isSelected()) {
            builder.addParm("ASTOP", "No");
        }

        /**
         * A value containing ":" is a host:port address rather than
         * a server name, so it is not passed as ENG.
         */
        String serverName = _serverName.getValue().trim();
        // A value containing ":" is a host:port form handled through ConnectionInfo, so it is
        // never passed as ENG.
        if (serverName.length () != 0 && serverName.indexOf (":") == -1) {
            builder.addParm("ENG", serverName);
        }

        String startLine = _startLine.getValue().trim();
        if (startLine.length() != 0) {
            builder.addParm("START", startLine);
        }

        if (_searchNetwork.isSelected()) {
            builder.addParm("LINKS", "all");
        }

        String databaseName = _databaseName.getValue().trim();
        if (databaseName.length() != 0) {
            builder.addParm("DBN", databaseName);
        }

        String databaseFile = _databaseFile.getValue().trim();
        if (databaseFile.length() != 0) {
            builder.addParm("DBF", databaseFile);
        }

        if ((_options & CFG_SHOW_CONNECTION_NAME) != 0) {
            String connectionName = _connectionName.getText().trim();
            if (connectionName.length() != 0) {
                builder.addParm("CON", connectionName);
            }
        }

        /**
         * Get the contents of the advanced edit area
         */
        String advancedText = _advanced.getText().trim();
        if (advancedText.length() != 0) {
            /*
             * Now parse the text into name/value pairs, one per line.
             */
            StringTokenizer tokenizer = new StringTokenizer (advancedText, 
                "\n\r");
            while (tokenizer.hasMoreTokens()) {
                String cs = tokenizer.nextToken();
                int eqCharIndex = cs.indexOf("=");
                if (eqCharIndex == -1) {
                    continue;
                }
                
                /*
                 * Ignore parameters with blank names
                 */
                String key = cs.substring(0, eqCharIndex).trim();
                if (key.length() == 0) {
                    continue;       // Ignore it
                }

                /*
                 * Take everything after the first equal sign as the value
                 */
                builder.addParm(key, cs.substring(eqCharIndex + 1).trim());
            }
        }
    }

    public void setInitialFocus() {

        /*
         * If an earlier connect attempt without the GUI failed,
         * display its error.
         */
        if (_initialException != null) {
            displayError(_initialException);
            _initialException = null;
        }

        /*
         * No errors prior to connecting.  Place input focus at the user-id
         */
        else {
            _userid.requestFocus();
        }
    }

    /*********************************************************************
     * PRIVATE METHODS
     ********************************************************************/

    /**
     * Creates the panel used to display GUI components specific
     * to the connection parameters required to connect to a ASA data 
     * source.
     */
    private void createGUI() {

        /*
         * Load the DLLs now so that this work is done before the 
         * user attempts to connect. A failure is kept and reported
         * when this source is selected.
         */
        try {
            // A native-library failure does not stop the panel from being built; it is kept and
            // shown by notifyLogonSourceSelected.
            ASAConnect.install();
        }
        catch (UnsatisfiedLinkError e) {
            _dblibInitializationError = e;
        }

        /*
         * Build the panel on which the individual tabs display the
         * components used to connect.
         */
        _panel = new JPanel();
        _panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        _panel.setLayout(new BoxLayout(_panel, BoxLayout.Y_AXIS));

        /*
         * Create the tabbed pane and add the panes to it
         */
        _tabbedPane = new JTabbedPane();

        /*
         * The Identification tab
         */
        _identificationPanel = createIdentificationPanel();
        _tabbedPane.addTab(_identificationPanel.getName(), 
            _identificationPanel);

        /*
         * The Database tab
         */
        _databasePanel = createDatabasePanel();
        _tabbedPane.addTab(_databasePanel.getName(), _databasePanel);

        /*
         * The last tab is the "Advanced" tab where the user can define
         * additional connection options.
         */
        _advancedPanel = createAdvancedPanel();
        _tabbedPane.addTab(_advancedPanel.getName(), _advancedPanel);

        /*
         * Add the tabbed pane to the panel
         */
        _panel.add(_tabbedPane);

        /*
         * The enter key is handled by the host - remove its binding
         * from the user and password fields.
         */
        KeyStroke enterKeyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        // Removing the Enter binding lets Enter reach the host, which treats it as the OK button.
        _userid.getKeymap().removeKeyStrokeBinding(enterKeyStroke);
        _password.getKeymap().removeKeyStrokeBinding(enterKeyStroke);

        /*
         * Fill the controls from the initial connection information
         */
        setInitialValues();
        enableControls();
    }
    
    
    /**
     * Creates the panel used to enter user-name and password to identify the
     * user to the database.
     *
     * @return  The Identification display pane
     */
    private JPanel createIdentificationPanel() {

        /*
         * This panel is implemented as BoxLayout so that the construction
         * of the Identification pane and the Profile pane can be constructed
         * independently, and the "glue" applied at the bottom of the panel
         * will ensure that the contents are pushed to the top of the panel
         */
        JPanel retPanel = new JPanel();
        retPanel.setName(_res.get("Identification"));
        retPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        retPanel.setLayout(new BoxLayout(retPanel, BoxLayout.Y_AXIS));

        /*
         * The top part of this panel is for obtaining who-you-are information
         */
        JPanel userPanel = new JPanel();
        GridBagLayout userPanelLayout = new GridBagLayout();
        userPanel.setLayout(userPanelLayout);
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = 1;

        int row = 0;
        ImageIcon idImageIcon = new ImageIcon(LogonImages.getIdentification());
        JLabel idLabel = new SybLabel(_res.get("The following values are used " +
            "to identify yourself to the database"));
        idLabel.setIconTextGap(10);
        idLabel.setIcon(idImageIcon);
        gbc.gridx = 0;
        gbc.gridy = row++;
        gbc.weightx = 1;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets = new Insets(0, 0, VERT_SPACING, 0);
        userPanelLayout.setConstraints(idLabel, gbc);
        userPanel.add(idLabel);

        /*
         * Is integrated security available?
         */
        if (_osSupportsIntegratedLogins) {
            _supplyUIDandPWD = new SybRadioButton(
                _res.get("SupplyUIDAndPWD"));
            gbc.gridx = 0;
            gbc.gridy = row++;
            gbc.weightx = 0;
            gbc.gridwidth = 2;
            gbc.insets = new Insets(0, HORIZ_SPACING, 0, HORIZ_SPACING);
            userPanel.add(_supplyUIDandPWD, gbc);
        }

        /*
         * Now the user ID value
         */
        _useridLabel = new SybLabel(_res.get("User:"));
        gbc.gridx = 0;
        gbc.gridy = row;
        gbc.weightx = 0;
        gbc.gridwidth = 1;
        // With integrated logins the user and password rows are indented a second step, placing
        // them under the "supply" radio button.
        gbc.insets = new Insets(0, _osSupportsIntegratedLogins ? (2 * HORIZ_INDENT) : HORIZ_INDENT, 0, HORIZ_SPACING);
        userPanel.add(_useridLabel, gbc);

        _userid = new JTextField(FIELD_WIDTH);
        gbc.gridx = 1;
        gbc.gridy = row++;
        gbc.gridwidth = 1;
        gbc.weightx = 1;
        gbc.insets = new Insets(0, 0, 0, 0);
        userPanel.add(_userid, gbc);
        _useridLabel.setLabelFor(_userid);

        /*
         * Next the password
         */
        _passwordLabel = new SybLabel(_res.get("Password:"));
        gbc.gridx = 0;
        gbc.gridy = row;
        gbc.gridwidth = 1;
        gbc.weightx = 0;
        gbc.insets = new Insets(VERT_SPACING, _osSupportsIntegratedLogins ? (2 * HORIZ_INDENT) : HORIZ_INDENT, 0, HORIZ_SPACING);
        userPanel.add(_passwordLabel, gbc);

        _password = new SybPasswordField(FIELD_WIDTH);
        gbc.gridx = 1;
        gbc.gridy = row++;
        gbc.gridwidth = 1;
        gbc.weightx = 1;
        gbc.insets = new Insets(VERT_SPACING, 0, 0, 0);
        userPanel.add(_password, gbc);

        _passwordLabel.setLabelFor(_password);

        /*
         * Integrated security available?
         */
        if (_osSupportsIntegratedLogins) {
            _useIntegratedLogin = new SybRadioButton(
                _res.get("UseIntegratedLogin"));
            gbc.gridx = 0;
            gbc.gridy = row++;
            gbc.weightx = 0;
            gbc.gridwidth = 2;
            gbc.insets = new Insets(0, HORIZ_SPACING, 0, HORIZ_SPACING);
            userPanel.add(_useIntegratedLogin, gbc);

            ButtonGroup bg = new ButtonGroup();
            bg.add(_supplyUIDandPWD);
            bg.add(_useIntegratedLogin);

            /**
             * The radio buttons automatically enforces that one and only 
             * one is selected at any time. The default value when this panel 
             * is first presented depends on the last choice the user made,
             * which is kept in a static so that it carries across all
             * instances of the class.
             */
            if (_selectIntegratedLogins) {
                _useIntegratedLogin.setSelected(true);
            }
            else {
                _supplyUIDandPWD.setSelected(true);
            }

            /*
             * Be sure to ask for event notification from each radio button
             * so that the appropriate components can be enabled
             * and disabled.
             */
            _useIntegratedLogin.addItemListener(this);
            _supplyUIDandPWD.addItemListener(this);
        }

        retPanel.add(userPanel);
        retPanel.add(Box.createRigidArea(new Dimension(0, VERT_SPACING)));

        /*
         * Now create the profile panel
         */
        retPanel.add(new JSeparator());
        retPanel.add(Box.createRigidArea(new Dimension(0, VERT_SPACING)));

        JPanel profilePanel = new JPanel();
        profilePanel.setLayout(new GridBagLayout());
        gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = 1;

        ImageIcon profileImage = new ImageIcon(LogonImages.getProfile());
        SybLabel profileLabel = new SybLabel(
            _res.get("You can use default connection values stored in a profile."));
        profileLabel.setIconTextGap(10);
        profileLabel.setIcon(profileImage);
        profileLabel.setAlignmentX(0);
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.weightx = 0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets = new Insets(0, 0, VERT_SPACING, 0);
        profilePanel.add(profileLabel, gbc);

        /*
         * Now the "none" selection
         */
        _noProfile = new SybRadioButton(_res.get("None"));
        gbc.gridx = 0;
        gbc.gridy = 1;
        gbc.weightx = 0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets = new Insets(0, HORIZ_INDENT, 0, 0);
        profilePanel.add(_noProfile, gbc);

        /**
         * The radio button and combo box for specifying the name of the 
         * DSN.
         */
        _dsnProfile = new SybRadioButton(_res.get("ODBC Data Source Name"));
        gbc.gridx = 0;
        gbc.gridy = 2;
        gbc.weightx = 0;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets = new Insets(0, HORIZ_INDENT, 0, 0);
        profilePanel.add(_dsnProfile, gbc);

        String dsnValues = Preferences.load(SAVE_PREFIX, SAVE_DSN);
        if (dsnValues != null && dsnValues.length() != 0) {
            dsnValues = removeBogusDataSources(dsnValues);
        }
        _dsn = new MemoryComboBox(this, dsnValues);
        setMemoryComboBoxPreferredWidth(_dsn, 40);

        gbc.gridx = 0;
        gbc.gridy = 3;
        gbc.weightx = 1;
        gbc.gridwidth = 2;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 30, 0, 0);
        profilePanel.add(_dsn.getComponent(), gbc);

        _browseDSN = new SybButton(_res.get("&Browse..."));
        _browseDSN.addActionListener(this);
        gbc.gridx = 2;
        gbc.gridy = 3;
        gbc.weightx = 0;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.WEST;
        gbc.insets = new Insets(0, HORIZ_SPACING, 0, 0);
        profilePanel.add(_browseDSN, gbc);

        /**
         * Add the ODBC admin button
         */
        String osName = System.getProperty("os.name");
        if (osName.indexOf("Windows") >= 0) {
            _openODBCAdmin = new SybButton(new ImageIcon(LogonImages.getOdbc()));
            _openODBCAdmin.setMargin(new Insets(2, 2, 2, 2));
            _openODBCAdmin.setToolTipText(_res.get("ODBCAdminToolTip"));
            _openODBCAdmin.addActionListener(this);
            gbc.gridx = 3;
            gbc.gridy = 3;
            gbc.weightx = 0;
            gbc.gridwidth = 1;
            gbc.fill = GridBagConstraints.NONE;
            gbc.anchor = GridBagConstraints.WEST;
            gbc.insets = new Insets(0, HORIZ_SPACING, 0, 0);
            profilePanel.add(_openODBCAdmin, gbc);
        }

        /*
         * Now the Data Source File Name
         */
        _fdsnProfile = new SybRadioButton(_res.get("FDSN_PROFILE"));
        gbc.gridx = 0;
        gbc.gridy = 4;
        gbc.gridwidth = GridBagConstraints.REMAINDER;
        gbc.insets = new Insets(0, HORIZ_INDENT, 0, 0);
        gbc.anchor = GridBagConstraints.WEST;
        profilePanel.add(_fdsnProfile, gbc);

        String fdsnValues = Preferences.load(SAVE_PREFIX, SAVE_FDSN);
        if (fdsnValues != null && fdsnValues.length() != 0) {
            fdsnValues = removeBogusDataSourceFiles(fdsnValues);
        }
        _fdsn = new MemoryComboBox(this, fdsnValues);
        setMemoryComboBoxPreferredWidth(_fdsn, 40);

        gbc.gridx = 0;
        gbc.gridy = 5;
        gbc.weightx = 1;
        gbc.gridwidth = 2;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.insets = new Insets(0, 30, 0, 0);
        profilePanel.add(_fdsn.getComponent(), gbc);

        _browseFDSN = new SybButton(_res.get("&Browse..."));
        _browseFDSN.addActionListener(this);
        gbc.gridx = 2;
        gbc.gridy = 5;
        gbc.weightx = 0;
        gbc.gridwidth = 1;
        gbc.fill = GridBagConstraints.NONE;
        gbc.anchor = GridBagConstraints.EAST;
        gbc.insets = new Insets(0, HORIZ_SPACING, 0, 0);
        profilePanel.add(_browseFDSN, gbc);

        /*
         * Group all of the "profile" radio buttons in one button group
         * so that only one is selected at any time
         */
        ButtonGroup bg = new ButtonGroup();
        bg.add(_noProfile);
        bg.add(_dsnProfile);
        bg.add(_fdsnProfile);

        /**
         * Be sure to select the correct item.
         */
        if (_initialConnectionInfo == null) {
            _noProfile.setSelected(true);
        }
        else if (_initialConnectionInfo.dsn != null && 
            _initialConnectionInfo.dsn.length() > 0) {
            _dsnProfile.setSelected(true);
        }
        else if (_initialConnectionInfo.fdsn != null && 
            _initialConnectionInfo.fdsn.length() > 0) {
            _fdsnProfile.setSelected(true);
        }
        else {
            _noProfile.setSelected(true);
        }

        /*
         * Be sure to ask for event notification from each radio button
         * so that the appropriate components can be enabled
         * and disabled.
         */
        _noProfile.addItemListener(this);
        _dsnProfile.addItemListener(this);
        _fdsnProfile.addItemListener(this);

        /*
         * Add the profile panel beneath the user panel
         */
        retPanel.add(profilePanel);

        /*
         * Add a glue point so that all of the components will always appear
         * at the top
         */
        retPanel.add(Box.createVerticalGlue());

        /*
         * If registry access is not installed, disable the browse button
         */
        if (!Registry.isInstalled()) {
            _browseDSN.setEnabled(false);
        }

        /*
         * All done
         */
        return(retPanel);
    }

    /**
     * Remove from the list of data source files (fileList) any file which does not exist.
     */
    private String removeBogusDataSourceFiles(String fileList) {
        StringBuffer rc = new StringBuffer();

        if (Registry.isInstalled()) {
            StringTokenizer tokenizer = new StringTokenizer(fileList, ";");
            while (tokenizer.hasMoreTokens()) {
                File dataSourceFile = new File(tokenizer.nextToken());
                // A listed FDSN file is kept only if it still exists; the survivors are joined
                // with ";" again, so a list with no existing file becomes an empty string.
                if (dataSourceFile.exists()) {
                    if (rc.length() > 0) {
                        rc.append(";");
                    }
                    rc.append(dataSourceFile);
                }
            }
        }
        else {
            /*
             * Since we cannot check the name on this platform,
             * return the string unaltered.
             */
            rc.append(fileList);
        }
        
        return(rc.toString());
    }

    /**
     * Remove from the current settings list any data sources which are obsolete.
     */
    private String removeBogusDataSources(String dataSourceList) {
        StringBuffer rc = new StringBuffer();

        if (Registry.isInstalled()) {
            StringTokenizer tokenizer = new StringTokenizer(dataSourceList, ";");
            while (tokenizer.hasMoreTokens()) {
                String name = tokenizer.nextToken();
                // A DSN is kept if it is listed under either hive 0 or hive 1; both are looked up
                // through the same path.
                if (isValidDSN(name)) {
                    if (rc.length() > 0) {
                        rc.append(";");
                    }
                    rc.append(name);
                }
            }
        }
        else {
            /*
             * Since we cannot check the name on this platform,
             * return the string unaltered.
             */
            rc.append(dataSourceList);
        }
        
        return(rc.toString());
    }

    private boolean isValidDSN(String dsnName) {
        // The name is looked up in hive 0 first and hive 1 only if that lookup returns null.
        boolean rc = isValidDSN(0, 
            "SOFTWARE\\ODBC\\ODBC.INI\\ODBC Data Sources", 
            dsnName);
        
        if (!rc) {
            rc = isValidDSN(1, 
                "SOFTWARE\\ODBC\\ODBC.INI\\ODBC Data Sources", 
                dsnName);
        }

        return(rc);
    }

    private boolean isValidDSN(int hive, String path, String dsnName) {

        String value = Registry.getValue(hive, path, dsnName);

        return(value != null);
    }

    /**
     * Creates the panel used to define where the database engine and 
     * database can be found if the user is not connecting via an ODBC data 
     * source
     *
     * @return  The Database Information panel
     */
    private JPanel createDatabasePanel() {

        /*
         * This panel is implemented as BoxLayout so that the construction
         * of the Database Information pane  and other sub-panels 
         * can be constructed independently
         */
        JPanel retPanel = new JPanel();
        retPanel.setLayout(new BoxLayout(retPanel, BoxLayout.Y_AXIS));
        retPanel.setName(_res.get("Database"));
        retPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        /*
         * The top part of this panel identifies the database server
         */
        JPanel engPanel = new JPanel();
        GridBagLayout engPanelLayout = new GridBagLayout();
        engPanel.setLayout(engPanelLayout);
        GridBagConstraints engPanelGBC = new GridBagConstraints();
        engPanelGBC.anchor = GridBagConstraints.WEST;

        int row = 0;
        ImageIcon hostImage = new ImageIcon(LogonImages.getHost32x32());
        SybLabel hostNameLabel = new SybLabel(_res.get("The following information identifies the database server"));
        hostNameLabel.setIconTextGap(10);
        hostNameLabel.setIcon(hostImage);
        hostNameLabel.setAlignmentX(0);
        engPanelGBC.gridx = 0;
        engPanelGBC.gridy = row++;
        engPanelGBC.weightx = 1;
        engPanelGBC.gridwidth = GridBagConstraints.REMAINDER;
        engPanelGBC.insets = new Insets(0, 0, VERT_SPACING, 0);
        engPanelLayout.setConstraints(hostNameLabel, engPanelGBC);
        engPanel.add(hostNameLabel);

        JLabel serverNameLabel = new SybLabel(_res.get("Server name:"));
        engPanelGBC.gridx = 0;
        engPanelGBC.gridy = row;
        engPanelGBC.gridwidth = 1;
        engPanelGBC.weightx = 0;
        engPanelGBC.fill = GridBagConstraints.NONE;
        engPanelGBC.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        engPanelLayout.setConstraints(serverNameLabel, engPanelGBC);
        engPanel.add(serverNameLabel);

        _serverName = new MemoryComboBox(this, 
            Preferences.load(SAVE_PREFIX, SAVE_SERVER_NAME));
        setMemoryComboBoxPreferredWidth(_serverName, 40);

        engPanelGBC.gridx = 1;
        engPanelGBC.gridy = row;
        engPanelGBC.gridwidth = 1;
        engPanelGBC.weightx = 1;
        engPanelGBC.fill = GridBagConstraints.HORIZONTAL;
        engPanelGBC.insets = new Insets(0, 0, VERT_SPACING, HORIZ_SPACING);
        engPanelLayout.setConstraints(_serverName.getComponent(), engPanelGBC);
        engPanel.add(_serverName.getComponent());
        serverNameLabel.setLabelFor(_serverName.getComponent());

        /*
         * To the right of the server name, place the button to allow the 
         * user to find out the server on the network
         */
        _findServer = new SybButton(_res.get("Find..."));
        _findServer.addActionListener (this);
        engPanelGBC.gridx = 2;
        engPanelGBC.gridy = row++;
        engPanelGBC.gridwidth = 1;
        engPanelGBC.weightx = 0;
        engPanelGBC.fill = GridBagConstraints.NONE;
        engPanelGBC.insets = new Insets(0, 0, VERT_SPACING, 0);
        engPanelLayout.setConstraints(_findServer, engPanelGBC);
        engPanel.add(_findServer);

        /*
         * The command line used to start the engine if it isn't running
         */
        JLabel startLineLabel = new SybLabel(_res.get("Start line:"));
        engPanelGBC.gridx = 0;
        engPanelGBC.gridy = row;
        engPanelGBC.gridwidth = 1;
        engPanelGBC.weightx = 0;
        engPanelGBC.fill = GridBagConstraints.NONE;
        engPanelGBC.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        engPanelLayout.setConstraints(startLineLabel, engPanelGBC);
        engPanel.add(startLineLabel);

        _startLine = new MemoryComboBox(this, 
            Preferences.load(SAVE_PREFIX, SAVE_START_LINE));
        setMemoryComboBoxPreferredWidth(_startLine, 40);

        engPanelGBC.gridx = 1;
        engPanelGBC.gridy = row++;
        engPanelGBC.gridwidth = GridBagConstraints.REMAINDER;
        engPanelGBC.weightx = 1;
        engPanelGBC.fill = GridBagConstraints.HORIZONTAL;
        engPanelGBC.insets = new Insets(0, 0, VERT_SPACING, 0);
        engPanelLayout.setConstraints(_startLine.getComponent(), engPanelGBC);
        engPanel.add(_startLine.getComponent());
        startLineLabel.setLabelFor(_startLine.getComponent());

        /*
         * Finally we have a checkbox for searching all machines on the 
         * network for a match
         */
        _searchNetwork = new SybCheckBox(
            _res.get("Search network for database servers"), 
            Boolean.valueOf(Preferences.load(SAVE_PREFIX, SAVE_SEARCH_NETWORK)).booleanValue());

        engPanelGBC.gridx = 0;
        engPanelGBC.gridy = row++;
        engPanelGBC.gridwidth = GridBagConstraints.REMAINDER;
        engPanelGBC.weightx = 1;
        engPanelGBC.fill = GridBagConstraints.HORIZONTAL;
        engPanelGBC.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, 0);
        engPanelLayout.setConstraints(_searchNetwork, engPanelGBC);
        engPanel.add(_searchNetwork);

        /*
         * Add the engine panel to the main panel
         */
        retPanel.add(engPanel);
        retPanel.add(new JSeparator());
        retPanel.add(Box.createRigidArea(new Dimension(0, VERT_SPACING)));

        /**
         * The second half of the panel is for obtaining information about
         * the database itself.
         */
        JPanel dbPanel = new JPanel();
        GridBagLayout dbPanelLayout = new GridBagLayout();
        dbPanel.setLayout(dbPanelLayout);
        GridBagConstraints dbPanelGBC = new GridBagConstraints();
        dbPanelGBC.anchor = GridBagConstraints.WEST;
        row = 0;
        ImageIcon dbImage = new ImageIcon(LogonImages.getDatabase32x32());
        SybLabel databaseNameLabel = new SybLabel(_res.get("The following information identifies the database"));
        databaseNameLabel.setIconTextGap(10);
        databaseNameLabel.setIcon(dbImage);
        databaseNameLabel.setAlignmentX(0);
        dbPanelGBC.gridx = 0;
        dbPanelGBC.gridy = row++;
        dbPanelGBC.weightx = 1;
        dbPanelGBC.gridwidth = GridBagConstraints.REMAINDER;
        dbPanelGBC.insets = new Insets(0, 0, VERT_SPACING, 0);
        dbPanelLayout.setConstraints(databaseNameLabel, dbPanelGBC);
        dbPanel.add(databaseNameLabel);

        /*
         * Name of the database
         */
        JLabel dbNameLabel = new SybLabel(_res.get("Database name:"));
        dbPanelGBC.gridx = 0;
        dbPanelGBC.gridy = row;
        dbPanelGBC.gridwidth = 1;
        dbPanelGBC.weightx = 0;
        dbPanelGBC.fill = GridBagConstraints.NONE;
        dbPanelGBC.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        dbPanelLayout.setConstraints(dbNameLabel, dbPanelGBC);
        dbPanel.add(dbNameLabel);

        _databaseName = new MemoryComboBox(this, 
            Preferences.load(SAVE_PREFIX, SAVE_DATABASE_NAME));
        setMemoryComboBoxPreferredWidth(_databaseName, 40);

        dbPanelGBC.gridx = 1;
        dbPanelGBC.gridy = row++;
        dbPanelGBC.gridwidth = GridBagConstraints.REMAINDER;
        dbPanelGBC.weightx = 1;
        dbPanelGBC.fill = GridBagConstraints.HORIZONTAL;
        dbPanelGBC.insets = new Insets(0, 0, VERT_SPACING, 0);
        dbPanelLayout.setConstraints(_databaseName.getComponent(), dbPanelGBC);
        dbPanel.add(_databaseName.getComponent());
        dbNameLabel.setLabelFor(_databaseName.getComponent());

        /*
         * Name of the database file
         */
        JLabel dbFileLabel = new SybLabel(_res.get("Database file:"));
        dbPanelGBC.gridx = 0;
        dbPanelGBC.gridy = row;
        dbPanelGBC.gridwidth = 1;
        dbPanelGBC.weightx = 0;
        dbPanelGBC.fill = GridBagConstraints.NONE;
        dbPanelGBC.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        dbPanelLayout.setConstraints(dbFileLabel, dbPanelGBC);
        dbPanel.add(dbFileLabel);

        _databaseFile = new MemoryComboBox(this, 
            Preferences.load(SAVE_PREFIX, SAVE_DATABASE_FILE));
        setMemoryComboBoxPreferredWidth(_databaseFile, 40);

        dbPanelGBC.gridx = 1;
        dbPanelGBC.gridy = row;
        dbPanelGBC.gridwidth = 1;
        dbPanelGBC.weightx = 1;
        dbPanelGBC.fill = GridBagConstraints.HORIZONTAL;
        dbPanelGBC.insets = new Insets(0, 0, VERT_SPACING, HORIZ_SPACING);
        dbPanelLayout.setConstraints(_databaseFile.getComponent(), dbPanelGBC);
        dbPanel.add(_databaseFile.getComponent());
        dbFileLabel.setLabelFor(_databaseFile.getComponent());

        /*
         * And finally the button which allows the user to find a matching
         * database file
         */
        _browseDatabaseFile = new SybButton(_res.get("&Browse..."));
        _browseDatabaseFile.addActionListener (this);
        dbPanelGBC.gridx = 2;
        dbPanelGBC.gridy = row++;
        dbPanelGBC.gridwidth = 1;
        dbPanelGBC.fill = GridBagConstraints.NONE;
        dbPanelGBC.weightx = 0;
        dbPanelGBC.insets = new Insets(0, 0, VERT_SPACING, 0);
        dbPanelLayout.setConstraints(_browseDatabaseFile, dbPanelGBC);
        dbPanel.add(_browseDatabaseFile);
    
        /*
         * If the database is encrypted, the user enters the encryption key
         */
        SybLabel dbKeyLabel = new SybLabel(_res.get("Database key:"));
        dbPanelGBC.gridx = 0;
        dbPanelGBC.gridy = row;
        dbPanelGBC.gridwidth = 1;
        dbPanelGBC.weightx = 0;
        dbPanelGBC.fill = GridBagConstraints.NONE;
        dbPanelGBC.insets = new Insets(0, 2 * HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        dbPanel.add(dbKeyLabel, dbPanelGBC);

        _databaseKey = new SybPasswordField();
        dbPanelGBC.gridx = 1;
        dbPanelGBC.gridy = row++;
        dbPanelGBC.gridwidth = 1;
        dbPanelGBC.weightx = 1;
        dbPanelGBC.fill = GridBagConstraints.HORIZONTAL;
        // The key field gets an extra left indent, matching its label, which is indented twice.
        dbPanelGBC.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, HORIZ_SPACING);
        dbPanel.add(_databaseKey, dbPanelGBC);
        dbKeyLabel.setLabelFor(_databaseKey);

        /*
         * Keep the database key label so it can be enabled and disabled
         */
        _databaseKeyLabel = dbKeyLabel;

        /*
         * A document listener on the database file editor enables the
         * database key label and field
         */
        JComboBox combo = (JComboBox) _databaseFile.getComponent();
        JTextField dbFileText = (JTextField) combo.getEditor().getEditorComponent();
        _databaseFileDocumentListener = new DocumentListener() {
            public final void changedUpdate (DocumentEvent e) {
                enableDatabaseKeyField();
            }

            public final void insertUpdate (DocumentEvent e) {
                enableDatabaseKeyField();
            }

            public final void removeUpdate (DocumentEvent e) {
                enableDatabaseKeyField();
            }
        };

        dbFileText.getDocument().addDocumentListener(_databaseFileDocumentListener);

        /*
         * Next the checkbox to indicate the database should be started
         * automatically
         */
        _autoStart = new SybCheckBox(
            _res.get("Start database automatically"));
        _autoStart.setSelected(true);
        dbPanelGBC.gridx = 0;
        dbPanelGBC.gridy = row++;
        dbPanelGBC.gridwidth = GridBagConstraints.REMAINDER;
        dbPanelGBC.fill = GridBagConstraints.HORIZONTAL;
        dbPanelGBC.weightx = 1;
        dbPanelGBC.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, 0);
        dbPanelLayout.setConstraints(_autoStart, dbPanelGBC);
        dbPanel.add(_autoStart);

        /*
         * Finally the checkbox that indicates the database should be stopped
         * after the last disconnect
         */
        _autoStop = new SybCheckBox(
                _res.get("Stop database after last disconnect"));
        _autoStop.setSelected(true);
        dbPanelGBC.gridx = 0;
        dbPanelGBC.gridy = row++;
        dbPanelGBC.gridwidth = GridBagConstraints.REMAINDER;
        dbPanelGBC.fill = GridBagConstraints.HORIZONTAL;
        dbPanelGBC.weightx = 1;
        dbPanelGBC.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, 0);
        dbPanelLayout.setConstraints(_autoStop, dbPanelGBC);
        dbPanel.add(_autoStop);

        /*
         * Add the panel to the main panel
         */
        retPanel.add(dbPanel);

        /*
         * If ASA controls aren't installed, disable that capbility
         */
        if (!ASAConnect.isInstalled()) {
            _findServer.setEnabled(false);
        }

        /*
         * All done
         */
        return(retPanel);
    }

    private static void setMemoryComboBoxPreferredWidth(
        MemoryComboBox memComboBox, int numberOfCharacters)
    {
        /*
         * Limit the preferred width for a MemoryComboBox so that
         * it is relative to the current look and feel's font and font size.
         */

        /*
         * Extract the component in the MemoryComboBox that can
         * have its size affected.
         */
        Component memComboBoxComponent = memComboBox.getComponent();
        if (memComboBoxComponent instanceof JComponent) {
            
            /*
             * Cap the preferred size's width at the number of
             * characters specified.
             */
            Dimension preferredSize = memComboBoxComponent.getPreferredSize();

            FontMetrics fontMetrics = memComboBoxComponent.getFontMetrics(memComboBoxComponent.getFont());
            // The width cap is the width of the character 'm' times the count, so it scales with
            // the font; with an 'm' 8 pixels wide and 40 characters the cap is 320. A narrower
            // preferred size is left alone.
            int preferredWidth = fontMetrics.charWidth('m') * numberOfCharacters;
            if (preferredSize.width > preferredWidth) {
                preferredSize.width = preferredWidth;
                ((JComponent)memComboBoxComponent).setPreferredSize(preferredSize);
            }
        }        
    }
    
    /**
     * Creates the panel used to define advanced settings for connecting
     * to a ASA data source
     *
     * @return  The Advanced display panel
     */
    private JPanel createAdvancedPanel() {
        JPanel retPanel = new JPanel();
        retPanel.setName(_res.get("Advanced"));
        retPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        retPanel.setLayout(new GridBagLayout());

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.anchor = GridBagConstraints.WEST;
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.gridwidth = 1;

        int row = 0;

        /*
         * If we're configured to show the connection name, do so
         */
        if ((_options & CFG_SHOW_CONNECTION_NAME) != 0) {
            JLabel connLabel = new SybLabel(_res.get("Connection name:"));
            gbc.gridx = 0;
            gbc.gridy = row++;
            gbc.weightx = 0;
            gbc.insets = new Insets(0, 0, VERT_SPACING, 0);
            retPanel.add(connLabel, gbc);

            _connectionName = new JTextField(20);
            gbc.gridx = 0;
            gbc.gridy = row++;
            gbc.weightx = 1.0;
            gbc.weighty = 0.0;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            retPanel.add(_connectionName, gbc);

            connLabel.setLabelFor(_connectionName);

            JSeparator sep = new JSeparator();
            gbc.gridx = 0;
            gbc.gridy = row++;
            gbc.weightx = 1.0;
            gbc.weighty = 0.0;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(VERT_SPACING, 0, VERT_SPACING, 0);
            retPanel.add(sep, gbc);
        } 

        /*
         * Free-form additional connection parameters
         */
        JLabel connParmsLabel = new SybLabel (_res.get("Enter connection parameters, one per line, in the form " + "\"name=value\""));
        gbc.gridx = 0;
        gbc.gridy = row++;
        gbc.weightx = 0;
        gbc.insets = new Insets(0, 0, VERT_SPACING, 0);
        retPanel.add(connParmsLabel, gbc);

        _advanced = new SybTextArea();
        _advanced.setTabMovesFocus(true);
        JScrollPane scrollPane = new JScrollPane(_advanced);
        gbc.gridx = 0;
        gbc.gridy = row++;
        gbc.weightx = 1;
        gbc.weighty = 1;
        gbc.fill = GridBagConstraints.BOTH;
        retPanel.add(scrollPane, gbc);

        connParmsLabel.setLabelFor(_advanced);

        /*
         * If we are to offer the user the ability to control the JDBC
         * driver, add the UI to do so.
         */
        if ((_options & CFG_ASSUME_JCONNECT) == 0) {
            JSeparator sep = new JSeparator();
            gbc.gridx = 0;
            gbc.gridy = row++;
            gbc.weightx = 1;
            gbc.weighty = 0;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.fill = GridBagConstraints.HORIZONTAL;
            gbc.insets = new Insets(VERT_SPACING, 0, VERT_SPACING, 0);
            retPanel.add(sep, gbc);

            SybLabel driverLabel = new SybLabel(
                _res.get("Select a JDBC driver"));
            gbc.gridx = 0;
            gbc.gridy = row++;
            gbc.weightx = 0;
            gbc.insets = new Insets(0, 0, VERT_SPACING, 0);
            retPanel.add(driverLabel, gbc);

            _odbcBridge = new SybRadioButton(
                _res.get("JDBC-ODBC bridge"));
            gbc.gridx = 0;
            gbc.gridy = row++;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.insets = new Insets(0, HORIZ_INDENT, 0, 0);
            retPanel.add(_odbcBridge, gbc);

            _jConnect = new SybRadioButton(_res.get("jConnect 5"));
            _jConnect.setSelected(true);
            gbc.gridx = 0;
            gbc.gridy = row++;
            gbc.gridwidth = GridBagConstraints.REMAINDER;
            gbc.insets = new Insets(0, HORIZ_INDENT, VERT_SPACING, 0);
            retPanel.add(_jConnect, gbc);

            /*
             * The radio buttons automatically enforces that one and only 
             * one is selected at any time
             */
            ButtonGroup bg = new ButtonGroup();
            bg.add(_jConnect);
            bg.add(_odbcBridge);
        }

        /*
         * Return the newly constructed panel
         */
        return(retPanel);
    }

    /**
     * Enables the UI components that depend on the authentication
     * and profile selections.
     */
    private void enableControls() {

        /*
         * The labels and fields can be tuned on and off depending on the 
         * radio button setting
         */
        if (_osSupportsIntegratedLogins) {
            // Without integrated logins these fields are never disabled here.
            boolean state = _supplyUIDandPWD.isSelected();
            _useridLabel.setEnabled(state);
            _userid.setEnabled(state);
            _passwordLabel.setEnabled(state);
            _password.setEnabled(state);
        }

        boolean dsnEnabled = _dsnProfile.isSelected();
        boolean fdsnEnabled = _fdsnProfile.isSelected();

        _dsn.setEnabled(dsnEnabled);
        // Browsing for a DSN also requires registry access, so selecting the DSN profile alone
        // does not enable it.
        _browseDSN.setEnabled(dsnEnabled && Registry.isInstalled());
        if (_openODBCAdmin != null) {
            _openODBCAdmin.setEnabled(dsnEnabled);
        }

        _fdsn.setEnabled(fdsnEnabled);
        _browseFDSN.setEnabled(fdsnEnabled);
        
        enableDatabaseKeyField();
    }

    final void enableDatabaseKeyField() {
        /*
         * The Database key field is enabled only if a database file
         * is given
         */
        String databaseFileName = "";
        
        // This is called from the document listener and from enableControls; the null check covers
        // a call made while _databaseFile is not set.
        if (_databaseFile != null) {
            databaseFileName = _databaseFile.getValue().trim();
        }

        boolean state = databaseFileName.length() != 0;

        _databaseKeyLabel.setEnabled(state);
        _databaseKey.setEnabled(state);
    }

    /**
     * Set the initial values based on the initial connection information
     */
    private void setInitialValues() {

        /**
         * Set all of the controls to those values from the initial
         * connection.
         */
        resetControls();
        if (_initialConnectionInfo != null) {
            setInitialValues(_initialConnectionInfo);
        }
    }

    private void setInitialValues(ConnectionInfo connectionInfo) {

        /**
         * Now for each parameter, set the appropriate MemoryComboBox value 
         * to match it.
         */
        if (connectionInfo.userid != null) {
            _userid.setText(connectionInfo.userid);
        }
        if (connectionInfo.password != null) {
            _password.setText(connectionInfo.password);
        }

        /*
         * Data source.
         */
        if (connectionInfo.dsn != null) {
            _dsnProfile.setSelected(true);
            _dsn.setValue(connectionInfo.dsn);
        }

        /*
         * File data source
         */
        if (connectionInfo.fdsn != null) {
            _fdsnProfile.setSelected(true);
            _fdsn.setValue(connectionInfo.fdsn);
        }


        /*
         * Server name
         */
        if (connectionInfo.serverName != null) {
            _serverName.setValue(connectionInfo.serverName);
        }
        else if (connectionInfo.host != null && connectionInfo.port != ConnectionInfo.UNKNOWN_PORT) {
            _serverName.setValue(connectionInfo.host + ":" + 
                 Integer.toString(connectionInfo.port));
        }

        /*
         * Startup line
         */
        if (connectionInfo.startLine != null) {
            _startLine.setValue(connectionInfo.startLine);
        }

        /*
         * Database name
         */
        if (connectionInfo.databaseName != null) {
            _databaseName.setValue(connectionInfo.databaseName);
        }

        /*
         * Database file name
         */
        if (connectionInfo.databaseFile != null) {
            _databaseFile.setValue(connectionInfo.databaseFile);
        }

        /*
         * Database key
         */
        if (connectionInfo.databaseKey != null) {
            _databaseKey.setText(connectionInfo.databaseKey);
        }

        /*
         * Start the database automatically
         */
        _autoStart.setSelected(connectionInfo.autoStart);

        /*
         * Stop the database after the last disconnect
         */
        _autoStop.setSelected(connectionInfo.autoStop);

        /*
         * Connection name
         */
        if ((_options & CFG_SHOW_CONNECTION_NAME) != 0 && 
            connectionInfo.connectionName != null) {
            _connectionName.setText(connectionInfo.connectionName);
        }

        /*
         * Integrated logins on/off switch
         */
        if (_osSupportsIntegratedLogins) {
            if (connectionInfo.useIntegratedLogin) {
                _useIntegratedLogin.setSelected(true);
            }
            else {
                _supplyUIDandPWD.setSelected(true);
            }
        }

        /**
         * Are there other parameters
         */
        if (connectionInfo.otherParms != null) {
            StringBuffer text = new StringBuffer(128);

            ConnectionStringTokenizer tok = 
                new ConnectionStringTokenizer(connectionInfo.otherParms);
            while (tok.hasMoreTokens()) {
                String cs = tok.nextToken();

                /*
                 * links=all is shown using the checkbox
                 */
                if (cs.equalsIgnoreCase("LINKS=ALL")) {
                    _searchNetwork.setSelected(true);
                    continue;
                }

                /*
                 * It's a parameter - add it to the list of other parameters
                 */
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(cs);
            }

            _advanced.setText(text.toString());
        }

        /*
         * Now set the correct radio button
         */
        if ((_options & CFG_ASSUME_JCONNECT) == 0 && 
            connectionInfo.jdbcDriver != null) {
            if (JDBCDrivers.isJConnectDriver(connectionInfo.jdbcDriver)) {
                _jConnect.setSelected(true);
            }
            else {
                _odbcBridge.setSelected(true);
            }
        }
    }

    /**
     * Invoked to clear all of the values in the various panels.
     */
    private void resetControls () {

        /*
         * Identification
         */
        _userid.setText("");
        _password.setText("");
        // Index 0 of each profile combo box is selected rather than a null value, which assumes
        // each list has at least one entry after loading.
        _dsn.setSelectedIndex(0);
        _fdsn.setSelectedIndex(0);

        /*
         * Server information
         */
        _serverName.setValue(null);
        _startLine.setValue(null);

        /*
         * Database
         */
        _databaseName.setValue(null);
        _databaseFile.setValue(null);

        /*
         * Start the engine / database
         */
        _autoStart.setSelected (true);

        /**
         * Stop the database after last disconnect
         */
        _autoStop.setSelected (true);

        /*
         * If asked for, clear the connection name
         */
        if ((_options & CFG_SHOW_CONNECTION_NAME) != 0) {
            _connectionName.setText ("");
        }

        /*
         * Advanced options
         */
        _advanced.setText ("");
        // Without CFG_ASSUME_JCONNECT the reset chooses the ODBC bridge, although the panel is
        // built with jConnect selected; setInitialValues always runs this reset, so the bridge is
        // the effective default unless the initial info names a driver.
        if ((_options & CFG_ASSUME_JCONNECT) == 0) {
            _odbcBridge.setSelected(true);
        }
    }

    /**
     * Invoked to use the contents of a connection string to set initial
     * values of the various GUI fields.
     *
     * @param connectionString   Connection string to take the values from
     */
    private void setInitialValuesFromConnectionString(String connectionString) {

        // Specify initial values

        StringBuffer advancedText = null;

        boolean autoStart = true;
        boolean autoStop  = true;
        String connectionName = null;
        // Server, start line, database name and file start empty rather than null, so a string
        // without them clears those fields.
        String serverName = new String();
        String startLine = new String();
        String databaseName = new String();
        String databaseFile = new String();
        String dsn = null;
        String fdsn = null;

        /*
         * Step through the connection string and look for each of the
         * supported parameters.
         */
        ConnectionStringTokenizer tok = 
            new ConnectionStringTokenizer(connectionString);

        while (tok.hasMoreTokens()) {
            String parm = tok.nextToken();

            /*
             * We now either have a parameter or a parameter/value pair.
             */
            int eqCharIndex = parm.indexOf("=");
            if (eqCharIndex == -1) {
                continue;
            }
            String key = parm.substring(0, eqCharIndex);
            String value = parm.substring(eqCharIndex + 1);

            /**
             * Now find the parm name.
             */
            if (key.equalsIgnoreCase("DSN") || key.equalsIgnoreCase("DataSourceName")) {
                dsn = value;
            }
            else if (key.equalsIgnoreCase("FileDSN") || 
                key.equalsIgnoreCase("FileDataSourceName")) {
                fdsn = value;
            }
            else if (key.equalsIgnoreCase("ASTOP") || 
                     key.equalsIgnoreCase("AUTOSTOP")) {
                autoStop = stringToBoolean(value);
            }
            else if (key.equalsIgnoreCase("AUTOSTART")) {
                autoStart = stringToBoolean(value);
            }
            else if (key.equalsIgnoreCase("ENG") || 
                key.equalsIgnoreCase("ServerName")) {
                serverName = value;
            }
            else if (key.equalsIgnoreCase("START") || 
                key.equalsIgnoreCase("StartLine")) {
                startLine = value;
            }
            else if (key.equalsIgnoreCase("DBN") || 
                key.equalsIgnoreCase("DatabaseName")) {
                databaseName = value;
            }
            else if (key.equalsIgnoreCase("DBF") || 
                key.equalsIgnoreCase("DatabaseFile")) {
                databaseFile = value;
            }
            else if (key.equalsIgnoreCase("CON") || 
                key.equalsIgnoreCase("ConnectionName")) {
                connectionName = value;
            }
            else if (!key.equalsIgnoreCase("UID") && 
                     !key.equalsIgnoreCase("User") && 
                     !key.equalsIgnoreCase("PWD") && 
                     !key.equalsIgnoreCase("Password")) {

                /*
                 * The value isn't one of the other parameters. That
                 * means it and its value is part of the advanced text
                 */
                if (advancedText == null) {
                    advancedText = new StringBuffer();
                }

                if (advancedText.length() > 0) {
                    // The leftover parameters are joined with ";" on one line, which
                    // buildConnectionString would read as a single line split only at its first
                    // "=".
                    advancedText.append(";");
                }

                advancedText.append(key);
                advancedText.append("=");
                advancedText.append(value);
            }
        }

        /*
         * Data source.
         */
        if (dsn != null && dsn.length() != 0) {
            _dsnProfile.setSelected(true);
            _dsn.setValue(dsn);
        }

        /*
         * Specify File Data Source Name
         */
        if (fdsn != null && fdsn.length() != 0) {
            _fdsnProfile.setSelected(true);
            _fdsn.setValue(fdsn);
        }

        /*
         * Specify Server Name
         */      
        _serverName.setValue(serverName);

        /*
         * Specify Database Server Start Line
         */
        _startLine.setValue(startLine);

        /*
         * Specify Database Name
         */
        _databaseName.setValue(databaseName);

        /*
         * Specify Database File
         */
        _databaseFile.setValue(databaseFile);

        /*
         * Stop the database after the last disconnect
         */
        _autoStop.setSelected(autoStop);

        /*
         * Start the database automatically if necessary
         */
        _autoStart.setSelected(autoStart);

        if (advancedText != null) {
            _advanced.setText(advancedText.toString());
        }

        /*
         * Specify the connection name
         */
        if ((_options & CFG_SHOW_CONNECTION_NAME) != 0) {
            _connectionName.setText(connectionName);
        }
    }
    
    /**
     * Only "1" and a case-insensitive "Yes" count as true; any other value, "true" included, is
     * false.
     */
    private boolean stringToBoolean(String value) {
        return value.equals("1") || value.equalsIgnoreCase("Yes");
    }

    /**
     * Destroy all of the GUI components and reclaim any allocated
     * data structures
     */
    private void destroyGUI() {

        /**
         * Only destroy the GUI if it has been created
         */
        if (_panel != null) {

            /*
             * Dereference all of the variables in the dialog box
             * that point to tabs in the tabbed pane
             */
            _tabbedPane = null;
            _identificationPanel = null;
            _databasePanel = null;
            _advancedPanel = null;

            /*
             * Authentication stuff
             */
            _userid = null;
            _useridLabel = null;
            _password = null;
            _passwordLabel = null;

            /*
             * Remove all of the item listeners just to be safe.
             */
            if (_osSupportsIntegratedLogins) {
                if (_supplyUIDandPWD != null) {
                    _supplyUIDandPWD.removeItemListener(this);
                    _supplyUIDandPWD = null;
                }

                if (_useIntegratedLogin != null) {
                    _useIntegratedLogin.removeItemListener(this);
                    _useIntegratedLogin = null;
                }
            }

            /*
            * Destroy the MemoryComboBox instances to avoid circular
            * references.
            */
            _dsn.destroy();
            _dsn = null;
            _fdsn.destroy();
            _fdsn = null;
            _serverName.destroy();
            _serverName = null;
            _startLine.destroy();
            _startLine = null;
            _databaseName.destroy();
            _databaseName = null;
            if (_databaseFileDocumentListener != null) {
                // The listener was added to the editor's document and must be removed before the
                // combo box is destroyed, because the editor is reached through that combo box.
                JComboBox combo = (JComboBox) _databaseFile.getComponent();
                JTextField dbFileText = (JTextField) combo.getEditor().getEditorComponent();
                dbFileText.getDocument().removeDocumentListener(_databaseFileDocumentListener);
                _databaseFileDocumentListener = null;
            }
            _databaseFile.destroy();
            _databaseFile = null;

            _databaseKeyLabel = null;
            _databaseKey = null;

            _searchNetwork = null;

            /*
             * Unlink the checkbutton items
             */
            _autoStart = null;
            _autoStop = null;

            /*
             * Free the advanced property area
             */
            _advanced = null;

            /*
             * Connection name
             */
            _connectionName = null;

            /*
             * Unlink the radiobutton items; the profile buttons are
             * registered for item changes.
             */
            _jConnect = null;
            _odbcBridge = null;

            _noProfile.removeItemListener(this);
            _noProfile = null;
            _dsnProfile.removeItemListener(this);
            _dsnProfile = null;
            _fdsnProfile.removeItemListener(this);
            _fdsnProfile = null;

            _browseDSN.removeActionListener(this);
            _browseDSN = null;
            if (_openODBCAdmin != null) {
                _openODBCAdmin.removeActionListener(this);
                _openODBCAdmin = null;
            }

            _browseFDSN.removeActionListener(this);
            _browseFDSN = null;

            _findServer.removeActionListener(this);
            _findServer = null;

            _browseDatabaseFile.removeActionListener(this);
            _browseDatabaseFile = null;
            
            /*
             * Remove all components from the main panel
             */
            DialogUtils.removeComponents(_panel);

            _panel = null;
        }
    }


    /*********************************************************************
     * IMPLEMENTATION: EVENT LISTENER
     ********************************************************************/

    /**
     * Responds to an action (i.e.: a button press).
     * 
     * @param e The action event
     */
    public void actionPerformed (ActionEvent e) {
        Object o = e.getSource();

        if (o == _findServer) {
            handleFindServer();
        }
        else if (o == _browseDSN) {
            handleBrowseDSN();
        }
        else if (o == _browseFDSN) {
            handleBrowseFDSN();
        }
        else if (o == _openODBCAdmin) {
            handleOpenODBCAdmin();
        }
        else if (o == _browseDatabaseFile) {
            handleBrowseDBF();
        }
    }

    /*
     * Invoked when the authentication or profile selection changes.
     */
    public void itemStateChanged (ItemEvent itemEvent) {       
        // The ODBC bridge radio buttons have no item listener, so only the authentication and
        // profile buttons reach this method.
        Object o = itemEvent.getSource();

        if (o == _supplyUIDandPWD || o == _useIntegratedLogin) {

            /*
             * Save the current state for the authentication radio
             * button - carry over to the next instance of ASADatabaseSource
             */
            _selectIntegratedLogins = _useIntegratedLogin.isSelected();

            /**
             * Selecting integrated logins at the same time require ODBC
             */
            if (_selectIntegratedLogins && _odbcBridge != null) {
                _odbcBridge.setSelected(true);
            }

            enableControls();
        }

        /*
         * If the profile state has changed, enable the edit fields
         */
        else if (o == _noProfile) {
            enableControls();
        }

        else if (o == _dsnProfile || o == _fdsnProfile) {
            // Only a selection clears the server and database fields; the deselect event that
            // ButtonGroup fires for the other button must not wipe them a second time.
            if (((JRadioButton) o).isSelected()) {
                _searchNetwork.setSelected(false);
                _serverName.setValue("");
                _startLine.setValue("");
                _databaseName.setValue("");
                _databaseFile.setValue("");
            }

            enableControls();
        }
    }

    /**
     * Opens ODBC Administrator via the Windows command odbcad32.exe
     */
    private void handleOpenODBCAdmin() {
        try {
            Runtime.getRuntime().exec("odbcad32.exe");
        }
        catch (IOException e) {
            JDialog dlg = getParentDialog();
            String msg = _res.getFormatted("CouldNotOpenODBCAdmin", 
                e.getLocalizedMessage());
            JOptionPane.showMessageDialog(dlg,
                msg, dlg == null ? null : dlg.getTitle(), JOptionPane.ERROR_MESSAGE);            
        }
    }

    /*
     * Displays the Find Server dialog.
     */
    private void handleFindServer() {
        FindServerDialog serverDlg = new FindServerDialog(getParentDialog());
        boolean result = serverDlg.create();
        // A false result means the dialog was cancelled and nothing changes.
        if (result) {
            /*
             * Set the server name and enable network engine search if
             * the user has chosen a remote server.
             */
            _serverName.setValue(serverDlg.getServerName());

            String winServerName = serverDlg.getHost();
            String localMachineName = null;
            try {
                localMachineName = InetAddress.getLocalHost().getHostName();
            }
            catch (Exception ex) { 
                /* ignore */
            }

            /*
             * Set the search network checkbox if the found server
             * is located on a machine that is not named
             * the same way as this machine.
             */
            _searchNetwork.setSelected(localMachineName == null || !localMachineName.equals (winServerName));
        }
    }

    /*
     *  Displays the dialog for browsing ODBC data sources
     */
    private void handleBrowseDSN() {

        BrowseDSNDialog dsnDlg = new BrowseDSNDialog(getParentDialog());
     
        /*
         * Ask the user to select a data source.
         */
        if (dsnDlg.create(_dsn.getValue())) {
            _dsn.setValue(dsnDlg.getDSN());
        }
    }

    /*
     * Displays a file chooser dialog for the user to select a file data source name.
     */
    private void handleBrowseFDSN() {

        SybFileChooser fc = new SybFileChooser(17);

        String initial = Preferences.load(SAVE_PREFIX, SAVE_LAST_FDSN_FOLDER);
        // Without a saved folder the chooser starts in the working directory.
        if (initial == null) {
            initial = System.getProperty("user.dir");
        }

        File initialDir = new File(initial);
        File selected = new File(_fdsn.getValue());

        fc.setTitle(_res.get("ODBC Data Source File"));

        if (fc.showDialog(getParentDialog(), initialDir, selected)) {
            File acceptedFile = fc.getSelectedFile();

            _fdsn.setValue(acceptedFile.toString());

            /*
             * Save this folder for the next time.
             */
            Preferences.save(SAVE_PREFIX, SAVE_LAST_FDSN_FOLDER, acceptedFile.getParent());
        }
    }

     /**
      * Displays the DBF File Select Dialog
      */
    private void handleBrowseDBF() {

        SybFileChooser fc = new SybFileChooser(17);

        String initial = Preferences.load(SAVE_PREFIX, SAVE_LAST_DBF_FOLDER);
        if (initial == null) {
            initial = System.getProperty("user.dir");
        }
        File initialDir = new File(initial);

        fc.setTitle(_res.get("Database File"));

        File selected = new File(_databaseFile.getValue());

        /*
         * Show database files only.
         */
        SybFileFilter[] filters = new SybFileFilter[] {
                new SybFileFilter("db", _res.get("Database Files (*.db)"))};

        fc.setFilters(filters, 0);

        // Unlike the FDSN browser, this dialog is parented to the host's frame rather than the
        // enclosing JDialog.
        if (fc.showDialog(_host.getParentingFrame(), initialDir, selected)) {
            File acceptedFile = fc.getSelectedFile();

            _databaseFile.setValue(acceptedFile.toString());

            /*
             * Save this folder for the next time.
             */
            Preferences.save(SAVE_PREFIX, SAVE_LAST_DBF_FOLDER, acceptedFile.getParent());
        }
    }

    private JDialog getParentDialog() {

        return((JDialog)SwingUtilities.getAncestorOfClass(JDialog.class, _panel));
    }

    /**
     * Uses the parameters designated in the GUI to construct a ConnectionInfo
     * object.
     *
     * @return ConnectionInfo object.
     */
    public ConnectionInfo getConnectionInfo() {

        /**
         * Without a GUI, use the initial connection information
         */
        if (_panel == null) {
            return (new ConnectionInfo(_initialConnectionInfo));
        }

        ConnectionInfo aConnectionInfo = new ConnectionInfo();

        // When integrated logins are not supported the button is null and the flag stays false.
        aConnectionInfo.useIntegratedLogin = _useIntegratedLogin != null && _useIntegratedLogin.isSelected();
        if (aConnectionInfo.useIntegratedLogin) {
            aConnectionInfo.userid = null;
            aConnectionInfo.password = null;
        }
        else {
            String tempUserid = _userid.getText().trim();
            if (tempUserid.length() > 0) {
                aConnectionInfo.userid = tempUserid;
            }
            else {
                aConnectionInfo.userid = null;
            }

            String tempPasswd = _password.getText().trim();
            if (tempPasswd.length() > 0) {
                aConnectionInfo.password = tempPasswd;
            }
            else {
                aConnectionInfo.password = null;
            }
        }

        // Both profiles are cleared first so that only the selected profile can supply a value.
        aConnectionInfo.fdsn = null;
        aConnectionInfo.dsn = null;

        if (_dsnProfile.isSelected()) {
            String dsnName = _dsn.getValue().trim();
            if (dsnName.length() != 0) {
                aConnectionInfo.dsn = dsnName;
            }
            else {
                aConnectionInfo.dsn = null;
            }
        }
        else if (_fdsnProfile.isSelected()) {
            String fdsnName = _fdsn.getValue().trim();
            if (fdsnName.length() != 0) {
                aConnectionInfo.fdsn = fdsnName;
            }
            else {
                aConnectionInfo.fdsn = null;
            }
        }

        aConnectionInfo.autoStart = _autoStart.isSelected();

        aConnectionInfo.autoStop = _autoStop.isSelected();

        String tempServerName = _serverName.getValue().trim();
        if (tempServerName.length() != 0) {

            /**
             * A value containing ":" is taken as host:port; otherwise
             * the value is the server name.
             */
            int i = tempServerName.indexOf(":");
            if (i == -1) {
                aConnectionInfo.serverName = tempServerName;
            }
            else {
                aConnectionInfo.host = tempServerName.substring (0, i);
                try {
                    aConnectionInfo.port = 
                        Integer.parseInt(tempServerName.substring(i + 1));
                } 
                catch (NumberFormatException e) {
                    aConnectionInfo.host = null;
                    aConnectionInfo.port = ConnectionInfo.UNKNOWN_PORT;
                }
            }
        }
        else {
            aConnectionInfo.serverName = null;
            aConnectionInfo.host = null;
            aConnectionInfo.port = ConnectionInfo.UNKNOWN_PORT;
        }

        String tempStartLine = _startLine.getValue().trim();
        if (tempStartLine.length() != 0) {
            aConnectionInfo.startLine = tempStartLine;
        }
        else {
            aConnectionInfo.startLine = null;
        }

        String tempDatabaseName = _databaseName.getValue().trim();
        if (tempDatabaseName.length() != 0) {
            aConnectionInfo.databaseName = tempDatabaseName;
        }
        else {
            aConnectionInfo.databaseName = null;
        }

        String tempDatabaseFile = _databaseFile.getValue().trim();
        if (tempDatabaseFile.length() != 0) {
            aConnectionInfo.databaseFile = tempDatabaseFile;
        }
        else {
            aConnectionInfo.databaseFile = null;
        }

        // The key is read from the password field's characters and trimmed; a blank key gives
        // null.
        String tempDatabaseKey = new String(_databaseKey.getPassword()).trim();
        if (tempDatabaseKey.length() != 0) {
            aConnectionInfo.databaseKey = tempDatabaseKey;
        }
        else {
            aConnectionInfo.databaseKey = null;
        }

        if ((_options & CFG_SHOW_CONNECTION_NAME) != 0) {
            String connectionName = _connectionName.getText().trim();
            if (connectionName.length() != 0) {
                aConnectionInfo.connectionName = connectionName;
            }
            else {
                aConnectionInfo.connectionName = null;
            }
        }
        
        String advancedOptions = _advanced.getText().trim();

        // manage the links="all" parameter
        int index = advancedOptions.toLowerCase().indexOf("links=all");
        if (_searchNetwork.isSelected()) {
            if (index == -1) {
                // The parameter is appended with ";" even though the lines are split on newlines
                // below, so it stays on the last line; for "dbn=x" the result is
                // "dbn=x;links=all". An empty area yields ";links=all", and the split-and-join
                // below keeps that leading ";".
                advancedOptions += ";links=all";
            }
        }
        else { // not selected
            if (index != -1) {
                // Removing the text leaves its surrounding separators behind; "a=1;links=all;b=2"
                // becomes "a=1;;b=2".
                advancedOptions = advancedOptions.substring(0,index)
                    + advancedOptions.substring(index+9);
            }
        }

        if (advancedOptions.length() != 0) {
            StringBuffer sb = new StringBuffer(128);

            // Each non-empty line of the advanced area becomes one ";"-separated parameter; blank
            // lines are dropped because consecutive delimiters yield no token.
            StringTokenizer toks = new StringTokenizer (advancedOptions, "\n\r");

            while (toks.hasMoreTokens()) {
                String tempToken = toks.nextToken();

                if (sb.length() > 0) {
                    sb.append(';');
                }
                sb.append(tempToken);
            }
            if (sb.length() > 0) {
                aConnectionInfo.otherParms = sb.toString();
            }
        }
        else {
            // An empty advanced area gives an empty string rather than null, while a non-empty one
            // always sets a value, so otherParms is never left unset by this method.
            aConnectionInfo.otherParms = "";
        }
        // When the driver choice is hidden, jConnect is always used.
        if ((_options & CFG_ASSUME_JCONNECT) == 0) {
            if (_jConnect.isSelected()) {
                aConnectionInfo.jdbcDriver = "com.sybase.jdbc2.jdbc.SybDriver";
            }
            else {
                aConnectionInfo.jdbcDriver = "ianywhere.ml.jdbcodbc.IDriver";
            }
        }
        else {
            aConnectionInfo.jdbcDriver = "com.sybase.jdbc2.jdbc.SybDriver";
        }
        
        return(aConnectionInfo);
    }

    /**
     * The utility makes the connection by delegating to
     * another internal method.
     *
     * @param   populateTarget  Store all warnings in this list
     * @return  A new connection or null if the connection failed
     */
    public Connection connect (ArrayList populateTarget) {
        return(connect(populateTarget, null));
    }

    public Connection connect (ArrayList populateTarget, ConnectionInfo overrides) {

        Connection c = null;

        // Without a GUI the connection is tried silently from the initial info plus overrides, and
        // any failure is kept for setInitialFocus to show, so null is returned on failure.
        if (_panel == null) {
            ConnectionInfo userOverrides = new ConnectionInfo(_initialConnectionInfo);
            if (overrides != null) {
                userOverrides.merge(overrides);
            }
            try {
                c = JDBCDrivers.connect(userOverrides, null, true);
            }
            catch (Exception e) {
                _initialException = e;
            }
        }
        else {
            // With a GUI, failures are shown to the user at once and null is returned.
            c = connectFromUI(populateTarget, overrides);
        }
            
        return(c);
    }

    private Connection connectFromUI (ArrayList populateTarget, ConnectionInfo overrides) {

        Connection c = null;
        ConnectionInfo ci = getConnectionInfo();

        if (false) {
            if (Dbg.enabled()) {
                com.sybase.util.Dbg.printlnEx(
                    "ConnectionInfo=" + ci + "\n" + "Overrides=" + overrides);
            }
        }

        if (overrides != null) {
            ci.merge(overrides);
        }

        try {
            c = JDBCDrivers.connect(ci, getParentDialog(), false);

            // propagate the warnings
            if (populateTarget != null) {
                SQLWarning sw = c.getWarnings();
                while (sw != null) {
                    populateTarget.add(sw);
                    sw = sw.getNextWarning();
                }
                c.clearWarnings();
            }
        }
        catch (ClassNotFoundException e) {
            displayError(e);
        }
        catch (SQLException e) {
            displayError(e);
        }
        catch (LogonException e) {
            displayError(e);
        }
        
        return(c);
    }

    /*
     * Shows the most likely corrective action based on the
     * exception that was seen.
     */
    private void displayError (Exception e) {

        if (false) {
            if (Dbg.enabled())
                com.sybase.util.Dbg.printlnEx(e, "Displaying error");
        }

        /*
         * Error handling is context sensitive to the kind of exception.
         */
        if (e instanceof ClassNotFoundException) {
            handleDriverNotFound(e);
        }
        else if (e instanceof SQLException) {
            handleSQLException((SQLException) e);
        }
        else if (e instanceof NoServerAddressException) {
            handleNoServerAddressException((NoServerAddressException) e);
        }
        else if (e instanceof EngineStartException) {
            handleEngineStartException((EngineStartException) e);
        }
        else {
            handleGenericException(e);
        }
    }

    /*
     * Invoked when an exception has been thrown but not
     * accounted for.
     */
    private void handleGenericException (Exception e) {

        displayConnectionError(e.getLocalizedMessage(), null, "");
    }

    /*
     * Invoked in response to errors trying to start the engine.
     */
    private void handleEngineStartException (EngineStartException e) {

        String errorMsg;
        String remedyMsg;
        if (!_autoStart.isSelected()) {
            errorMsg = _res.get("ErrServerNotFound");

            /**
             * Without a DSN or FDSN profile, or with a server name given,
             * the server itself was not found; otherwise the profile
             * may be at fault.
             */
            if (!_dsnProfile.isSelected() && !_fdsnProfile.isSelected() || _serverName.getValue().length() != 0) {
                remedyMsg = _res.get("ErrServerNotFoundRemedy");
            }
            else {
                remedyMsg = _res.get("ErrServerNotFoundODBCRemedy");
            }
            // Without auto-start, a server name or the absence of a profile points at the server;
            // otherwise the profile is the likely fault.
            _tabbedPane.setSelectedComponent(_databasePanel);
            _serverName.requestFocus();
        }
        else {
            errorMsg = _res.get("Could not start the database engine");

            remedyMsg = _res.get("CouldNotStartDatabaseEngineRemedy");

            _tabbedPane.setSelectedComponent(_databasePanel);
            if (_databaseName.getValue().length() != 0) {
                _databaseName.requestFocus();
            }
            else {
                _databaseFile.requestFocus();
            }
        }

        displayConnectionError(e, errorMsg, remedyMsg, "");
    }

    /*
     * Invoked when a call to connect() fails because a server name was not 
     * specified.
     */
    private void handleNoServerAddressException (NoServerAddressException e) {

        String errorMsg = null;

        String errorMessage = e.getLocalizedMessage();

        /**
         * When the ODBC bridge is selected, determine if the user
         * specified a value for DSN or FDSN
         */
        if (_odbcBridge != null && _odbcBridge.isSelected()) {
            boolean hasDSN = _dsnProfile.isSelected() && _dsn.getValue() != null && _dsn.getValue().trim().length() != 0;
            boolean hasFDSN = _fdsnProfile.isSelected() && _fdsn.getValue() != null && _fdsn.getValue().trim().length() != 0;

            if (!hasDSN && !hasFDSN) {
                /*
                 * For odbc bridge connections, you MUST give DSN or FDSN.
                 */
                displayConnectionError (errorMessage,
                    _res.get("ErrMustGiveDSNOrFDSN"), "");
                _tabbedPane.setSelectedComponent(_identificationPanel);

                /*
                 * See which profile button is selected and set input focus
                 * there
                 */
                if (_dsnProfile.isSelected()) {
                    _dsn.requestFocus();
                }
                else if (_fdsnProfile.isSelected()) {
                    _fdsn.requestFocus();
                }
                else {
                    // If neither profile was chosen the DSN profile is selected, with controls
                    // re-enabled before focus goes to its combo box.
                    _dsnProfile.setSelected(true);
                    enableControls();
                    _dsn.requestFocus();
                }
                return;
            }
        }

        /**
         * Choose the remedy depending on whether a DSN or FDSN
         * profile is in use.
         */
        if (_dsnProfile.isSelected() || _fdsnProfile.isSelected()) {
            errorMsg = _res.get("NoServerAddressODBCRemedy");
        }
        else {
            errorMsg = _res.get("NoServerAddressRemedy");
        }

        /*
         * Provide a meaningful title and provide additional help
         */
        displayConnectionError(errorMessage, 
            errorMsg, 
            "");

        _tabbedPane.setSelectedComponent(_databasePanel);
        _serverName.requestFocus();
    }


    /*
     * Invoked when connect() fails with a SQLException
     */
    private void handleSQLException (SQLException e) {

        StringBuffer appendage = new StringBuffer();

        String title;
        String remedy = null;
        String lineSep = System.getProperty("line.separator");

        // The chained exception holds the driver's error code; without one the code is 0 and the
        // default branch is used.
        SQLException realOne = e.getNextException();

        int errCode = realOne != null ? realOne.getErrorCode() : 0;
        String sqlState = e.getSQLState();

        /*
         * Handle JDBC native driver errors differently than ODBC bridge.
         */
        if (sqlState != null && sqlState.equals("JZ00L") && realOne != null) {
            switch (errCode) {
                case 911:            // database not found
                    _tabbedPane.setSelectedComponent(_databasePanel);
                    _databaseName.requestFocus();

                    title = realOne.getLocalizedMessage();
                    remedy = null;
                    break;

                case 4001:            // connect failed
                    _tabbedPane.setSelectedComponent(_databasePanel);
                    _databaseFile.requestFocus();

                    title = realOne.getLocalizedMessage();
                    remedy = _res.get("CouldNotStartDatabaseRemedy");
                    break;

                case 4002:            // password is missing or wrong
                    _tabbedPane.setSelectedComponent(_identificationPanel);
                    _userid.requestFocus();

                    title = realOne.getLocalizedMessage();
                    remedy = null;
                    break;

                case 6004:  // Authorization failure
                    title = realOne.getLocalizedMessage();
                    remedy = _res.get("RequestStartStopDenied");

                    if (_databaseName.getValue().length() != 0) {
                        _tabbedPane.setSelectedComponent(_databasePanel);
                        _databaseName.requestFocus();
                    }
                    break;

                default:
                    title = realOne.getLocalizedMessage();
                    remedy = null;
                    break;
            }
        }
        else if (sqlState != null && sqlState.equals("JZ004")) {
            /*
             * You must give a user name
             */
            title = _res.get("You must give a user name.");
            _tabbedPane.setSelectedComponent(_identificationPanel);
            _userid.requestFocus();                            
        }
        else if (sqlState != null && sqlState.equals("JZ006")) {
            /*
             * Connection refused
             */
            title = _res.get("Connection refused.");
            remedy = _res.get("ErrServerNotFoundRemedy");

            _tabbedPane.setSelectedComponent(_databasePanel);
            _serverName.requestFocus();
        }
        else if (e.getMessage().indexOf("[Adaptive Server Anywhere]") != -1) {
            /*
             * This is a server-generated error. There are
             * a couple of them we know how to handle.
             */
            switch (e.getErrorCode()) {
                case -205:
                    title = stripODBCHeader(e.getLocalizedMessage());
                    remedy = _res.get("IntegrateLoginsNotAllowedRemedy");

                    _tabbedPane.setSelectedComponent(_identificationPanel);
                    _dsn.requestFocus();
                    break;
                case -103:
                    title = stripODBCHeader(e.getLocalizedMessage());
                    remedy = null;

                    _tabbedPane.setSelectedComponent(_identificationPanel);
                    _userid.requestFocus();
                    break;
                case -100:
                    title = stripODBCHeader(e.getLocalizedMessage());
                    remedy = _res.get("ErrServerNotFoundRemedy");

                    _tabbedPane.setSelectedComponent(_databasePanel);
                    _serverName.requestFocus();
                    break;
                default:
                    title = stripODBCHeader(e.getLocalizedMessage());
                    remedy = null;

                    break;
            }
        }

        /**
         * Error triggered by ODBC bridge
         */
        else if (e.getMessage().indexOf("[Microsoft][ODBC Driver Manager]") != -1 &&
                   sqlState.equals("IM002")) {

            _tabbedPane.setSelectedComponent(_identificationPanel);
            if (_noProfile.isSelected()) {
                _dsnProfile.setSelected(true);
                enableControls();
                _dsn.requestFocus();
            }
            else if (_fdsnProfile.isSelected()) {
                _fdsn.requestFocus();
            }
            else {
                _dsn.requestFocus();
            }

            title = _res.get("UnknownODBCDataSource");
            remedy = _res.get("UnknownODBCDataSourceRemedy");
        }
        else {
            title = stripODBCHeader(e.getLocalizedMessage());
            remedy = null;

            Throwable t;
            // Only the first chained exception is added to the details.
            if ((t = e.getNextException()) != null) {
                appendage.append(stripODBCHeader(t.getLocalizedMessage()));
                appendage.append(lineSep);
            }
        }

        /*
         * Display the results of the failure
         */
        displayConnectionError(e, title, remedy, appendage.toString());
    }

    /**
     * Strips any ODBC heading from a message - this is necessary to make
     * the error dialogs we put up of a reasonable size
     *
     * @param  message   The message to check
     * @return           If message has no ODBC header, the message verbatim.
     *                   Else the text after the last "]"
     */
    private String stripODBCHeader (String message) {
        
        // The text after the last "]" is kept, so "[A][B] msg" becomes " msg", keeping its leading
        // space; a message with no "]" is returned unchanged.
        int index = message.lastIndexOf ("]");
        if (index == -1) {
            return message;
        }        
        return message.substring(index + 1);
    }

    /*
     * Invoked when we cannot load the JDBC Driver
     */
    private void handleDriverNotFound (Exception e) {

        String lineSep = System.getProperty("line.separator");
        StringBuffer errorMessage = new StringBuffer(128);
        errorMessage.append(_res.get("Missing JDBC driver"));
        errorMessage.append(lineSep);
        errorMessage.append(e.getLocalizedMessage());
        errorMessage.append(lineSep);
        errorMessage.append(lineSep);
        errorMessage.append(_res.get("Classpath"));
        errorMessage.append(lineSep);
        String[] classPath = System.getProperty("java.class.path").split(File.pathSeparator);
        for (int i = 0; i < classPath.length; i++) {
            errorMessage.append("    ");
            errorMessage.append(classPath[i]);
            errorMessage.append(lineSep);
        }

        displayConnectionError(_res.get("The JDBC driver could not be loaded."), 
            _res.get("Select a different driver and try again."), 
            errorMessage.toString());

        _tabbedPane.setSelectedComponent(_advancedPanel);
        if ((_options & CFG_ASSUME_JCONNECT) == 0) {
            if (_jConnect.isSelected()) {
                _jConnect.requestFocus();
            }
            else if (_odbcBridge.isSelected()) {
                _odbcBridge.requestFocus();
            }
        }
    }

    /*
     * Display the details of a connection failure to the user, including
     * the message of the exception.
     *
     * @param e     The exception thrown due to the connect failure.
     * @param title The title to use
     * @param remedy Remedial text to show to the user. Can be null or
     *               zero-length
     * @param appendage Any additional info to display. The method augments this
     *              text with information about the SQL error number and
     *              the SQL state.
     */
    private void displayConnectionError (Exception e, 
        String title,
        String remedy,
        String appendage) {

        String lineSep = System.getProperty("line.separator");
        // The caller's text comes first, then the exception message, and for SQL errors the code
        // and state of it and of its first chained exception.
        StringBuffer details = new StringBuffer(appendage);

        if (details.length() > 0) {
            details.append(lineSep);
        }
        details.append(e.getLocalizedMessage());
        details.append(lineSep);

        /*
         * If it is a SQLException, put the SQL error/state codes on the
         * next line.
         */
        if (e instanceof SQLException) {
            details.append(_res.getFormatted("\tError code={0}", 
                Integer.toString(((SQLException) e).getErrorCode())));
            details.append(lineSep);
            details.append(_res.getFormatted("\tSQL state={0}", 
                ((SQLException) e).getSQLState()));
            details.append(lineSep);
            SQLException eNext = ((SQLException) e).getNextException();
            if (eNext != null) {
                details.append(eNext.getLocalizedMessage());
                details.append(lineSep);
                details.append(_res.getFormatted("\tError code={0}", 
                    Integer.toString(eNext.getErrorCode())));
                details.append(lineSep);
                details.append(_res.getFormatted("\tSQL state={0}", 
                    eNext.getSQLState()));
                details.append(lineSep);
            }
        }
        displayConnectionError(title, remedy, details.toString());
    }

    /*
     * Display the details of a connection failure to the user.
     *
     * @param title The title to use
     * @param remedy Remedial text to show to the user. Can be null or
     *               zero-length
     * @param appendage The appendage is used to display details. It
     *              must be specified. It can be a zero-length string but
     *              cannot be null;
     */
    private void displayConnectionError (String title, 
        final String remedy, 
        String appendage) {
        
        final String lineSep = System.getProperty("line.separator");
        StringBuffer errMessage = new StringBuffer();
        errMessage.append(_res.get("Could not connect to the database"));
        errMessage.append(lineSep);
        errMessage.append(lineSep);
        errMessage.append(title);

        if (remedy != null) {
            errMessage.append(lineSep);
            errMessage.append(lineSep);
            errMessage.append(remedy);
        }

        final StringBuffer details = new StringBuffer(appendage);
        if (details.length() > 0) {
            details.append(lineSep);
        }

        details.append(_res.get("Connection parameters:"));
        details.append(lineSep);
        details.append(_res.getFormatted("\tUser={0}", _userid.getText()));
        details.append(lineSep);
        details.append(_res.getFormatted("\tPassword={0}", "***"));
        details.append(lineSep);

        buildConnectionString(new ConnectionStringBuilder() {
            public final void addParm (String name, String value) {
                /*
                 * We don't want to display the user ID or
                 * password
                 */
                if (name.equalsIgnoreCase("UID") || 
                    name.equalsIgnoreCase("PWD")) {
                    return;
                }

                details.append(_res.getFormatted("\t{0}={1}", name,	
                    value));
                details.append(lineSep);
            }
        });

        /*
         * Show the error over the window that holds the panel
         */
        Frame parentFrame = _host.getParentingFrame();
        // The error dialog is parented to the window holding the panel when it is a JDialog or
        // JFrame, otherwise to the host's frame; the title always comes from the host frame.
        Window parentWindow = SwingUtilities.windowForComponent(_panel);
        if (parentWindow instanceof JDialog) {
            DetailsErrorDialog.showDetailsErrorDialog((JDialog)parentWindow,
                parentFrame.getTitle(),
                errMessage.toString(),
                details.toString(),
                null);
        }
        else if (parentWindow instanceof JFrame) {
            DetailsErrorDialog.showDetailsErrorDialog((JFrame)parentWindow,
                parentFrame.getTitle(),
                errMessage.toString(),
                details.toString(),
                null);
        }
        else {
            /*
             * Otherwise fall back to the host's frame
             */
            DetailsErrorDialog.showDetailsErrorDialog(parentFrame,
                parentFrame.getTitle(),
                errMessage.toString(),
                details.toString(),
                null);
        }
    }

    public int getStockLogonSourceID() {
        // This source always reports the ID 1.
        return(1);
    }

    public String getDisplayName() {
        return(_res.get("ADAPTIVE_SERVER_ANYWHERE"));
    }

    public Icon getIcon() {
        return(ASAComponentsImageLoader.getImageIcon("asa", 
            1001));
    }

    public boolean hasHelp() {
        return(_helpJARLocation != null);
    }

    public void showHelp() {

        /*
         * If we haven't created the viewer, then do so
         */
        if (_helpViewer == null) {
            // A failed lookup leaves the viewer null, so the next request tries again.
            try {
                _helpViewer = FactoryHelp.getViewer(_helpJARLocation,
                    "dbma",
                    Integer.toString(9));
            }
            catch (HelpNotFoundException captured) {
                JDialog dlg = getParentDialog();
                DetailsErrorDialog.showDetailsErrorDialog(dlg,
                    dlg == null ? null : dlg.getTitle(),
                    _res.get("Help could not be displayed."),
                    captured,
                    null);
            }
        }

        /*
         * Now display the topic associated with the currently selected
         * tab on the parent dialog
         */
        if (_helpViewer != null) {
            _helpViewer.turnPage(getHelpContextId(), getParentDialog());
        }
    }

    public void setHelpFileLocation(File location) {
        // Any location given makes hasHelp true, whether or not the file exists.
        _helpJARLocation = location.getAbsolutePath();
    }

    /**
     * Callback that receives the individual values of a
     * connection string.
     */
    interface ConnectionStringBuilder {

        /**
         * Invoked for each name and value
         */
        void addParm(String name, String value);    
    }
}
