/*
 * Stand-in for the outside Swing helper library: a JRadioButton whose text marks its mnemonic
 * with '&'.
 */
package com.sybase.util;

import javax.swing.JRadioButton;

public class SybRadioButton extends JRadioButton
{
    public SybRadioButton( String text )
    {
        Mnemonic.apply( this, text );
    }
}
