/*
 * Stand-in for the outside Swing helper library: a JTextArea in which Tab can move the focus.
 */
package com.sybase.util;

import java.awt.KeyboardFocusManager;

import javax.swing.JTextArea;

public class SybTextArea extends JTextArea
{
    public SybTextArea()
    {
        super( 5, 30 );
    }

    /** With true, Tab and Shift+Tab move the focus instead of typing a tab. */
    public void setTabMovesFocus( boolean moves )
    {
        if ( moves ) {
            // null takes the container's keys, Tab and Shift+Tab among them
            setFocusTraversalKeys( KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS, null );
            setFocusTraversalKeys( KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS, null );
        }
    }
}
