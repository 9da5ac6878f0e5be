package com.sybase.asa.logon;

import javax.swing.JFrame;

/** 
 * Interface exposed by code that wishes to use instances of a
 * LogonSource.  This is an implementation detail and need not be used
 * by anything but the LogonDialog the provides LogonSource instances
 * to.
 *
 * @see     LogonSource
 * @see     LogonDialog
 */
public interface LogonSourceHost
{
    /**
     * 	@return  a frame to use as the parent of popups or dialogs that 
     *              the client shows.
     */
    public JFrame getParentingFrame();

    /**
     * Enables or disables the OK button of this logon dialog.  The
     * <CODE>LogonSource</CODE> should make sure that the OK button is
     * disabled when not all user input is present, and enabled when
     * required user input is present.
     */
    public void enableOKButton(boolean enable);

    /** 
     * Whaps the OK button.  This is useful for queries to indicate that
     * the results should be used immediately, for example after a 
     * ListSelectionEvent.
     */
    public void simulateOKButtonClick();

    /**
     * Whaps the Cancel button.
     */
    public void simulateCancelButtonClick();
}
