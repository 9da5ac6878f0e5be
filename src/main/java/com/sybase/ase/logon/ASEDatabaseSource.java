package com.sybase.ase.logon;

import com.sybase.asa.common.ASAComponentsImageLoader;
import com.sybase.asa.logon.ConnectionInfo;
import com.sybase.asa.logon.ConnectionStringTokenizer;
import com.sybase.asa.logon.LogonImages;
import com.sybase.asa.logon.LogonSource;
import com.sybase.asa.logon.LogonSourceHost;
import com.sybase.asa.logon.Preferences;
import com.sybase.asa.logon.ReflectionProxy;
import com.sybase.asa.logon.ReflectionProxyException;
import com.sybase.helpManager.FactoryHelp;
import com.sybase.helpManager.HelpNotFoundException;
import com.sybase.helpManager.HelpViewer;
import com.sybase.util.Dbg;
import com.sybase.util.DetailsErrorDialog;
import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;
import com.sybase.util.SybPasswordField;
import com.sybase.util.SybTextArea;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * This class provides the UI for collecting connection information
 * for a Sybase ASE database.
 */
public class ASEDatabaseSource implements LogonSource, KeyListener, DocumentListener, ActionListener {

    /** The prefix used for saved preferences. */
    public static final String  SAVE_PREFIX = "ASEDatabaseSource";

    /** The key for saving the server name preference. */
    public static final String  SAVE_SERVER_NAME = "serverName";
    /** The key for saving the user name preference. */
    public static final String  SAVE_USER_NAME = "userName";
    /** The key for saving the character set preference. */
    public static final String  SAVE_CHARSET = "charset";
    /** The key for saving the language preference. */
    public static final String  SAVE_LANGUAGE = "language";
    /** The key for saving the UAF port number. */
    public static final String  SAVE_UAF_PORT_NUMBER = "UAFPortNumber";
    /** The key for saving the discovery settings. */
    public static final String  SAVE_SERVER_DISCOVERY = "serverDiscovery";
    /** The key for saving the LDAP "use servers from LDAP" flag. */
    public static final String  SAVE_LDAP_INCLUDE = "ldapInclude";
    /** The key for saving the LDAP timeout period. */
    public static final String  SAVE_LDAP_TIMEOUT = "ldapTimeout";

    public static final int DEFAULT_LDAP_TIMEOUT = 180;

    private final static int    FIELD_WIDTH = 10; // width of text input fields in columns
    private final static int    VERT_SPACING = 8; // 8px vert
    private final static int    HORIZ_SPACING = 5; // 5px horiz
    private final static int    HORIZ_INDENT = 16; // 16px for horiz indent

    private final static String PORT_SEP = ":"; // host/port separator
    private final static String RMI_PORT_SEP = ";";

	private static String DEFAULT_RMI_PORT = "9999";

    static {
        // A saved agent port other than "0" replaces the default of "9999" for the whole class,
        // and it is read once when the class loads, so a port saved later takes effect only after
        // a restart.
        String oldPortNumber = getSavedAgentPortNumber();
        if (oldPortNumber != null && !oldPortNumber.equals("0")) {
            DEFAULT_RMI_PORT = oldPortNumber;
        }
    }

    private JTabbedPane _tabbedPane = null;
    private JPanel _identificationPanel = null;
    private JPanel _advancedPanel = null;
    /** Label for user ID text field. */
    private SybLabel _useridLabel = null;
    /** UserID text field. */
    private JTextField _userid = null;
    /** Label for password text field. */
    private SybLabel _passwordLabel = null;
    /** Password text field. */
    private JTextField _password = null;
    /** Find ASE's Settings button. */
    private SybButton _settings = null;
    /** Server name combo box. */
    private JComboBox _serverName = null;
    /** Find ASE's button. */
    private SybButton _findServer = null;
    /** Character set combo box. */
    private JComboBox _characterSet = null;
    /** Language combo box. */
    private JComboBox _language = null;

    private JTextField _serverNameTextField = null;

    private SybTextArea _advanced = null;

    /** The resource bundle. */
    static ASEResourcesBase _res;

	private static UtilsProxy _dsUtils = null;

    /* ----- Non-visual fields ----- */

    /** The GUI panel for this ASEDatabaseSource. */
    private JPanel _panel = null;
    /** Any connection info passed in at construction time. */
    private ConnectionInfo _initialConnectionInfo = null;
    /** The name of this client's host. */
    private String _clientHostName = "";
    /** The LogonSourceHost that is embedding this LogonSource. */
    private LogonSourceHost _host = null;
    /** The path of the help JAR file. */
    private String _helpJARLocation = null;
    /** The help viewer to use. */
    private HelpViewer _helpViewer = null;

    /**
     * Default constructor.
     */
    public ASEDatabaseSource() {
        try {
            _clientHostName = InetAddress.getLocalHost().getHostName();
        } catch (UnknownHostException ex) {
            _clientHostName = "";
        }
    }

    public void setLogonSourceHost(LogonSourceHost host) {
        _host = host;
    }

    /**
     * Gets the text of the server name field.
     *
     * @return
     *      the text of the server name field
     */
    private String getServerName() {
        // The null check is on the combo, but the text is read from its editor. The editor field
        // is assigned only at the end of createIdentificationPanel, so a caller must not reach
        // this between those two points.
        return _serverName != null ? _serverNameTextField.getText() : "";
    }

    /**
     * Select the server name
     */
    public void selectServerName() {
        _tabbedPane.setSelectedIndex(0);

        _serverNameTextField.requestFocus();
        _serverNameTextField.selectAll();
    }

    /**
     * Called when the LogonSource is selected in the LogonSourceHost's stack.
     */
    public void notifyLogonSourceSelected() {
        enableOKButton();
    }

    /**
     * Notify the LogonSource that the connection attempt was successful and it's OK to
     * save user settings.
     */
    public void notifyConnectOK() {
        Preferences.save(SAVE_PREFIX, SAVE_SERVER_NAME, getServerName());
        Preferences.save(SAVE_PREFIX, SAVE_USER_NAME, getUser());
        Preferences.save(SAVE_PREFIX, SAVE_CHARSET, getCharacterSet());
        Preferences.save(SAVE_PREFIX, SAVE_LANGUAGE, getLanguage());
    }

    public void setInitialConnectionInfo(ConnectionInfo initialConnectionInfo) {
        _initialConnectionInfo = initialConnectionInfo;
    }

    public void destroy() {
        destroyGUI();
        _res = null;
        _initialConnectionInfo = null;
        _host = null;
    }

    public Dimension getPreferredSize() {
        if(_panel == null) {
            createGUI();
        }
        return _panel.getPreferredSize();
    }

    public JPanel getPanel() {
        if(_panel == null) {
            createGUI();
        }
        return _panel;
    }

    public String getHelpContextId() {
        if(_tabbedPane.getSelectedIndex() == 0) {
            // Connect as user Identification
            return "HELP_ASE_DB_SRC_CONNECT_PAGE";
        }
        if(_tabbedPane.getSelectedIndex() == 1) {
            // Advanced Page
            return "HELP_ASE_DB_SRC_ADVANCED_PAGE";
        }
        return "HELP_LOGON_DEFAULT";
    }

    private String getUser() {
        return _userid != null ? _userid.getText().trim() : null;
    }

    public void selectUser() {
        _tabbedPane.setSelectedIndex(0);

        _userid.requestFocus();
        _userid.selectAll();
    }

    private String getPassword() {
        return _password != null ? _password.getText().trim() : null;
    }

    /**
     * Builds a connection string for a Sybase ASE database using the information
     * in the dialog.
     */
    private void buildConnectionString(ConnectionStringBuilder builder) {
        if (_userid.getText().trim().length() != 0) {
            builder.addParm("UID", _userid.getText().trim());
        }
        if (_password.getText().trim().length() != 0) {
            builder.addParm("PWD", _password.getText().trim());
        }
        String serverName = getServerName();
        // The server name is listed as ENG only when it is a plain name. "host:port" input is
        // carried by the URL instead, so it is left out here.
        if ((serverName.length() != 0) && (serverName.indexOf(PORT_SEP) == -1)) {
            builder.addParm("ENG", serverName);
        }
        String other = _advanced.getText().trim();
        if (other.length() != 0) {
            // unpack around the newlines which are used as field separators
            StringTokenizer tokenizer = new StringTokenizer(other, "\n\r");
            while (tokenizer.hasMoreTokens()) {
                String parmLine = tokenizer.nextToken();
                int pos = parmLine.indexOf("=");
                if (pos == -1) {
                    continue;
                }
                String name = parmLine.substring(0, pos).trim();
                if (name.length() == 0) {
                    continue;
                }
                String value = parmLine.substring(pos + 1).trim();
                builder.addParm(name, value);
            }
        }
    }

