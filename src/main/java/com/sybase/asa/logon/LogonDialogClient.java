package com.sybase.asa.logon;

import javax.swing.JDialog;

/**
 * Implemented by the caller of LogonDialogFactory: receives the OK press of the logon dialog.
 *
 * @see LogonDialogFactory
 */
public interface LogonDialogClient
{
    /**
     * Called when the user presses OK, or once without a dialog when PROMPT_IF_REQUIRED finds
     * enough connection information. Typically calls <CODE>source.connect(...)</CODE>.
     *
     * @param dialog  the logon dialog, or null for the attempt made without it
     * @param source  the source that is showing
     * @return        true to close the dialog, false to keep it open for another try
     */
    public boolean handleOK(JDialog dialog, LogonSource source);
}
