/*
 * Stand-in for the outside Swing helper library: a JPasswordField.
 */
package com.sybase.util;

import javax.swing.JPasswordField;

public class SybPasswordField extends JPasswordField
{
    public SybPasswordField()
    {
        super();
    }

    public SybPasswordField( int columns )
    {
        super( columns );
    }
}
