/*
 * Stand-in for the outside Swing helper library: an editable combo box over a remembered list of
 * values, kept by its caller as one ';'-separated string.
 */
package com.sybase.util;

import java.awt.Component;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.StringTokenizer;

import javax.swing.JComboBox;
import javax.swing.JTextField;

public class MemoryComboBox
{
    private static final String SEPARATOR = ";";

    private JComboBox _comboBox;
    private MemoryComboBoxUpdater _updater;
    private KeyAdapter _keyListener;

    /**
     * @param updater     told of Enter, Escape and other keys in the editor
     * @param remembered  the remembered values, ';'-separated, or null
     */
    public MemoryComboBox( MemoryComboBoxUpdater updater, String remembered )
    {
        _updater = updater;
        _comboBox = new JComboBox();
        _comboBox.setEditable( true );
        if ( remembered != null ) {
            StringTokenizer st = new StringTokenizer( remembered, SEPARATOR );
            while ( st.hasMoreTokens() ) {
                String item = st.nextToken().trim();
                if ( item.length() > 0 ) {
                    _comboBox.addItem( item );
                }
            }
        }
        _keyListener = new KeyAdapter() {
            public void keyPressed( KeyEvent e ) {
                if ( _updater == null || _comboBox.isPopupVisible() ) {
                    return;
                }
                // consumed, so the dialog's own Enter and Escape bindings don't act twice
                if ( e.getKeyCode() == KeyEvent.VK_ENTER ) {
                    e.consume();
                    _updater.enterPressed( MemoryComboBox.this );
                }
                else if ( e.getKeyCode() == KeyEvent.VK_ESCAPE ) {
                    e.consume();
                    _updater.escapePressed( MemoryComboBox.this );
                }
                else {
                    _updater.otherKeyPressed( MemoryComboBox.this );
                }
            }
        };
        getEditor().addKeyListener( _keyListener );
    }

    private JTextField getEditor()
    {
        return (JTextField) _comboBox.getEditor().getEditorComponent();
    }

    /** The JComboBox itself. */
    public Component getComponent()
    {
        return _comboBox;
    }

    /** The text in the editor, never null. */
    public String getValue()
    {
        String text = getEditor().getText();
        return text == null ? "" : text;
    }

    /** Puts the value in the editor; null clears it. */
    public void setValue( String value )
    {
        _comboBox.setSelectedItem( value == null ? "" : value );
        getEditor().setText( value == null ? "" : value );
    }

    /** Moves the current value to the front of the list, once. */
    public void saveItem()
    {
        String value = getValue().trim();
        if ( value.length() == 0 ) {
            return;
        }
        for ( int i = _comboBox.getItemCount() - 1; i >= 0; i-- ) {
            if ( value.equals( _comboBox.getItemAt( i ) ) ) {
                _comboBox.removeItemAt( i );
            }
        }
        _comboBox.insertItemAt( value, 0 );
        setValue( value );
    }

    /** The list, ';'-separated. */
    public String getAllValuesAsString()
    {
        StringBuffer sb = new StringBuffer();
        for ( int i = 0; i < _comboBox.getItemCount(); i++ ) {
            if ( sb.length() > 0 ) {
                sb.append( SEPARATOR );
            }
            sb.append( _comboBox.getItemAt( i ) );
        }
        return sb.toString();
    }

    public void setEnabled( boolean enabled )
    {
        _comboBox.setEnabled( enabled );
    }

    /** Selects a remembered value; an index past an empty list clears the editor. */
    public void setSelectedIndex( int index )
    {
        if ( index >= 0 && index < _comboBox.getItemCount() ) {
            _comboBox.setSelectedIndex( index );
        }
        else {
            setValue( null );
        }
    }

    public void requestFocus()
    {
        getEditor().requestFocus();
    }

    public void destroy()
    {
        getEditor().removeKeyListener( _keyListener );
        _keyListener = null;
        _updater = null;
    }
}
