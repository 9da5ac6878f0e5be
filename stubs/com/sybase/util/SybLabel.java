/*
 * Stand-in for the outside Swing helper library: a JLabel whose text marks its mnemonic with '&';
 * the letter becomes the displayed mnemonic, which moves focus to the setLabelFor component.
 */
package com.sybase.util;

import javax.swing.JLabel;

public class SybLabel extends JLabel
{
    public SybLabel( String text )
    {
        super( Mnemonic.text( text ) );
        int i = Mnemonic.index( text );
        if ( i >= 0 ) {
            setDisplayedMnemonic( Character.toUpperCase( getText().charAt( i ) ) );
            setDisplayedMnemonicIndex( i );
        }
    }
}
