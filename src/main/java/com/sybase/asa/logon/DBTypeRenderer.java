/*
 * Draws each combo box entry that is a LogonSource with its icon and display name; other values
 * keep the default look. The super call sets the selection colours first, and then the text and
 * icon are replaced.
 */
package com.sybase.asa.logon;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Renders each LogonSource of a DBTypeComboBox as its icon and display name.
 */
class DBTypeRenderer extends DefaultListCellRenderer {

   public Component getListCellRendererComponent(JList list, Object value, int index,
                                                 boolean isSelected, boolean cellHasFocus) {
      super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
      if(value instanceof LogonSource) {
         LogonSource source = (LogonSource)value;
         setIcon(source.getIcon());
         setText(source.getDisplayName());
      }
      return this;
   }
}
