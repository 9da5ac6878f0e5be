package com.sybase.asa.logon;

import java.awt.Dimension;
import java.io.File;
import java.sql.Connection;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JPanel;

/** 
 * A LogonSource provides a database logon screen to the user.  It is
 * used by LogonDialog.  To pop up a connection dialog, implement a
 * LogonSource and pass it to a LogonDialog instance (typically, the
 * user of this class should use LogonDialog instead; implementing
 * LogonSource yourself is mainly if you want to provide custom ways to
 * get connections).
 *
 *
 * @see LogonDialog
 */
public interface LogonSource
{
    /**
     * Provide the host that wants to use this source.
     */
    public void setLogonSourceHost( LogonSourceHost logonSourceHost );

    /**
     * Provide initial information (or null) to go on the logon form.
     */
    public void setInitialConnectionInfo( ConnectionInfo ci );

    /**
     * Cleans up.
     */
    public void destroy();

    /**
     * @return   the size at which you'd like to be displayed.
     */
    public Dimension getPreferredSize();

    /**
     * @return   JPanel to display.  Should return the same non-null
     *           JPanel each time it's called.
     */
    public JPanel    getPanel();

    /**
     * Notify this source that the connect completed successfully.  This
     * will be called after a successful connect() call.  It is up to
     * the source to decide if saving info, etc. is appropriate.
     */
    public void notifyConnectOK();

    /**
     * @return   context id to pass to JHelpContextHelp for help on this
     *           screen.  Okay to return null.
     */
    public String getHelpContextId();

    /**
     * Called after the form is displayed.  The aim here is put the
     * focus in the proper field, if any.
     */
    public void setInitialFocus();

    /**
     * @return   the int ID of the stock type being implemented.
     */
    public int getStockLogonSourceID();
    
    /**
     * @return  the name to be used for displaying in a user-visible list
     */
    public String getDisplayName();

    /** 
     * @return  an icon suitable for use representing this source in a list
     */
    public Icon   getIcon();

    /**
     * @return   true if help should be available.  False otherwise.
     */
    public boolean hasHelp();

    /**
     * Requests that help be shown.  If help cannot be shown, something
     * useful should be done (like a popup, etc.).  If you return false
     * in <CODE>hasHelp()</CODE>, calling this will have no effect.
     */
    public void showHelp();

    /**
     * Set a location for the help file to be used by the logon
     * source, if needed.
     */
    public void setHelpFileLocation(File f);

    /**
     * Attempt to get a connection.  If successful, a valid 
     * <CODE>Connection</CODE> should be returned.  If not, null should
     * be returned (not it is likely that the user will hit the Connect
     * button again; keep this in mind when issuing popups, etc.).  Note
     * that null should <B>not</B> be returned if the user hits Cancel
     * (which is monitored: your code will not be called again if the
     * user cancels out).
     */
    public Connection connect(ArrayList dbkeyfiles);

    /**
     * Attempt to get a connection.  If successful, a valid 
     * <CODE>Connection</CODE> should be returned.  If not, null should
     * be returned (not it is likely that the user will hit the Connect
     * button again; keep this in mind when issuing popups, etc.).  Note
     * that null should <B>not</B> be returned if the user hits Cancel
     * (which is monitored: your code will not be called again if the
     * user cancels out).
     */
    public Connection connect(ArrayList dbkeyfiles, ConnectionInfo ci);

    /**
     * @return   connection information gathered from the user or null if
     *            this information is not obtainable.
     */
    public ConnectionInfo getConnectionInfo();

    /** 
     * Notifies this source that it was selected in the logon window.  
     * This is called whenever this source is shown, even if it was shown
     * before: it is NOT only called when it changes from one source to 
     * another!  If desired, this class could track this and even react
     * to source changes in this call.
     */
    public void notifyLogonSourceSelected();
}
