/*
 * Shows the given LogonSource entries in a non-editable combo box and returns the chosen one.
 */
package com.sybase.asa.logon;

import javax.swing.JComboBox;

class DBTypeComboBox extends JComboBox {

   /**
    * Created on the first construction and shared by every instance.
    */
   static DBTypeRenderer _renderer = null;

   private LogonSource[] _sources = null;

   DBTypeComboBox(LogonSource[] sources){
      super(sources);
      setEditable(false);

      if(_renderer == null)
         _renderer = new DBTypeRenderer();

      setRenderer(_renderer);
      _sources = sources;
   }

   /**
    * With nothing selected, falls back to the first entry of the array passed to the constructor.
    */
   LogonSource getLogonSource(){
      LogonSource src = null;
      Object o = getSelectedItem();
      if(o != null)
         src = (LogonSource)o;
      else
         src = _sources[0];

      return src;
   }

   void destroy(){
      _sources = null;
   }

}
