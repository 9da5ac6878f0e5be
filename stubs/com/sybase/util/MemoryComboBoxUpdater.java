/*
 * Stand-in for the outside Swing helper library: told of the keys pressed in a MemoryComboBox.
 */
package com.sybase.util;

public interface MemoryComboBoxUpdater
{
    void enterPressed( MemoryComboBox source );

    void escapePressed( MemoryComboBox source );

    void otherKeyPressed( MemoryComboBox source );
}
