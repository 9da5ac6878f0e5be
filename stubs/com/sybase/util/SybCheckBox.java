/*
 * Stand-in for the outside Swing helper library: a JCheckBox whose text marks its mnemonic with '&'.
 */
package com.sybase.util;

import javax.swing.JCheckBox;

public class SybCheckBox extends JCheckBox
{
    public SybCheckBox( String text )
    {
        this( text, false );
    }

    public SybCheckBox( String text, boolean selected )
    {
        Mnemonic.apply( this, text );
        setSelected( selected );
    }
}
