/*
 * Stand-in for the outside directory service library: a modal editor of the server discovery
 * settings, the discovery filters and the LDAP setting, saved through their classes on OK.
 */
package com.sybase.util.ds.ui;

import com.sybase.util.ds.ldap.LDAPSetting;
import com.sybase.util.ds.uaf.DiscoveryFilter;
import com.sybase.util.ds.uaf.DiscoverySetting;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

public class SettingsDialog extends JDialog
{
    private DefaultTableModel _settings;
    private DefaultTableModel _filters;
    private JCheckBox _includeLDAP;
    private JTextField _timeout;

    public SettingsDialog( JDialog parent )
    {
        super( parent, "Server Discovery Settings", true );
    }

    /** Shows the settings and waits; OK saves them. */
    public void create()
    {
        _settings = new DefaultTableModel( new Object[] { "Service", "Host", "Port" }, 0 );
        Iterator iter = new DiscoverySetting().getDiscoverySettings().iterator();
        while ( iter.hasNext() ) {
            DiscoverySetting s = (DiscoverySetting) iter.next();
            _settings.addRow( new Object[] { s.service, s.host, s.port } );
        }
        _filters = new DefaultTableModel( new Object[] { "Enabled", "Attribute", "Contains" }, 0 ) {
            public Class getColumnClass( int column ) {
                return column == 0 ? Boolean.class : String.class;
            }
        };
        iter = new DiscoveryFilter().getDiscoveryFilters().iterator();
        while ( iter.hasNext() ) {
            DiscoveryFilter f = (DiscoveryFilter) iter.next();
            _filters.addRow( new Object[] { Boolean.valueOf( f.enabled ), f.attribute, f.value } );
        }
        LDAPSetting ldap = new LDAPSetting().getLDAPSetting();
        _includeLDAP = new JCheckBox( "Include servers from LDAP", ldap.includeLDAP );
        _timeout = new JTextField( Integer.toString( ldap.timeout ), 5 );

        JPanel ldapPanel = new JPanel();
        ldapPanel.add( _includeLDAP );
        ldapPanel.add( new JLabel( "Timeout (seconds):" ) );
        ldapPanel.add( _timeout );

        JPanel tables = new JPanel( new GridLayout( 2, 1, 0, 10 ) );
        tables.add( tablePanel( "Discovery settings", "settings", _settings, new Object[] { "UDP", "", "" } ) );
        tables.add( tablePanel( "Filters (attribute: name, host, version or status)", "filters", _filters,
                                new Object[] { Boolean.TRUE, "name", "" } ) );

        final JButton ok = new JButton( "OK" );
        JButton cancel = new JButton( "Cancel" );
        ActionListener close = new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
                if ( e.getSource() == ok ) {
                    save();
                }
                setVisible( false );
            }
        };
        ok.addActionListener( close );
        cancel.addActionListener( close );
        JPanel buttons = new JPanel();
        buttons.add( ok );
        buttons.add( cancel );

        JPanel south = new JPanel( new BorderLayout() );
        south.add( ldapPanel, BorderLayout.NORTH );
        south.add( buttons, BorderLayout.SOUTH );
        JPanel panel = new JPanel( new BorderLayout() );
        panel.setBorder( BorderFactory.createEmptyBorder( 10, 10, 10, 10 ) );
        panel.add( tables, BorderLayout.CENTER );
        panel.add( south, BorderLayout.SOUTH );
        getContentPane().add( panel );
        getRootPane().setDefaultButton( ok );
        pack();
        setLocationRelativeTo( getParent() );
        setVisible( true );
        dispose();
    }

    private JPanel tablePanel( String title, String name, final DefaultTableModel model, final Object[] newRow )
    {
        final JTable table = new JTable( model );
        table.setName( name );
        table.setPreferredScrollableViewportSize( new java.awt.Dimension( 400, 80 ) );
        final JButton add = new JButton( "Add" );
        JButton remove = new JButton( "Remove" );
        ActionListener edit = new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
                if ( e.getSource() == add ) {
                    model.addRow( newRow );
                }
                else if ( table.getSelectedRow() != -1 ) {
                    model.removeRow( table.getSelectedRow() );
                }
            }
        };
        add.addActionListener( edit );
        remove.addActionListener( edit );
        JPanel buttons = new JPanel( new GridLayout( 2, 1, 0, 5 ) );
        buttons.add( add );
        buttons.add( remove );
        JPanel east = new JPanel( new BorderLayout() );
        east.add( buttons, BorderLayout.NORTH );
        JPanel panel = new JPanel( new BorderLayout( 5, 5 ) );
        panel.setBorder( BorderFactory.createTitledBorder( title ) );
        panel.add( new JScrollPane( table ), BorderLayout.CENTER );
        panel.add( east, BorderLayout.EAST );
        return panel;
    }

    private void save()
    {
        List settings = new ArrayList();
        for ( int i = 0; i < _settings.getRowCount(); i++ ) {
            settings.add( new DiscoverySetting( (String) _settings.getValueAt( i, 0 ),
                (String) _settings.getValueAt( i, 1 ), (String) _settings.getValueAt( i, 2 ) ) );
        }
        new DiscoverySetting().saveDiscoverySettings( settings );

        List filters = new ArrayList();
        for ( int i = 0; i < _filters.getRowCount(); i++ ) {
            DiscoveryFilter f = new DiscoveryFilter();
            f.enabled = ((Boolean) _filters.getValueAt( i, 0 )).booleanValue();
            f.attribute = (String) _filters.getValueAt( i, 1 );
            f.value = (String) _filters.getValueAt( i, 2 );
            filters.add( f );
        }
        new DiscoveryFilter().saveDiscoveryFilters( filters );

        int timeout;
        try {
            timeout = Integer.parseInt( _timeout.getText().trim() );
        }
        catch ( NumberFormatException e ) {
            timeout = new LDAPSetting().timeout;
        }
        new LDAPSetting( Boolean.valueOf( _includeLDAP.isSelected() ), Integer.valueOf( timeout ) ).save();
    }
}