    /**
     * Sets this LogonDialog's initial focus.
     */
    public void setInitialFocus() {
        _userid.requestFocus();
    }

    /**
     * Creates the GUI.
     */
    private void createGUI() {
        _res = ASEResourcesBase.getBundle();

        _panel = new JPanel();
        _panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        // tabs container
        _panel.setLayout(new BoxLayout(_panel, BoxLayout.Y_AXIS));
        _tabbedPane = new JTabbedPane();
        _identificationPanel = createIdentificationPanel();
        _tabbedPane.addTab(_identificationPanel.getName(), _identificationPanel);
        _advancedPanel = createAdvancedPanel();
        _tabbedPane.addTab(_advancedPanel.getName(), _advancedPanel);
        _panel.add(_tabbedPane);

        // Remove ENTER for the OK button so we can use that key as a TAB alternative in the controls.
        KeyStroke ks_ENTER = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0);
        // Removing ENTER from these field keymaps stops it from triggering the dialog's default
        // button. ENTER in the server field is handled separately in keyPressed.
        _userid.getKeymap().removeKeyStrokeBinding(ks_ENTER);
        _password.getKeymap().removeKeyStrokeBinding(ks_ENTER);

        // This must run after both panels are built, because it writes into every control they
        // create.
        setInitialValues();
    }

    /**
     * Creates the Identification panel.
     *
     * @return
     *      the Identification panel
     */
    private JPanel createIdentificationPanel() {
        int panelRow = 0;
        JPanel panel = new JPanel(new GridBagLayout());
        panel.setName(_res.get("Identification"));

        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        JPanel flowPanel;
        {
            flowPanel = new JPanel(new GridBagLayout());

            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.gridwidth = 1;

            ImageIcon imageIcon = new ImageIcon(LogonImages.getIdentification());
            JLabel label = new SybLabel(_res.get("AboutUserid"));
            label.setIconTextGap(10);
            label.setIcon(imageIcon);
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = panelRow++;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
            gridBagConstraints.insets = new Insets(0, 0/*left*/, VERT_SPACING, 0/*right*/);
            flowPanel.add(label, gridBagConstraints);

            _useridLabel = new SybLabel(_res.get("User"));
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = panelRow;
            gridBagConstraints.weightx = 0.0;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.insets = new Insets(0, HORIZ_INDENT/*left*/, 0, HORIZ_SPACING/*right*/);
            flowPanel.add(_useridLabel, gridBagConstraints);

            _userid = new JTextField(FIELD_WIDTH);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = panelRow++;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.insets = new Insets(0, 0/*left*/, 0, 0/*right*/);
            flowPanel.add(_userid, gridBagConstraints);
            _useridLabel.setLabelFor(_userid);

            _passwordLabel = new SybLabel(_res.get("Password"));
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = panelRow;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.weightx = 0.0;
            gridBagConstraints.insets = new Insets(VERT_SPACING, HORIZ_INDENT/*left*/, 0, HORIZ_SPACING/*right*/);
            flowPanel.add(_passwordLabel, gridBagConstraints);

            _password = new SybPasswordField(FIELD_WIDTH);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = panelRow++;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.insets = new Insets(VERT_SPACING, 0/*left*/, 0, 0/*right*/);
            flowPanel.add(_password, gridBagConstraints);
            _passwordLabel.setLabelFor(_password);
        }

        JPanel serverPanel;
        {
            serverPanel = new JPanel(new GridBagLayout());

            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;

            ImageIcon imageIcon = new ImageIcon(LogonImages.getHost32x32());
            JLabel label = new SybLabel(_res.get("AboutServerInfo"));
            label.setIconTextGap(10);
            label.setIcon(imageIcon);
            label.setAlignmentX(JLabel.LEFT_ALIGNMENT);
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = panelRow;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.insets = new Insets(0, 0/*left*/, VERT_SPACING, 0/*right*/);
            serverPanel.add(label, gridBagConstraints);

            _settings = new SybButton(_res.get("SETTINGS"));
            _settings.addActionListener(this);

            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = panelRow++;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.weightx = 0.0;
            gridBagConstraints.fill = GridBagConstraints.NONE;
            gridBagConstraints.insets = new Insets(0, 0/*left*/, VERT_SPACING, 0/*right*/);
            serverPanel.add(_settings, gridBagConstraints);

            // The hint shows only the first label of the local host name. For example,
            // "box.example.org" becomes "box". "localhost" is used when the name could not be
            // resolved.
            String serverNameHint = "localhost";
	        if(_clientHostName.length() > 0) { 
			    serverNameHint = _clientHostName;
				int n = serverNameHint.indexOf(".");
				if (n > 0) {
				    serverNameHint = serverNameHint.substring(0, n);
				}
			}

            MultiLineLabel hint1Label = new MultiLineLabel(_res.getFormatted("AboutServerName", serverNameHint));
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = panelRow++;
            gridBagConstraints.weightx = 0.0;
            gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
            gridBagConstraints.fill = GridBagConstraints.NONE;
            gridBagConstraints.insets = new Insets(0, HORIZ_INDENT/*left*/, VERT_SPACING, HORIZ_SPACING/*right*/);
            serverPanel.add(hint1Label, gridBagConstraints);

            JLabel serverNameLabel = new SybLabel(_res.get("ServerName"));
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = panelRow;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.weightx = 0.0;
            gridBagConstraints.fill = GridBagConstraints.NONE;
            gridBagConstraints.insets = new Insets(0, HORIZ_INDENT/*left*/, VERT_SPACING, HORIZ_SPACING/*right*/);
            serverPanel.add(serverNameLabel, gridBagConstraints);

            // The list is queried through reflection every time the panel is built, and whatever
            // the lookup returns is sorted. Callers that need a list must call getServerList
            // again; nothing is cached.
            _serverName = new JComboBox(getServerList());
            _serverName.setEditable(true);
            setComboBoxPreferredWidth(_serverName, 40);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = panelRow;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.insets = new Insets(0, 0/*left*/, VERT_SPACING, HORIZ_SPACING/*right*/);
            serverPanel.add(_serverName, gridBagConstraints);
            serverNameLabel.setLabelFor(_serverName);

            _findServer = new SybButton(_res.get("FIND"));
            _findServer.addActionListener(this);

            gridBagConstraints.gridx = 2;
            gridBagConstraints.gridy = panelRow++;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.weightx = 0.0;
            gridBagConstraints.fill = GridBagConstraints.NONE;
            gridBagConstraints.insets = new Insets(0, 0/*left*/, VERT_SPACING, 0/*right*/);
            serverPanel.add(_findServer, gridBagConstraints);

            DialogUtils.makeComponentsSameWidth(new JComponent[]{_findServer, _settings});

            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = panelRow++;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.gridwidth = GridBagConstraints.REMAINDER;
            gridBagConstraints.insets = new Insets(0, HORIZ_INDENT/*left*/, VERT_SPACING, HORIZ_SPACING/*right*/);
            serverPanel.add(new JSeparator(), gridBagConstraints);

            MultiLineLabel hint2Label = new MultiLineLabel(_res.get("AboutCharLang"));
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = panelRow++;
            gridBagConstraints.weightx = 0.0;
            gridBagConstraints.fill = GridBagConstraints.NONE;
            serverPanel.add(hint2Label, gridBagConstraints);

            JLabel csLabel = new SybLabel(_res.get("CharacterSet"));
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = panelRow;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.weightx = 0.0;
            gridBagConstraints.fill = GridBagConstraints.NONE;
            gridBagConstraints.insets = new Insets(0/*top*/, HORIZ_INDENT/*left*/, VERT_SPACING, HORIZ_SPACING/*right*/);
            serverPanel.add(csLabel, gridBagConstraints);

            _characterSet = new JComboBox(getCharacterSetList());
            _characterSet.setEditable(true);
            setComboBoxPreferredWidth(_characterSet, 40);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = panelRow;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.insets = new Insets(0/*top*/, 0/*left*/, VERT_SPACING, HORIZ_SPACING/*right*/);
            serverPanel.add(_characterSet, gridBagConstraints);
            csLabel.setLabelFor(_characterSet);
            panelRow++;

            JLabel langLabel = new SybLabel(_res.get("Language"));
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridy = panelRow;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.weightx = 0.0;
            gridBagConstraints.fill = GridBagConstraints.NONE;
            gridBagConstraints.insets = new Insets(0/*top*/, HORIZ_INDENT/*left*/, VERT_SPACING, HORIZ_SPACING/*right*/);
            serverPanel.add(langLabel, gridBagConstraints);

            _language = new JComboBox(getLanguageList());
            _language.setEditable(true);
            setComboBoxPreferredWidth(_language, 40);
            gridBagConstraints.gridx = 1;
            gridBagConstraints.gridy = panelRow;
            gridBagConstraints.gridwidth = 2;
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.insets = new Insets(0/*top*/, 0/*left*/, VERT_SPACING, HORIZ_SPACING/*right*/);
            serverPanel.add(_language, gridBagConstraints);
            langLabel.setLabelFor(_language);
            panelRow++;
        }

        {
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.anchor = GridBagConstraints.WEST;
            gridBagConstraints.gridx = 0;
            gridBagConstraints.gridwidth = 1;
            gridBagConstraints.gridheight = 1;

            // top container
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            gridBagConstraints.weightx = 1.0;
            gridBagConstraints.weighty = 0.0;
            gridBagConstraints.gridy = 0;
            panel.add(flowPanel, gridBagConstraints);

            // horizontal rule
            gridBagConstraints.insets = new Insets(VERT_SPACING, 0, VERT_SPACING, 0);
            gridBagConstraints.gridy = 1;
            panel.add(new JSeparator(), gridBagConstraints);

            // bottom container
            gridBagConstraints.insets = new Insets(0, 0, 0, 0);
            gridBagConstraints.gridy = 2;
            panel.add(serverPanel, gridBagConstraints);

            // fill the space
            gridBagConstraints.gridy = 3;
            gridBagConstraints.weighty = 1.0;
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            gridBagConstraints.gridheight = GridBagConstraints.REMAINDER;
            panel.add(Box.createVerticalGlue(), gridBagConstraints);
        }

        // Now install a document listener on the user ID text field.
        _userid.getDocument().addDocumentListener(this);
        // For accessibility, modify the inner text field.
        _serverNameTextField = (JTextField)_serverName.getEditor().getEditorComponent();
        _serverNameTextField.getDocument().addDocumentListener(this);
        _serverNameTextField.addKeyListener(this);

        return panel;
    }

    /**
     * Returns a list of SyASEServerProxy objects describing the servers that the system
     * knows about.
     *
     * @return
     *      the list of servers
     */
    public static Vector getServerList() {
        Vector result = new Vector();
        // The "false &&" makes dbg always false, so lookup errors here are swallowed without being
        // logged.
        boolean dbg = false && dbgEnabled();
        try {
            DirectoryServiceHelperProxy helper = new DirectoryServiceHelperProxy();
            helper.initInterfacesDriver();
            Enumeration enumer = helper.entriesFromInterfaces();
            while (enumer.hasMoreElements()) {
                Object server = enumer.nextElement();
                checkAndAddServer(server, result);
            }
        } catch (ReflectionProxyException ex) {
            if (dbg) {
                Dbg.printlnEx(ex.getCause(), "Error calling interfaces reader");
            }
        }

        try {
            LDAPSettingProxy ldapSetting = new LDAPSettingProxy().getLDAPSetting();
            if (ldapSetting.getInclude()) {
                DirectoryServiceHelperProxy helper = new DirectoryServiceHelperProxy();
                helper.initLibtclDriver();
                Enumeration enumer = helper.entriesFromLDAP(ldapSetting.getTimeout());
                while (enumer.hasMoreElements()) {
                    Object server = enumer.nextElement();
                    checkAndAddServer(server, result);
                }
            }
        } catch (ReflectionProxyException ex) {
            if (dbg) {
                Dbg.printlnEx(ex.getCause(), "Error calling ldap reader");
            }
        }
        // Sorting relies on the proxy elements being mutually Comparable.
        Collections.sort(result);
        return result;
    }

    public static String getClientSideServerName(String targetHost, String targetPortNumber) {
        Iterator iter = getServerList().iterator();
        while (iter.hasNext()) {
            SyASEServerProxy server = (SyASEServerProxy)iter.next();
            String name = server.getName();
            String hostAndPort = getIPAndPort(server.getHost(), server.getPort());
            // Both sides are normalised through getIPAndPort, so a name and an address for the
            // same host compare as equal.
            if (hostAndPort != null && hostAndPort.equals(getIPAndPort(targetHost, targetPortNumber))) {
                return name;
            }
        }
        return null;
    }

    public static SyASEServerProxy getServer(String name) {
        Iterator iter = getServerList().iterator();
        while (iter.hasNext()) {
            SyASEServerProxy server = (SyASEServerProxy)iter.next();
            // The name match ignores case, unlike getServerItem, which is case-sensitive.
            if (server.getName().equalsIgnoreCase(name)) {
                return server;
            }
        }
        return null;
    }

    /**
     * Gets a SyASEServerProxy from the specified object that is in the directory service
     * and, when it's OK to do so, appends the server to the specified
     * collection.
     *
     * @param server
     *      the object from the directory service
     * @param collection
     *      the collection
     */
    private static void checkAndAddServer(Object server, Vector collection) {
        SyASEServerProxy svr = new SyASEServerProxy(server);
        String host = svr.getHost();
        String port = svr.getPort();
        // Entries without both a host and a port are dropped, so every listed server can be turned
        // into a URL.
        if (host != null && host.length() > 0 && port != null && port.length() > 0) {
            collection.add(svr);
        }
    }

    /**
     * Gets the name of the selected character set.
     *
     * @return
     *      the name of the selected charater set
     */
    private String getCharacterSet() {
        Object char_set = _characterSet.getSelectedItem();
        return char_set != null ? char_set.toString() : null;
    }

    /**
     * Returns a list of names of character sets.
     *
     * @return
     *      a list of names of character sets
     */
    private Vector getCharacterSetList() {
        Vector result = new Vector();
        result.add(_res.get("DEFAULT"));
        String sybaseRoot = "";
		try {
			// This also sets the static _dsUtils that getIPAndPort uses. Until this has run once,
			// host matching falls back to plain "host:port" strings.
			_dsUtils = new UtilsProxy();
			sybaseRoot = _dsUtils.getSybasePath();
		} catch(ReflectionProxyException e) {
		}
        try {
            String fname = new StringBuffer().append(sybaseRoot).append(File.separator).append("charsets").toString();
            File f = new File(fname);
            if (f.exists()) {
                String[] flists = f.list();
                // f.list() can return null. In that case the loop throws, the catch swallows it,
                // and the built-in list below is appended after any names already added.
                for (int i = 0; i < flists.length; i++) {
                    String str = flists[i];
                    if (!str.toUpperCase().equals("META-INF")) {
                        result.add(str);
                    }
                }
                return result;
            }
        } catch (Exception ex) {
        }

        // a reasonable list of common accessible character sets
        result.add("cp437");
        result.add("cp850");
        result.add("cp852");
        result.add("cp1250");
        result.add("deckanji");
        result.add("eucgb");
        result.add("eucjis");
        result.add("eucksc");
        result.add("iso_1");
        result.add("iso88592");
        result.add("mac");
        result.add("roman8");
        result.add("sjis");
        result.add("utf8");
        return result;
    }

    /**
     * Gets the language selected from the language combo box.
     *
     * @return
     *      the language selected from the language combo box.
     */
    private String getLanguage() {
        int index = _language.getSelectedIndex();
        Object language = _language.getSelectedItem();
        // A selected index of -1 means the user typed free text, so that text is used as-is.
        // Otherwise the item is a LanguageItem, and its internal name is returned rather than its
        // display label.
        if (index > -1) {
            return ((LanguageItem)language).language;
        }
        return language.toString();
    }

    /**
     * Returns a list of languages.
     *
     * @return
     *      a list of languages
     */
    private Vector getLanguageList() {
        Vector result = new Vector();
        result.add(new LanguageItem(_res.get("DEFAULT"), "default"));
        result.add(new LanguageItem(_res.get("CHINESE"), "chinese"));
        result.add(new LanguageItem(_res.get("ENGLISH"), "us_english"));
        result.add(new LanguageItem(_res.get("FRENCH"), "french"));
        result.add(new LanguageItem(_res.get("GERMAN"), "german"));
        result.add(new LanguageItem(_res.get("JAPANESE"), "japanese"));
        result.add(new LanguageItem(_res.get("KOREAN"), "korean"));
        result.add(new LanguageItem(_res.get("POLISH"), "polish"));
        result.add(new LanguageItem(_res.get("PORTUGESE"), "portuguese"));
        result.add(new LanguageItem(_res.get("SPANISH"), "spanish"));
        result.add(new LanguageItem(_res.get("THAI"), "thai"));
        return result;
    }

    /**
     * Sets a combo box's preferred width.
     *
     * @param combo
     *      the combo box
     * @param numberOfCharacters
     *      the desired width of the combo box
     */
    private static void setComboBoxPreferredWidth(JComboBox combo, int numberOfCharacters) {
        Dimension prefSize = combo.getPreferredSize();
        // The width is capped at roughly numberOfCharacters wide 'm' characters. It is only ever
        // shrunk, never widened.
        int desiredMax = combo.getFontMetrics(combo.getFont()).charWidth('m') * numberOfCharacters;
        if (prefSize.width > desiredMax) {
            prefSize.width = desiredMax;
            combo.setPreferredSize(prefSize);
        }
    }

    /**
     * Creates the advanced settings panel.
     *
     * @return
     *      the advanced settings panel
     */
    private JPanel createAdvancedPanel() {
        int panelRow = 0;
        JPanel advancedPanel = new JPanel(new GridBagLayout());
        advancedPanel.setName(_res.get("Advanced"));

        advancedPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.anchor = GridBagConstraints.WEST;
        gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.gridwidth = 1;

        JLabel label = new SybLabel(_res.get("AdvancedText"));
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = panelRow++;
        gridBagConstraints.weightx = 0.0;
        gridBagConstraints.insets = new Insets(0, 0/*left*/, VERT_SPACING, 0/*right*/);
        advancedPanel.add(label, gridBagConstraints);

        // Advanced options
        _advanced = new SybTextArea();
        _advanced.setTabMovesFocus(true);
        JScrollPane scroller = new JScrollPane(_advanced);
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = panelRow++;
        gridBagConstraints.weightx = 1.0;
        gridBagConstraints.weighty = 1.0;
        gridBagConstraints.fill = GridBagConstraints.BOTH;
        advancedPanel.add(scroller, gridBagConstraints);
        label.setLabelFor(_advanced);

        return advancedPanel;
    }

    /**
     * Sets initial values for various controls from defaults and/or passed
     * in values.
     */
    private void setInitialValues() {
        resetControls();
        if (_initialConnectionInfo != null) {
            setInitialValues(_initialConnectionInfo);
        }
    }

    /**
     * Sets values for various controls from defaults and/or passed in values.
     *
     * @param info
     *      the connection information
     */
    private void setInitialValues(ConnectionInfo info) {
        if (info.userid != null) {
            _userid.setText(info.userid);
        }
        if (info.password != null) {
            _password.setText(info.password);
        }
        if (info.serverName != null) {
            _serverName.setSelectedItem(info.serverName);
        } else if (info.host != null && info.port != ConnectionInfo.UNKNOWN_PORT) {
            _serverName.setSelectedItem(getHostAndPort(info.host, info.port));
        } else {
            // Restore name from saved preferences.
            String name = Preferences.load(SAVE_PREFIX, SAVE_SERVER_NAME);
            _serverName.setSelectedItem(name);
            fillConnectionInfo(info, name);

            name = Preferences.load(SAVE_PREFIX, SAVE_USER_NAME);
            _userid.setText(name);
            // The restored user name is also written back into the caller's info object, not just
            // into the field.
            info.userid = name;
        }
        if (info.otherParms != null) {
            // pack newline as field separator for required multi-line text field
            StringBuffer other = new StringBuffer(128);
            ConnectionStringTokenizer tokenizer = new ConnectionStringTokenizer(info.otherParms);
            while (tokenizer.hasMoreTokens()) {
                String token = tokenizer.nextToken();
                if (other.length() > 0) {
                    other.append('\n');
                }
                other.append(token);
            }
            _advanced.setText(other.toString());
        }
        if (info.rmiPort != null && !info.rmiPort.equals(String.valueOf(ConnectionInfo.UNKNOWN_PORT))) {
            // The agent port is appended to the server text only when it differs from
            // DEFAULT_RMI_PORT. For example, "myase" with rmiPort "9998" becomes "myase;9998",
            // while "9999" leaves "myase" unchanged.
            if (!info.rmiPort.equals(DEFAULT_RMI_PORT)) {
                _serverNameTextField.setText(_serverNameTextField.getText() + RMI_PORT_SEP + info.rmiPort);
            }
        }
        _serverNameTextField.setCaretPosition(0);
    }

    /**
     * Reset the controls to a default state
     */
    private void resetControls() {
        _userid.setText("");
        _password.setText("");
        _serverName.setSelectedItem("");
        _language.setSelectedIndex(0);
        _characterSet.setSelectedIndex(0);
        _advanced.setText("");
    }

    /**
     * Frees any native resources used by the GUI.  Causes this instance of
     * ASEDatabaseSource to become non-operational.
     */
    private void destroyGUI() {
        if(_panel != null) {
            _tabbedPane = null;
            _identificationPanel = null;
            _advancedPanel = null;
            _userid = null;
            _useridLabel = null;
            _password = null;
            _passwordLabel = null;
            _serverName = null;
            _characterSet = null;
            _language = null;
            _advanced = null;
            DialogUtils.removeComponents(_panel);
            _panel = null;
        }
    }

    /**
     * Returns this panel's grand-parent JDialog if any.
     *
     * @return
     *      this panel's grand-parent JDialog if any
     */
    protected JDialog getParentDialog() {
        return (JDialog)SwingUtilities.getAncestorOfClass(javax.swing.JDialog.class, _panel);
    }

    /**
     * Creates a ConnectionInfo object that represents the user's input in the dialog.
     * If the initial values haven't been displayed yet then the initialValues are returned.
     *
     * @return
     *      the ConnectionInfo object described above
     */
    public ConnectionInfo getConnectionInfo() {
        if (_panel == null) {
            // Before the GUI exists, a copy of the initial info is returned. That value may be
            // null if no initial info was set.
            return new ConnectionInfo(_initialConnectionInfo);
        }
        ConnectionInfo info = new ConnectionInfo();
        info.userid = getUser();
        info.password = getPassword();
        String serverName = getServerName();
        if (serverName.length() != 0) {
			// A ";" after the first character splits off the agent port. For example,
			// "host:5000;9998" gives rmiPort "9998" and leaves "host:5000" for the host and port
			// parsing below. A ";" at position 0 is not treated as a separator.
			int n = serverName.indexOf(RMI_PORT_SEP);
			if (n > 0) {
				info.rmiPort = serverName.substring(n + RMI_PORT_SEP.length());
				serverName = serverName.substring(0, n);
			}
            // Text without ":" is treated as a server name and is looked up among the combo items.
            // Text with ":" is parsed as host and port, and serverName is cleared.
            if (serverName.indexOf(PORT_SEP) == -1) {
                SyASEServerProxy server = getServerItem(serverName, null);
                if (server != null) {
                    fillConnectionInfo(info, server);
                }
            } else {
                info.serverName = null;
                fillConnectionInfo(info, serverName);
            }
			// When no agent port was typed, the code takes it from a previously discovered entry
			// with the same host and port. Both sides go through getIPAndPort, so a host name and
			// its address can still match.
			if (info.rmiPort == null && FindingASEsDialog._entries.size() > 0) {
				String hostAndPort = getIPAndPort(info.host, String.valueOf(info.port));
				Iterator it = FindingASEsDialog._entries.iterator();
				while (it.hasNext()) {
					SyUAFASEEntryProxy entry = (SyUAFASEEntryProxy)it.next();
					if (hostAndPort.equals(getIPAndPort(entry.getHostName(), String.valueOf(entry.getPortNumber())))) {
						info.rmiPort = entry.getRMIPort();
						break;
					}
				}
			}
		} else {
            info.serverName = null;
            info.host = null;
            info.port = ConnectionInfo.UNKNOWN_PORT;
        }
		// Index 0 is the "DEFAULT" entry. That entry, and free text that leaves the index at -1,
		// leave charset unset.
		if (_characterSet.getSelectedIndex() > 0) {
			info.charset = getCharacterSet();
		}
        if (_language.getSelectedIndex() > 0) {
            info.language = getLanguage();
        }
        String other = _advanced.getText().trim();
        if (other.length() != 0) {
            fillAdvancedInfo(info, other);
        } else {
            info.otherParms = "";
        }

        // The driver class and databaseType are fixed here, overwriting anything carried over.
        info.jdbcDriver = "com.sybase.jdbc3.jdbc.SybDriver";
        info.databaseType = 1;

        return info;
    }

    /**
     * Fills in a ConnectionInfo object with information from the
     * selected server item.
     *
     * @param info
     *      the server information
     * @param server
     *      the server item that was selected in the server list
     */
    private void fillConnectionInfo(ConnectionInfo info, SyASEServerProxy server) {
        info.serverName = server.getName();
        info.host = server.getHost();
        info.port = server.getPortNumber();
    }

    /**
     * This method takes advanced connection info entry and dispatches the tokenized
     * parameter,value pairs into the specified ConnectionInfo object.
     *
     * @param info
     *      the ConnectionInfo object
     * @param parms
     *      a set of tokenized parameter,value pairs
     */
    private void fillAdvancedInfo(ConnectionInfo info, String parms) {
        // cancel out the newline used to delimit text field
        StringBuffer other = new StringBuffer(128);
        StringTokenizer tokenizer = new StringTokenizer(parms, "\n\r");
        while (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            if (other.length() > 0) {
                other.append(';');
            }
            other.append(token);
        }
        if (other.length() > 0) {
            info.otherParms = other.toString();
        }
    }

    /**
     * Fills in a ConnectionInfo object with information from the
     * specified server name.
     *
     * @param info
     *      the server information
     * @param serverName
     *      the server's name
     */
    private void fillConnectionInfo(ConnectionInfo info, String serverName) {
        if (info != null && serverName != null) {
            int pos = serverName.indexOf(PORT_SEP);
            if (pos == -1) {
                info.serverName = serverName;
            } else {
                info.serverName = null;
                info.host = serverName.substring(0, pos);
                try {
                    info.port = Integer.parseInt(serverName.substring(pos + 1));
                } catch (NumberFormatException ex) {
                    info.host = null;
                    info.port = ConnectionInfo.UNKNOWN_PORT;
                }
            }
        }
    }

    /**
     * Returns a serverItem matching the server name.  Then sequentially
     * search the list of serverItems for a match to the server name or host and port.
     *
     * @param serverNameOrHost
     *      the server name or host name
     * @param port
     *      optional port number
     *
     * @return
     *      the server item for the specified sever name or the server matching the
     *      host and port or null if nothing is found
     */
    private SyASEServerProxy getServerItem(String serverNameOrHost, String port) {
        for (int i = 0; i < _serverName.getItemCount(); i++) {
            Object item = _serverName.getItemAt(i);
            if (item instanceof SyASEServerProxy) {
                SyASEServerProxy server = (SyASEServerProxy)item;
                if (port == null) {
                    if (server.getName().equals(serverNameOrHost)) {
                        return server;
                    }
                } else {
                    String host = server.getHost();
                    String p = server.getPort();
                    if (host.equals(serverNameOrHost) && p.equals(port)) {
                        return server;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Connects to the specified user's server.
     *
     * @param warnings
     *      a collection of SQLWarnings
     *
     * @return
     *      a Connection to the server or null if a connection could not be made
     */
    public Connection connect(ArrayList warnings) {
        return connect(warnings, null);
    }

    /**
     * Connects to the specified user's server.
     *
     * @param warnings
     *      a collection of SQLWarnings
     * @param overrides
     *      hard-coded overrides or null
     *
     * @return
     *      a Connection to the server or null if a connection could not be made
     */
    public Connection connect(ArrayList warnings, ConnectionInfo overrides) {
        Connection conn = null;
        ConnectionInfo info = getConnectionInfo();
        // Because of the "false &&", this trace never runs. It would otherwise log the password.
        if (false && dbgEnabled()) Dbg.printlnEx("ConnectionInfo=" + info + "\nOverrides=" + overrides);
        if (overrides != null) {
            info.merge(overrides);
        }
        StringBuffer url = new StringBuffer();
        try {
            Class.forName("com.sybase.jdbc3.jdbc.SybDriver");

            // Without a host and port, the URL stays empty and the driver call is left to fail. A
            // plain server name on its own does not produce a URL.
            if (info.host != null && info.port != ConnectionInfo.UNKNOWN_PORT) {
                url.append("jdbc:sybase:Tds:");
                url.append(info.host);
                url.append(":");
                url.append(info.port);
            }

            Properties props = new Properties();
            props.put("HOSTNAME", _clientHostName);
            props.put("USER", info.userid);
            if (info.password != null) {
                props.put("PASSWORD", info.password);
            }
            if (info.charset != null) {
                props.put("CHARSET", info.charset);
            }
            if (info.language != null) {
                props.put("LANGUAGE", info.language);
            }
            if (info.appName != null) {
                props.put("APPLICATIONNAME", info.appName);
            }
            // The advanced lines are sent a second time as driver properties, split on "\n" only.
            // Keys are not trimmed here, unlike in buildConnectionString.
            String other = _advanced.getText();
            if (other.length() > 0) {
                String[] tokens = other.split("\n");
                for (int i = 0; i < tokens.length; i++) {
                    String token = tokens[i].trim();
                    if (token.length() == 0) {
                        continue;
                    }
                    int pos = token.indexOf("=");
                    if (pos != -1) {
                        props.put(token.substring(0, pos), token.substring(pos + 1));
                    }
                }
            }
			// This is set after the advanced lines, so a JCONNECT_VERSION typed there is
			// overridden.
			props.put("JCONNECT_VERSION", "6");

            if (false && dbgEnabled()) Dbg.printlnEx("Connecting with URL=" + url.toString() + ", parms=" + props.toString());
            conn = DriverManager.getConnection(url.toString(), props);
            if (warnings != null) {
                SQLWarning warning = conn.getWarnings();
                while (warning != null) {
                    warnings.add(warning);
                    warning = warning.getNextWarning();
                }
                // Warnings are cleared only after they are copied out, so the caller sees each one
                // once.
                conn.clearWarnings();
            }
        } catch (ClassNotFoundException ex) {
            displayError(ex);
        } catch (SQLException ex) {
            displayError(ex);
        }
        return conn;
    }

    /**
     * Displays a connection error from any unforeseen exceptions thrown by the driver.
     *
     * @param ex
     *      the exception
     */
    public void displayError(Exception ex) {
        if (false && dbgEnabled()) Dbg.printlnEx(ex, "Displaying error");
        if (ex instanceof ClassNotFoundException) {
            handleDriverNotFound(ex);
        } else
        if (ex instanceof SQLException) {
            handleSQLException((SQLException)ex);
        } else {
            handleGenericException(ex);
        }
    }

    private void handleGenericException(Exception ex) {
        displayConnectionError(ex.getLocalizedMessage(), null, "");
    }

    private void handleSQLException(SQLException ex) {
        String str, error = null;
        StringBuffer detailsText = new StringBuffer();

        String nl = System.getProperty("line.separator"); // $NON-NLS-1$
        int errorCode = 0;
        Throwable otherEx = ex.getNextException();
        if (otherEx != null) {
            // The next exception is assumed to be an SQLException. Its error code is used to pick
            // the handling for the "JZ00L" case.
            errorCode = ((SQLException)otherEx).getErrorCode();
        }
        String sqlState = ex.getSQLState();
        if (sqlState != null && sqlState.equals("JZ00L") && otherEx != null) {	
            switch(errorCode) {
            case 4002:
                // Bad user name or password
                str = otherEx.getLocalizedMessage();
                _tabbedPane.setSelectedComponent(_identificationPanel);
                _userid.requestFocus();
                break;

            default:
                str = otherEx.getLocalizedMessage();
            }
        } else
        if (sqlState != null && sqlState.equals("JZ004")) {
            // 'You must give a user name'
            str = _res.get("You must give a user name.");
            _tabbedPane.setSelectedComponent(_identificationPanel);
            _userid.requestFocus();
        } else
        if (sqlState != null && sqlState.equals("JZ006")) {
            str = _res.get("Connection refused.");
            error = _res.get("ErrServerNotFoundRemedy");
            _tabbedPane.setSelectedComponent(_identificationPanel);
            _serverName.requestFocus();
        } else
        if (ex.getMessage().indexOf("[Adaptive Server Anywhere]") != -1) {
            // Make explicit checks on the error code for a couple of common
            // cases and move the focus to the field concerned.
            switch (ex.getErrorCode())
            {
                case -103:     // Bad user id or password
                {
                    str = stripODBCHeader(ex.getLocalizedMessage());
                    _tabbedPane.setSelectedComponent(_identificationPanel);
                    _userid.requestFocus();
                    break;
                }
                case -100:
                {
                    str = stripODBCHeader(ex.getLocalizedMessage());
                    error = _res.get("ErrServerNotFoundRemedy");
                    _tabbedPane.setSelectedComponent(_identificationPanel);
                    _serverName.requestFocus();
                    break;
                }
                default:
                {
                    str = stripODBCHeader(ex.getLocalizedMessage());
                }
            }
        } else {
            str = stripODBCHeader(ex.getLocalizedMessage());
            SQLException nextEx = ex.getNextException();
            if (nextEx != null) {
                detailsText.append(stripODBCHeader(nextEx.getLocalizedMessage()));
                detailsText.append(nl);
            }
        }

        displayConnectionError(ex, str, error, detailsText.toString());
    }

    /**
     * Removes the ODBC header information from an error message.
     *
     * @param msg
     *      the message to process
     *
     * @return
     *      a processed message
     */
    private String stripODBCHeader(String msg) {
        // Only the text after the last "]" is kept. For example, "[A][B] bad login" becomes " bad
        // login".
        int pos = msg.lastIndexOf("]");
        return pos == -1 ? msg : msg.substring(pos + 1);
    }

    /**
     * Displays a connection error when the class for the driver can't be
     * found or does not exist.
     *
     * @param ex
     *      the exception
     */
    private void handleDriverNotFound(Exception ex) {
        String nl = System.getProperty("line.separator"); // $NON-NLS-1$
        StringBuffer detailsText = new StringBuffer(128);
        detailsText.append(_res.get("Missing JDBC driver"));
        detailsText.append(nl);
        detailsText.append(ex.getLocalizedMessage());
        detailsText.append(nl);
        detailsText.append(nl);
        detailsText.append(_res.get("Classpath"));
        detailsText.append(nl);

        String classPath = System.getProperty("java.class.path"); // $NON-NLS-1$
        String[] parts = classPath.split(File.pathSeparator);
        for (int i = 0; i < parts.length; i++) {
            detailsText.append("    ");
            detailsText.append(parts[i]);
            detailsText.append(nl);
        }
        displayConnectionError(_res.get("The JDBC driver could not be loaded."), "", detailsText.toString());
    }

    /**
     * Displays a connection error. The exception's message and, for an
     * SQLException, its error code and SQL state are added to the details.
     *
     * @param ex
     *      the exception
     * @param str
     *      the summary error message
     * @param error
     *      the remedy/remediation for the displayed error
     * @param parms
     *      the details text collected so far
     */
    private void displayConnectionError(Exception ex, String str, String error, String parms) {
        String nl = System.getProperty("line.separator"); // $NON-NLS-1$
        StringBuffer detailsText = new StringBuffer(parms);
        if (detailsText.length() > 0) {
            detailsText.append(nl);
        }
        detailsText.append(ex.getLocalizedMessage());
        detailsText.append(nl);
        if (ex instanceof SQLException) {
            detailsText.append(_res.getFormatted("\tError code={0}", Integer.toString(((SQLException)ex).getErrorCode())));
            detailsText.append(nl);
            detailsText.append(_res.getFormatted("\tSQL state={0}", ((SQLException)ex).getSQLState()));
            detailsText.append(nl);

            SQLException ex2 = ((SQLException)ex).getNextException();
            if (ex2 != null) {
                detailsText.append(ex2.getLocalizedMessage());
                detailsText.append(nl);
                detailsText.append(_res.getFormatted("\tError code={0}", Integer.toString(ex2.getErrorCode())));
                detailsText.append(nl);
                detailsText.append(_res.getFormatted("\tSQL state={0}", ex2.getSQLState()));
                detailsText.append(nl);
            }
        }
        displayConnectionError(str, error, detailsText.toString());
    }

    /**
     * Displays a connection error. The connection parameters
     * used for the connection are also displayed.
     *
     * @param errMsg
     *      the summary error message
     * @param error
     *      the remedy/remediation for the displayed error
     * @param detailsText
     *     the additional information about the error
     */
    private void displayConnectionError(String errMsg, String error, String detailsText) {
        String nl = System.getProperty("line.separator"); // $NON-NLS-1$
        // Build the message
        StringBuffer mainText = new StringBuffer();
        mainText.append(_res.get("Could not connect to the database"));
        mainText.append(nl);
        mainText.append(nl);
        mainText.append(errMsg);
        if (error != null) {
            mainText.append(nl);
            mainText.append(nl);
            mainText.append(error);
        }

        // Show the connection parameters, with the password as asterisks.
        StringBuffer details = new StringBuffer(detailsText);
        if (details.length() > 0) {
            details.append(nl);
        }
        details.append(_res.get("Connection parameters:"));
        details.append(nl);
        details.append(_res.getFormatted("\tUser={0}", getUser()));
        details.append(nl);
        // The password is shown as the same number of asterisks as its trimmed length, so its
        // length is visible but not its value.
        int cnt = getPassword().length();
        StringBuffer pw = new StringBuffer(cnt);
        while (cnt-- > 0) {
            pw.append('*');
        }
        details.append(_res.getFormatted("\tPassword={0}", pw.toString()));
        details.append(nl);
        class MyConnectionStringBuilder implements ConnectionStringBuilder {
            public final void addParm(String name, String value) {
                // UID and PWD are skipped because the user and masked password are already listed
                // above.
                if (name.equalsIgnoreCase("UID") || name.equalsIgnoreCase("PWD")) {
                    return;
                }
                details.append(_res.getFormatted("\t{0}={1}", name, value));
                details.append(nl);
            }
        }
        buildConnectionString(new MyConnectionStringBuilder());

        // _host must be set before any error is shown; otherwise the title lookup fails.
        Frame frame = _host.getParentingFrame();
        Window window = SwingUtilities.windowForComponent(_panel);
        if(window instanceof JDialog) {
            DetailsErrorDialog.showDetailsErrorDialog((JDialog)window, frame.getTitle(), mainText.toString(), details.toString(), null);
        } else
        if(window instanceof JFrame) {
            DetailsErrorDialog.showDetailsErrorDialog((JFrame)window, frame.getTitle(), mainText.toString(), details.toString(), null);
        } else {
            DetailsErrorDialog.showDetailsErrorDialog(frame, frame.getTitle(), mainText.toString(), details.toString(), null);
        }
    }

    public int getStockLogonSourceID() {
        return 2;
    }

    public String getDisplayName() {
        return _res.get("ADAPTIVE_SERVER_ENTERPRISE");
    }

    public Icon getIcon() {
        return ASAComponentsImageLoader.getImageIcon("ase", 1001); // $NON-NLS-1$
    }

    public void showHelp() {
        showHelp(getHelpContextId(), getParentDialog());
    }

    public void showHelp(String helpContextID, JDialog parent) {
        if (_helpViewer == null) {
            try {
                // The viewer is created once and reused. If help is not found, an error is shown,
                // and later calls will try to create it again.
                _helpViewer = FactoryHelp.getViewer(_helpJARLocation, "dbma", Integer.toString(9));
            } catch (HelpNotFoundException e) {
                DetailsErrorDialog.showDetailsErrorDialog(parent, parent.getTitle(), _res.get("Help could not be displayed."), e, null);
            }
        }

        if(_helpViewer != null) {
            _helpViewer.turnPage(helpContextID, parent);
        }
    }

    public boolean hasHelp() {
        return _helpJARLocation != null;
    }

    public void setHelpFileLocation(File helpJARLocation) {
        _helpJARLocation = helpJARLocation.getAbsolutePath();
    }

    /**
     * Returns true if debugging output is enabled for this class.
     *
     * @return
     *      true if debugging output is enabled for this class
     */
    private static boolean dbgEnabled() {
        // This always returns false, so every debug branch in this class is dead.
        return false && Dbg.isMessageTypeEnabled(ASEDatabaseSource.class.getName());
    }

    /**
     * Verifies that the entry in the server name combo box is only a name or
     * a host and port.
     * If the name or host and port is OK then the combo box's tool tip text
     * is set to the name or host and port that it represents. If the
     * name or host and port is invalid then the combo box's tool tip text
     * is set to the invalid server name error message.
     *
     * @return
     *      true if the server name or host and port is valid
     */
    private boolean verifyServerName() {
        boolean result = false;
        String name = _serverNameTextField.getText();
        String rmiPort = null;
        int pos = name.indexOf(RMI_PORT_SEP);
        // This mirrors the ";" split in getConnectionInfo. The agent port must parse as a
        // non-negative integer, or the whole entry is rejected.
        if (pos > 0) {
            rmiPort = name.substring(pos + RMI_PORT_SEP.length());
            name = name.substring(0, pos);
            int p = -1;
            try {
                p = Integer.valueOf(rmiPort).intValue();
            } catch (NumberFormatException ex) {
                return result;
            }
            if (p < 0) {
                return result;
            }
        }
        SyASEServerProxy server = getServerItem(name, null);
        if (server != null) {
            _serverName.setToolTipText(getToolTipText(server.getHost(), server.getPort(), rmiPort));
            result = true;
        } else {
            pos = name.indexOf(":");
            if (pos > 0) {
                String host = name.substring(0, pos);
                String port = name.substring(pos + ":".length());
                int p = -1;
                try {
                    p = Integer.valueOf(port).intValue();
                } catch (NumberFormatException ex) {
                    return result;
                }
                // "host:port" counts as valid only with a non-empty host and a non-negative
                // integer port. For example, ":5000" and "host:abc" are both rejected.
                if (host.length() > 0 && p >= 0) {
                    result = true;
                    _serverName.setToolTipText(getToolTipText(host, port, rmiPort));
                }
            }
        }
        return result;
    }

    /**
     * Enables or disables the OK button based on the settings.
     */
    private void enableOKButton() {
        boolean validServer = verifyServerName();
        if (!validServer) {
            _serverName.setToolTipText(_res.get("INVALID_SERVER_NAME"));
        }
        // OK is enabled only when the user id is non-blank after trimming and the server text is
        // valid. The password may be empty.
        boolean enable = getUser().length() > 0 && validServer;

        _host.enableOKButton(enable);
    }

    private String getToolTipText(String host, String port, String rmiPort) {
        String s = "<HTML>" + _res.get("HostName") + host + "<BR>" + _res.get("PortNumber") + port;
        if (rmiPort == null) {
            s += "</HTML>";
        } else {
            s += "<BR>" + _res.get("AgentPortNumber") + rmiPort + "</HTML>";
        }
        return s;
    }

    public void changedUpdate(DocumentEvent evt) {
        textValueChanged(evt);
    }

    public void insertUpdate(DocumentEvent evt) {
        textValueChanged(evt);
    }

    public void removeUpdate(DocumentEvent evt) {
        textValueChanged(evt);
    }

    /**
     * Every kind of document change just re-evaluates the OK button state.
     */
    private void textValueChanged(DocumentEvent evt) {
        enableOKButton();
    }

    public void keyPressed(KeyEvent evt) {
        // Simulate the OK button being clicked when the user hits
        // the enter key in the _serverNameTextField.
        if(evt.getSource() == _serverNameTextField && evt.getKeyCode() == KeyEvent.VK_ENTER) {
            _host.simulateOKButtonClick();
            evt.consume();
        }
    }

    public void keyReleased(KeyEvent evt) {
    }

    public void keyTyped(KeyEvent evt) {
    }

    public void actionPerformed(ActionEvent evt) {
        Object source = evt.getSource();
        if (source == _findServer) {
            handleFindServer();
        } else if (source == _settings) {
            handleSettings();
        }
    }

    private void handleFindServer() {
        List discoverySettings = new ArrayList();
        DiscoveryFilterProxy df = null;
        boolean hasFilters = false;
        try {
            DiscoverySettingProxy p = new DiscoverySettingProxy();
            Iterator iter = p.getDiscoverySettings().iterator();
            while (iter.hasNext()) {
                DiscoverySettingProxy ds = new DiscoverySettingProxy(iter.next());
                discoverySettings.add(ds);
            }
            df = new DiscoveryFilterProxy();
            hasFilters = df.hasFilters();
        } catch (ReflectionProxyException ex) {
            if (false && dbgEnabled()) {
                Dbg.printlnEx(ex, "Error getting discovery settings: " + ex.getDetails());
            }
        }
        FindASEsDialog fad = new FindASEsDialog(
                this, (DiscoverySettingProxy[])discoverySettings.toArray(new DiscoverySettingProxy[discoverySettings.size()]), hasFilters);
        boolean serverSelected = fad.create();
        if (serverSelected) {
			String rmiPort = fad.getASEHostInfo().rmiPort;	
			// This uses the same rule as setInitialValues: a default agent port is not shown in
			// the text.
			if (rmiPort != null && !rmiPort.equals(DEFAULT_RMI_PORT)) {
                _serverNameTextField.setText(fad.getServerName() + RMI_PORT_SEP + rmiPort);
            } else {					
				_serverNameTextField.setText(fad.getServerName());
			}
        }
        // The no-servers message lists the discovery URLs, plus any enabled filters that may have
        // excluded servers.
        if (fad.foundNoServers()) {
            String details = _res.get("DISCOVERY_SETTINGS") + "\n" + fad.getDiscoveryURLs("\n");
            String filters = "";
            boolean hasFilter = false;
            if (df != null) {
                try {
                    String sep = "";
                    Iterator iter = df.getDiscoveryFilters().iterator();
                    while (iter.hasNext()) {
                        DiscoveryFilterProxy f = new DiscoveryFilterProxy(iter.next());
                        if (f.isEnabled()) {
                            filters += (sep + f.getDisplayString());
                            sep = "\n";
                        }
                    }
                } catch (ReflectionProxyException ex) {
                }
            }
            hasFilter = filters.length() > 0;
            if (hasFilter) {
                details += ("\n\n" + _res.get("FILTERS") + "\n" + filters);
            }
            String message = hasFilter ? _res.get("ERR_NO_SERVERS_FOUND_OR_MATCH") : _res.get("ERR_NO_SERVERS_FOUND");
            DetailsErrorDialog.showDetailsErrorDialog(getParentDialog(), _res.get("SERVER_DISCOVERY"), message, details, null);
        }
    }

    public static void migrateDiscoverySettings() throws ReflectionProxyException {
        List sds = getSavedDiscoverySettings();
        if (sds != null) {
            DiscoverySettingProxy proxy = new DiscoverySettingProxy();
            // Old preference settings are copied only when the new store is empty. The old key is
            // removed either way, so the migration runs at most once.
            if (!proxy.hasDiscoverySettings()) {
                List discoverySettings = new ArrayList();
                Iterator iter = sds.iterator();
                while (iter.hasNext()) {
                    OldDiscoverySetting s = (OldDiscoverySetting)iter.next();
                    DiscoverySettingProxy d = new DiscoverySettingProxy(s.service, s.host, s.port);
                    discoverySettings.add(d.getObject());
                }
                proxy.saveDiscoverySettings(discoverySettings);
            }
            Preferences.remove(SAVE_PREFIX, SAVE_SERVER_DISCOVERY);
            Preferences.makePermanent();
        }
    }

    public static void migrateLDAPSetting() throws ReflectionProxyException {
        String include = Preferences.load(SAVE_PREFIX, SAVE_LDAP_INCLUDE);
        String timeout = Preferences.load(SAVE_PREFIX, SAVE_LDAP_TIMEOUT);
        if (include != null && include.length() > 0 && timeout != null && timeout.length() > 0) {
            boolean b = new Boolean(include).booleanValue();
            // A non-numeric saved timeout throws NumberFormatException here, and it is not caught
            // as a ReflectionProxyException.
            int t = Integer.parseInt(timeout);
            LDAPSettingProxy proxy = new LDAPSettingProxy(b, t);
            proxy.save();
            Preferences.remove(SAVE_PREFIX, SAVE_LDAP_INCLUDE);
            Preferences.remove(SAVE_PREFIX, SAVE_LDAP_TIMEOUT);
            Preferences.makePermanent();
        }
    }

    private void handleSettings() {
        try {
            // Old settings are migrated before the dialog opens, so the dialog shows them.
            migrateDiscoverySettings();
            migrateLDAPSetting();
            SettingsDialogProxy proxy = new SettingsDialogProxy(getParentDialog());
            proxy.create();
        } catch (ReflectionProxyException ex) {
            String detailsText = ex.getDetails();
            DetailsErrorDialog.showDetailsErrorDialog(
                    getParentDialog(), _res.get("Error"), _res.get("DamagedInstall"), detailsText, null);
        }
    }

    public static String getHostAndPort(String host, String port) {
        int p = -1;
        try {
            p = Integer.valueOf(port);
        } catch (NumberFormatException ex) {
            p = -1;
        }
        return getHostAndPort(host, p);
    }

    public static String getHostAndPort(String host, int port) {
        String s = "";
        if (host != null && host.length() > 0) {
            s += host;
            // A negative port is left out. For example, ("h", -1) gives "h", and ("h", 5000) gives
            // "h:5000". An empty host gives "".
            if (port >= 0) {
                s += (PORT_SEP + port);
            }
        }
        return s;
    }

    public static String getIPAndPort(String host, String port) {
        // When the utility class is unavailable or its call fails, the code falls back to the
        // literal "host:port", without resolving the address.
        if (_dsUtils != null) {
			try {
            	return _dsUtils.getIPAndPort(host, port);
			} catch(ReflectionProxyException e) {
				return getHostAndPort(host, port);
			}
        }
        return getHostAndPort(host, port);
    }

    public static String getSavedAgentPortNumber() {
        return Preferences.load(SAVE_PREFIX, SAVE_UAF_PORT_NUMBER);
    }

    /**
     * Returns all saved discovery settings. null is returned
     * if there are no saved discovery settings. An empty settings object
     * is added to the result if the discovery settings are defined
     * but are empty.
     *
     * @return
     *      the saved discovery settings
     */
    private static List getSavedDiscoverySettings() {
        String settings = Preferences.load(SAVE_PREFIX, SAVE_SERVER_DISCOVERY);
        List result = null;
        if (settings != null && settings.length() > 0) {
            result = new ArrayList();
            StringTokenizer st = new StringTokenizer(settings, ",");
            // A value made only of commas yields no tokens, and is recorded as a single empty
            // setting rather than none.
            if (st.countTokens() == 0) {
                result.add(new OldDiscoverySetting());
            } else {
                while (st.hasMoreTokens()) {
                    String token = st.nextToken();
                    OldDiscoverySetting s = new OldDiscoverySetting(token);
                    result.add(s);
                }
            }
        }
        return result;
    }

    interface ConnectionStringBuilder {
        /**
         * Adds a Java connection parameter.
         *
         * @param name
         *      the parameter's name
         * @param value
         *      the parameter's value
         */
        void addParm(String name, String value);
    }

    /**
     * A proxy class to wrap access to the DirectoryServiceHelper class without
     * explicitly (and statically) linking against it.
     */
    static class DirectoryServiceHelperProxy extends ReflectionProxy {
        DirectoryServiceHelperProxy() throws ReflectionProxyException {
            super("com.sybase.util.ds.DirectoryServiceHelper");
        }
        void initInterfacesDriver() throws ReflectionProxyException {
            invokeMethod("initInterfacesDriver", null, null);
        }
        void initLibtclDriver() throws ReflectionProxyException {
            invokeMethod("initLibtclDriver", null, null);
        }
        Enumeration entriesFromInterfaces() throws ReflectionProxyException {
            return (Enumeration)invokeMethod("getEntriesFromInterfacesFile", null, null);
        }
        Enumeration entriesFromLDAP(int timeout) throws ReflectionProxyException {
            return (Enumeration)invokeMethod("getEntriesFromLDAP",
                new Class[] { Integer.class }, new Object[] { new Integer(timeout) });
        }
    }

    /**
     * A proxy class to wrap access to the Utils class without
     * explicitly (and statically) linking against it.
     */
    static class UtilsProxy extends ReflectionProxy {
        UtilsProxy() throws ReflectionProxyException {
            super("com.sybase.util.ds.Utils");
        }

        String getSybasePath() throws ReflectionProxyException {
            return (String)invokeMethod("getSybasePath", null, null);
        }

        String getIPAndPort(String host, String port) throws ReflectionProxyException {
            return (String)invokeMethod("getIPAndPort",
                new Class[] { String.class, String.class },
                new Object[] { host, port });
        }
    }

    static class LibtclDriverProxy extends ReflectionProxy {
        LibtclDriverProxy() throws ReflectionProxyException {
            super("com.sybase.util.ds.ldap.LibtclDriver");
        }
        Vector getLDAPServers() throws ReflectionProxyException {
            return (Vector)invokeMethod("getLDAPServers", null, null);
        }
    }

    /**
     * A proxy class to wrap access to the LDAPSetting class without
     * explicitly (and statically) linking against it.
     */
    static class LDAPSettingProxy extends ReflectionProxy {
        LDAPSettingProxy() throws ReflectionProxyException {
            super("com.sybase.util.ds.ldap.LDAPSetting");
        }

        LDAPSettingProxy(boolean include, int timeout) throws ReflectionProxyException {
            super("com.sybase.util.ds.ldap.LDAPSetting",
                new Class[] { Boolean.class, Integer.class },
                new Object[] { new Boolean(include), new Integer(timeout) });
        }

        LDAPSettingProxy(Object object) {
            super(object);
        }

        LDAPSettingProxy getLDAPSetting() throws ReflectionProxyException {
            return new LDAPSettingProxy(invokeMethod("getLDAPSetting", null, null));
        }

        boolean getInclude() {
            try {
                return ((Boolean)getFieldValue("includeLDAP")).booleanValue();
            } catch (ReflectionProxyException ex) {
                // When the field cannot be read, LDAP servers are included by default.
                return true;
            }
        }

        int getTimeout() {
            try {
                return ((Integer)getFieldValue("timeout")).intValue();
            } catch (ReflectionProxyException ex) {
                // When the field cannot be read, the timeout falls back to DEFAULT_LDAP_TIMEOUT
                // (180).
                return DEFAULT_LDAP_TIMEOUT;
            }
        }

        void save() throws ReflectionProxyException {
            invokeMethod("save", null, null);
        }
    }

    /**
     * A proxy class to wrap access to the SettingsDialog class without
     * explicitly (and statically) linking against it.
     */
    static class SettingsDialogProxy extends ReflectionProxy {
        SettingsDialogProxy(JDialog parent) throws ReflectionProxyException {
            super("com.sybase.util.ds.ui.SettingsDialog",
                new Class[] { JDialog.class }, new Object[] { parent });
        }

        void create() throws ReflectionProxyException {
            invokeMethod("create", null, null);
        }
    }

    /**
     * A proxy class to wrap access to the DiscoveryFilter class without
     * explicitly (and statically) linking against it.
     */
    static class DiscoveryFilterProxy extends ReflectionProxy {
        DiscoveryFilterProxy() throws ReflectionProxyException {
            super("com.sybase.util.ds.uaf.DiscoveryFilter", null, null);
        }

        DiscoveryFilterProxy(Object object) {
            super(object);
        }

        boolean isEnabled() {
            try {
                return ((Boolean)getFieldValue("enabled")).booleanValue();
            } catch (ReflectionProxyException ex) {
                return false;
            }
        }

        String getDisplayString() {
            try {
                return invokeStringMethod("getDisplayString", null, null);
            } catch (ReflectionProxyException ex) {
                return null;
            }
        }

        List getDiscoveryFilters() throws ReflectionProxyException {
            return (List)invokeMethod("getDiscoveryFilters", null, null);
        }

        /**
         * When the call fails, it reports no filters.
         */
        boolean hasFilters() {
            try {
                return ((Boolean)invokeMethod("hasDiscoveryFilters", null, null)).booleanValue();
            } catch (ReflectionProxyException ex) {
            }
            return false;
        }
    }

}
