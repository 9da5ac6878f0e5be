/*
 * Stand-in for the outside Swing helper library: a JButton whose text marks its mnemonic with '&'.
 */
package com.sybase.util;

import javax.swing.Icon;
import javax.swing.JButton;

public class SybButton extends JButton
{
    public SybButton( String text )
    {
        Mnemonic.apply( this, text );
    }

    public SybButton( Icon icon )
    {
        super( icon );
    }
}
