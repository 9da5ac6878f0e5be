/*
 * Stand-in for the outside Swing helper library (com.sybase.util): the resource texts mark a
 * mnemonic with '&'; this splits such a text into what is shown and the mnemonic letter.
 */
package com.sybase.util;

class Mnemonic
{
    /** The text without its '&' marker ("&&" stands for a literal '&'). */
    static String text( String s )
    {
        if ( s == null ) return null;
        StringBuffer sb = new StringBuffer( s.length() );
        for ( int i = 0; i < s.length(); i++ ) {
            char c = s.charAt( i );
            if ( c == '&' && i + 1 < s.length() ) {
                c = s.charAt( ++i );
            }
            sb.append( c );
        }
        return sb.toString();
    }

    /** The index in text(s) of the mnemonic letter, or -1. */
    static int index( String s )
    {
        if ( s == null ) return -1;
        int shown = 0;
        for ( int i = 0; i < s.length(); i++ ) {
            if ( s.charAt( i ) == '&' && i + 1 < s.length() ) {
                if ( s.charAt( i + 1 ) != '&' ) return shown;
                i++;
            }
            shown++;
        }
        return -1;
    }

    /** Sets text and mnemonic on a button. */
    static void apply( javax.swing.AbstractButton b, String s )
    {
        b.setText( text( s ) );
        int i = index( s );
        if ( i >= 0 ) {
            b.setMnemonic( Character.toUpperCase( b.getText().charAt( i ) ) );
            b.setDisplayedMnemonicIndex( i );
        }
    }
}
