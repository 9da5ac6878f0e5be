/*
 * Stand-in for the outside Swing helper library: layout and clean-up helpers for dialogs.
 */
package com.sybase.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;

import javax.swing.JComponent;
import javax.swing.RootPaneContainer;

public class DialogUtils
{
    /** Gives every component the preferred width of the widest. */
    public static void makeComponentsSameWidth( JComponent[] components )
    {
        int width = 0;
        for ( int i = 0; i < components.length; i++ ) {
            width = Math.max( width, components[i].getPreferredSize().width );
        }
        for ( int i = 0; i < components.length; i++ ) {
            Dimension d = components[i].getPreferredSize();
            d.width = width;
            components[i].setPreferredSize( d );
            components[i].setMinimumSize( d );
            components[i].setMaximumSize( d );
        }
    }

    /** Removes every component, nested ones too, so the container can be reclaimed. */
    public static void removeComponents( Container container )
    {
        if ( container instanceof RootPaneContainer ) {
            container = ((RootPaneContainer) container).getContentPane();
        }
        Component[] children = container.getComponents();
        for ( int i = 0; i < children.length; i++ ) {
            if ( children[i] instanceof Container ) {
                removeComponents( (Container) children[i] );
            }
        }
        container.removeAll();
    }
}
