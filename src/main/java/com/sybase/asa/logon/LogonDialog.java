package com.sybase.asa.logon;

import com.sybase.util.DialogUtils;
import com.sybase.util.SybButton;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Modal logon dialog that shows one card per LogonSource and hands OK presses to its
 * client. The combo box that switches between sources appears only when there is more than one
 * source.
 */
class LogonDialog extends JDialog implements 
            ActionListener, ItemListener, MouseListener, LogonSourceHost {

    private static final String ESCAPE_KEY_COMMAND = "escape";
    private static final String F1_KEY_RELEASE = "F1_KEY_RELEASE";

    private SybButton _ok, _cancel, _help;
    
    private DBTypeComboBox _dbType = null;

    /**
     * client to which this dialog will provide events
     */
    private LogonDialogClient _client;

    /** 
    * resource strings for this dialog
    */
    private LogonResourcesBase _res;

    /**
     * The current LogonSource
     */
    private LogonSource _currentSource = null;

    /**
     * All of the LogonSources in this dialog
     */
    private LogonSource[] _sources = null;

    /**
     * Nesting depth of setEnabled(false) calls. The glass pane stays up until an equal number of
     * setEnabled(true) calls bring this back to zero.
     */
    private int _disabledCount;

    /**
     * icon to assign to parenting frames.
     */
    private Image _icon = null;
    /**
     * A cover frame for the DialogBox
     */
    private JFrame _parentingFrame = null;

    /**
     * Dialog options for LogonDialogFactory
     * @see LogonDialogFactory
     */
    private int _options;

    /**
     * The database enumeration representing the current server type.
     */
    private int _currentDBType;

    /**
     * The panel that contains the source panel
     */
    private JPanel _sourcePanelContainer = null;

    /**
     * Constructor for a single logon source
     * @param parentFrame a Swing frame to act as parent for this dialog 
     * @param client      the client with which this Dialog communicates about Logon events
     * @param title       the title for this Dialog.
     * @param icon        an icon to associate with this logon dialog
     * @param helpFilePath the location of the helpfile for the dialog
     */
    LogonDialog(JFrame parentFrame, LogonSource initialSource,
                LogonDialogClient client, String title, 
                java.awt.Image icon, String helpFilePath, int defaultType) {
        // The single source is wrapped in a one-element array, so the shared setup always works
        // with index 0.
        super(parentFrame, true);
        // path of ASA help file needs to be passed in to ASA source.
        if (initialSource instanceof ASADatabaseSource) {
            ((ASADatabaseSource)initialSource).setHelpFileLocation(
                                                    new File(helpFilePath));
        }
        // With only one source, no DBTypeComboBox is created, and the card named "0" is the only
        // one.
        constructor(parentFrame, title, icon, new LogonSource[] { initialSource }, 0, defaultType,
                    client);
    }

    /**
     * The constructor for multiple logon types 
     *
     * @param parentFrame    a Swing frame to act as parent for this dialog 
     * @param title          the title for this Dialog.
     * @param icon           an icon to associate with this logon dialog
     * @param sources        an array of LogonSources (e.g. ASA, ASE, etc.)
     * @param dialogType     the type of dialog to create
     * @param defaultSource  SOURCE which is initially displayed.     
     * @param client         the client with which this Dialog communicates
     *                       about Logon events
     */
     LogonDialog(JFrame parentFrame, final String title,
                 final java.awt.Image icon, 
                 final LogonSource[] sources, final int defaultSource,
                 final int dialogType,    
            final LogonDialogClient client) {
        super(parentFrame, true);
        constructor(parentFrame, title, icon, sources, 
                    defaultSource, dialogType, client);
     }

     /*
      * Second version of multiple dialog constructor, this time
      * with a parent JDialog or other window
      */
    LogonDialog(Window parentDialog, String title,
                Image icon, final LogonSource[] sources,
                int defaultSource, final int dialogType, 
                final LogonDialogClient client) {
       super(parentDialog, Dialog.DEFAULT_MODALITY_TYPE);
       constructor(parentDialog, title, icon, sources,
                   defaultSource, dialogType, client);
    }

    /*
     * Shared initialization for all constructors
     */
    private void constructor(Window parentWindow, String title,
                             java.awt.Image icon,
                             final LogonSource[] sources,
                             int defaultSource, final int dialogType, 
                             final LogonDialogClient client) {
        _client = client;
        _icon  = icon;
        _res = LogonResourcesBase.getBundle();
        _options = dialogType;
        _sources = sources;

        _ok = new SybButton(_res.get("OK"));
        _ok.addActionListener(this);
        getRootPane().setDefaultButton(_ok);
        _cancel = new SybButton(_res.get("Cancel"));
        _cancel.addActionListener(this);
        _help = new SybButton(_res.get("Help"));
        _help.addActionListener(this);
        
        // Each source needs its host before its panel is built, so it can call back into
        // enableOKButton or simulate button clicks.
        for (int i = 0; i < sources.length; i++)
            sources[i].setLogonSourceHost(this);

        _sourcePanelContainer = new JPanel(new CardLayout());
        // Each card's name is its array index, such as "0" or "1". setLogonSource relies on this
        // when it shows a card by index.
        for (int i = 0; i < sources.length; i++) {
            _sourcePanelContainer.add(sources[i].getPanel(), 
                                       Integer.toString(i));
        }
        if (sources.length > 1) {
            _dbType = new DBTypeComboBox(sources);
            // The item listener is attached only after the initial selection is set. The default
            // source is shown once, by setLogonSource further down.
            _dbType.setSelectedIndex(defaultSource);            
            _dbType.addItemListener(this);
        }

        // register the Escape keystroke with Cancel button
        getRootPane().registerKeyboardAction( this,
                                 ESCAPE_KEY_COMMAND,
        KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0, false),
        JComponent.WHEN_IN_FOCUSED_WINDOW);
        // register the F1 release keystroke for Help
        getRootPane().registerKeyboardAction(this, F1_KEY_RELEASE, 
                                          KeyStroke.getKeyStroke(
                                              KeyEvent.VK_F1, 0, true),
                             JComponent.WHEN_IN_FOCUSED_WINDOW);
        JPanel buttonPanel = new JPanel();
        buttonPanel.setBorder(BorderFactory.createEmptyBorder(0, 10, 10, 10));
        buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
        // The combo box is added before the glue, so it sits at the left while the three
        // equal-width buttons stay on the right.
        DialogUtils.makeComponentsSameWidth(new JComponent[] 
            {_ok, _cancel, _help});
        if (_dbType != null) {
            buttonPanel.add(_dbType);
        }
        buttonPanel.add(Box.createHorizontalGlue());
        buttonPanel.add(Box.createHorizontalStrut(5));
        buttonPanel.add(_ok);
        buttonPanel.add(Box.createHorizontalStrut(5));
        buttonPanel.add(_cancel);
        buttonPanel.add(Box.createHorizontalStrut(5));
        buttonPanel.add(_help);

        JPanel pane = (JPanel)getContentPane();
        pane.setLayout(new BorderLayout());
        pane.add(_sourcePanelContainer, BorderLayout.CENTER);
        pane.add(buttonPanel, BorderLayout.SOUTH);
            
        // This runs before pack(), so _currentSource and the Help button state are set before the
        // size is computed.
        setLogonSource(defaultSource);
        if (title == null) {
            setTitle( _res.get("Connect") );
        } else {
            setTitle( title );
        }
        pack();
        setResizable(false);
        // Focus is set after pack(), once the components are realized.
        sources[defaultSource].setInitialFocus();
        // keep the dialog within the screen
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // The size is clamped to the screen. For example, a 1400-pixel-wide dialog on a 1280-pixel
        // screen becomes 1280 wide at x = 0. The dialog is not resizable, so it would not shrink
        // otherwise.
        Rectangle frameBounds = getBounds();
        boolean needToSetSize = false;
        if( frameBounds.width > screen.width ) {
            frameBounds.width = screen.width;
            frameBounds.x = 0;
            needToSetSize = true;
        }
        if( frameBounds.height > screen.height ) {
            frameBounds.height = screen.height;
            frameBounds.y = 0;
            needToSetSize = true;
        }
        if( needToSetSize ) {
            setBounds( frameBounds.x, frameBounds.y, 
                        frameBounds.width, frameBounds.height );
        }
        // Centering happens last, so it uses the final clamped size.
        setLocationRelativeTo(parentWindow);
    }
    
    /**
     * Cleans up resources held by this dialog and disposes of it, so as to
     * allow the contents of this dialog to be reclaimed during garbage
     * collection.
     */
    void destroy() {
        // The keystrokes must match the ones registered in constructor exactly, including the
        // press or release flag, or the bindings are not removed.
        getRootPane().unregisterKeyboardAction(KeyStroke.getKeyStroke(
                                                    KeyEvent.VK_ESCAPE,
                                                    0, false));
        getRootPane().unregisterKeyboardAction(KeyStroke.getKeyStroke(
                                                KeyEvent.VK_F1, 0, true));
        // References and listeners are cleared so the dialog and its sources can be collected
        // after the modal call returns.
        _currentSource = null;
        _sources = null;
        _sourcePanelContainer = null;
        if (_dbType != null) {
            _dbType.destroy();
            _dbType = null;
        }
        getRootPane().setDefaultButton(null);
        _ok.removeActionListener(this);
        _ok = null;
        _cancel.removeActionListener(this);
        _cancel = null;
        _help.removeActionListener(this);
        _help = null;
        DialogUtils.removeComponents(this);
        dispose();
        _res = null;
        _client = null;
        _parentingFrame = null;
        _icon = null;
    }

    /**
     * Implementation for ActionListener - receiving
     * click events on the buttons and the Escape and F1 keystrokes.
     */
    public void actionPerformed(ActionEvent e) {

        // Button clicks are matched by source. Keyboard bindings come from the root pane, so they
        // are matched by action command.
        Object target = e.getSource();
    
        if (target == _ok) {
            handleOK();
        } else if (target == _cancel) {
            handleCancel();
        } else if (target == _help) {
            handleHelp();
        } else if (e.getActionCommand().equals(ESCAPE_KEY_COMMAND)) {
            handleCancel();
        } else if (e.getActionCommand().equals(F1_KEY_RELEASE)) {
            handleHelp();
        }
    }
    
    /**
     * Ok Button was pressed
     */
    private void handleOK() {
        // The dialog and buttons are locked while the client tries to connect, so a second OK or a
        // Cancel cannot start during the attempt.
        setEnabled(false);
        _ok.setEnabled(false);
        _cancel.setEnabled(false);

        // Let the client attempt to connect
        if (_client.handleOK(this, _currentSource)) {
            _currentSource.notifyConnectOK();
            setVisible(false);
            Preferences.makePermanent();
        } else {
            _ok.setEnabled(true);
            _cancel.setEnabled(true);
            setEnabled(true);
        }
    }

    /**
     * Cancel Button was selected
     */
    private void handleCancel() {
        // Hiding the dialog returns control to the modal caller, which then calls destroy().
        setVisible(false);
    }

    /**
     * Launch the Help
     */
    void handleHelp() {
        if (_currentSource != null) {
            _currentSource.showHelp();
        }
    }
    
    /**
     * Counted enable and disable. Only the first disable shows the wait cursor and glass pane, and
     * only the matching last enable removes them. An enable that arrives while the count is
     * already zero is ignored.
     */
    public void setEnabled(boolean enabled)
    {
        if(enabled && _disabledCount != 0)
        {
            _disabledCount--;
            if(_disabledCount == 0)
            {
                Component glassPane = getGlassPane();
                glassPane.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
                glassPane.setVisible(false);
                glassPane.removeMouseListener(this);
            }
        } else
        if(!enabled)
        {
            if(_disabledCount == 0)
            {
                Component glassPane = getGlassPane();
                glassPane.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
                glassPane.setVisible(true);
                // Registering a mouse listener makes the visible glass pane take mouse events, so
                // clicks do not reach the components underneath. The listener methods are empty on
                // purpose.
                glassPane.addMouseListener(this);
            }
            _disabledCount++;
        }
    }	
    
    /**
     * Return a Frame to use as the parent for other Frames which this dialog 
     * needs to launch.
     */
    public JFrame getParentingFrame()
    {
        if (_parentingFrame == null) {
            _parentingFrame = new JFrame();
            if (_icon != null)
                _parentingFrame.setIconImage(_icon);
            _parentingFrame.setTitle(getTitle());
        } 
        _parentingFrame.setBounds(getBounds());
        return _parentingFrame;
    }

    public void mouseClicked(MouseEvent e) 
    { 
    }

    public void mouseEntered(MouseEvent e) 
    {
    }

    public void mouseExited(MouseEvent e) 
    {
    }

    public void mousePressed(MouseEvent e) 
    {
    }

    public void mouseReleased(MouseEvent e) 
    {
    }
    /**
    * Implementation for ItemListener - receiving
    * selection events on the database type combo box.
    */
    public void itemStateChanged(ItemEvent e) {
        // The SELECTED check ignores the DESELECTED event that a combo box also fires whenever the
        // selection changes.
        if (e.getStateChange() == ItemEvent.SELECTED) {
            setLogonSource(_dbType.getSelectedIndex());
        }
    }

    /**
     * index must be valid for _sources. It also names the card, because cards were added under
     * Integer.toString(index).
     */
    private void setLogonSource(int index) {
        CardLayout cl = (CardLayout)_sourcePanelContainer.getLayout();
        cl.show(_sourcePanelContainer, Integer.toString(index));
        _help.setEnabled(_sources[index].hasHelp());
        _currentSource = _sources[index];
        _currentSource.notifyLogonSourceSelected();
    }

    /**
     * Called by sources through LogonSourceHost, for example to disable OK while their input is
     * incomplete.
     */
    public void enableOKButton(boolean enable) {
        _ok.setEnabled(enable);
    }

    /**
     * Lets a source trigger the same path as a real OK press, including the lock and connect
     * attempt.
     */
    public void simulateOKButtonClick() {
        handleOK();
    }

    public void simulateCancelButtonClick() {
        handleCancel();
    }
}
