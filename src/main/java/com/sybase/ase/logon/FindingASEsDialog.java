package com.sybase.ase.logon;

import com.sybase.asa.logon.FindServerDialog;
import com.sybase.asa.logon.ReflectionProxyException;
import com.sybase.util.DetailsErrorDialog;
import com.sybase.util.DialogUtils;
import com.sybase.util.ExceptionHandler;
import com.sybase.util.ImageUtils;
import com.sybase.util.SybButton;
import com.sybase.util.SybLabel;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

// Modal dialog shown while server discovery runs on a background thread.
public class FindingASEsDialog
    extends JDialog
    implements Runnable, ActionListener
{
    /**
     * The entries of the last discovery. Each constructor, and a Cancel, puts a new set here; a
     * worker fills only the set that was here when it started.
     */
    public static TreeSet _entries = new TreeSet();
    private boolean _hasEntries;
    private boolean _discovered;
    private SybButton _cancelFinding;
    private SybLabel _label;
    private DiscoverySettingProxy[] _settings;
    private boolean _filterServers;

    /**
     * All work happens in the constructor: it starts discovery and blocks while the modal dialog
     * is shown.
     */
    public FindingASEsDialog(Dialog parent, DiscoverySettingProxy[] settings, boolean filterServers)
    {
        super( parent, true );

        _settings = settings;
        _filterServers = filterServers;

        _entries = new TreeSet();

        /* Build the GUI stuff. */
        createGUI();
        setLocationRelativeTo(parent);

        _hasEntries = false;
        _discovered = false;
        // The worker may finish before this check; if entries are already set, the modal wait is
        // skipped.
        new Thread( this ).start();
        if ( !_hasEntries )
            this.setVisible( true );
        
        /* Destroy the GUI stuff. */
        destroyGUI();
    }

    public boolean hasEntries()
    {
        return _hasEntries;
    }

    public boolean getDiscovered()
    {
        return _discovered;
    }

    private void createGUI()
    {
        JPanel panel = new JPanel();
        panel.setLayout( new BoxLayout( panel, BoxLayout.Y_AXIS ) );

        // empty border around
        panel.setBorder( BorderFactory.createEmptyBorder( 10, 10, 10, 10 ) );

        // finding servers image
		ImageIcon image = new ImageIcon( ImageUtils.loadImage(FindServerDialog.class, "findServer.gif") );
        ASEResourcesBase res = ASEResourcesBase.getBundle();
        _label = new SybLabel( res.get( "FINDING_SERVERS" ) );
        _label.setIcon( image );
        _label.setIconTextGap( 10 );
        image.setImageObserver( _label );
        panel.add( _label );

        // put some space in between the two, looks better
        panel.add( Box.createVerticalStrut( 5 ) );

        // cancel button
        JPanel buttonPanel = new JPanel();
        _cancelFinding = new SybButton( res.get( "Cancel"  ) );
        buttonPanel.add( _cancelFinding );
        buttonPanel.setAlignmentX( Component.LEFT_ALIGNMENT );
        panel.add( buttonPanel );
        _cancelFinding.addActionListener( this );

        this.setTitle( res.get( "Connect" ) );
        this.getContentPane().add( panel );
        this.pack();
        this.pack();
        // The window close box is disabled so discovery ends only through Cancel or the worker
        // finishing.
        setDefaultCloseOperation( JDialog.DO_NOTHING_ON_CLOSE );
        setResizable( false );
    }

    public void actionPerformed( ActionEvent event )
    {
        if ( event.getSource() == _cancelFinding )
        {
            // Cancel only hides the dialog; the worker thread keeps running, but its entries no
            // longer reach _entries.
            _discovered = false;
            _entries = new TreeSet();
            this.setVisible( false );
        }
    }

    private void destroyGUI()
    {
        /* Remove our action listener. */
        _cancelFinding.removeActionListener( this );
        _cancelFinding = null;

        /* Clean up the dialog. */
        DialogUtils.removeComponents( this );
    }

    /**
     * Queries each setting in turn; one failing setting shows an error and the loop moves on to
     * the next.
     */
    public void run()
    {
        TreeSet entries = _entries;
        for (int i=0; i < _settings.length; i++) {
            DiscoverySettingProxy setting = null;
            try {
                setting = _settings[i];
                SyUAFProxy syUAF = new SyUAFProxy();
                syUAF.init(setting.getService(), setting.getHost(), setting.getPort());
                syUAF.initAgent();
                List servers = syUAF.discover(_filterServers);
                // Set once any discovery call returns, even with an empty list, so "nothing found"
                // differs from "all failed".
                _discovered = true;
                Iterator iterator = servers.iterator();
                while (iterator.hasNext()) {
                    Object entry = iterator.next();
                    entries.add(new SyUAFASEEntryProxy(entry));
                }
            } catch (ReflectionProxyException e) {
                ASEResourcesBase res = ASEResourcesBase.getBundle();
				String details = e.getDetails();
				DetailsErrorDialog.showDetailsErrorDialog((JDialog)(getParent()),
					res.get("SERVER_DISCOVERY") + " - " + setting.getURL(),
					res.getFormatted("ERR_DISCOVERY_FAILED", setting.getURL()),
					details,
					null);
            } catch (Exception e) {
                ExceptionHandler.handleException(e);
            }
        }

        // Hiding the dialog releases the modal wait in the constructor; it is queued, so it runs
        // once the modal dialog is up.
        _hasEntries = ( entries.size() > 0 );
        SwingUtilities.invokeLater( new Runnable() {
            public void run() {
                setVisible( false );
            }
        } );
    }
}
