package com.sybase.asa.logon;

import com.sybase.ase.logon.ASEDatabaseSource;
import com.sybase.util.ExceptionHandler;

import java.awt.Window;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * Create Logon dialogs with one of the following options. These options 
 * may be added together to combined any or all of these options.<tt>
 * <ul>
 * <li><b>PROMPT_IF_REQUIRED</b>: 
 *              Show the dialog only if the 
 *              supplied LogonSource reports that it has incomplete connection
 *              information.
 * </ul>
 * </tt>
 *
 */

public class LogonDialogFactory {

    /**
     * Show the dialog only if the supplied LogonSource reports that it has 
     * incomplete connection information. 
     * @see LogonSource#getConnectionInfo
     * @see ConnectionInfo
     */
    public static final int PROMPT_IF_REQUIRED = 0x1;
    
    /**
     * Public constants representing the different stock database types,
     * as accepted by getStockLogonSource.
     */
    public static final int ASA = 0;
    /**
     * These values select the ASADatabaseSource options in getStockLogonSource: none for ASA and
     * CFG_SHOW_CONNECTION_NAME for ASA_ISQL.
     */
    public static final int ASA_ISQL = 1;
    public static final int ASE = 2;

    /**
     * Blocks until the dialog closes, because the dialog is modal. If PROMPT_IF_REQUIRED is set
     * and the default source already has enough information to connect, the client connects
     * without the dialog; it receives a null dialog.
     */
    public static void create(Window parent, String title, java.awt.Image icon,
                                LogonSource[] sources, int defaultSource, 
                                LogonDialogClient client, int dialogOptions) {

        // The checks below mean that defaultSource always lies in 0 to sources.length - 1 when it
        // is used.
        if (sources == null) {
            throw new IllegalArgumentException( 
                                "Must pass at least one LogonSource");
        }

        if (defaultSource < 0 || defaultSource >= sources.length) {
            throw new IllegalArgumentException(
                                 "Bad defaultSource index."); //NEEDS_I18N
        }

        if( (dialogOptions & PROMPT_IF_REQUIRED) != 0 ) {
            LogonSource source = sources[defaultSource];
            ConnectionInfo info = source.getConnectionInfo();
            
            if( info != null && info.canAttemptConnection() ) {
                // If this silent attempt fails, the dialog is shown so the user can correct the
                // information.
                if( client.handleOK(null,source) )
                    return;
            }
        }

        
        if( SwingUtilities.isEventDispatchThread() ) {
            LogonDialog d;

            // A JFrame or no parent takes the frame constructor; any other window the window one.
            if (parent != null && !(parent instanceof JFrame)) {
                d = new LogonDialog(parent, title, 
                                                icon, sources, defaultSource, 
                                                dialogOptions, client);
            } else {
                d = new LogonDialog((JFrame)parent, title, 
                                                icon, sources, defaultSource, 
                                                dialogOptions, client);
            }

            // Modal, so this blocks until handleOK or handleCancel hides the dialog. The dialog is
            // then torn down.
            d.setVisible(true);

            d.destroy();
            d = null;                                                                    
        } else {
            // the dialog has to be created on the event dispatch thread
            try {
                // Re-enters create on the event dispatch thread. invokeAndWait keeps the caller
                // blocked until the dialog has closed.
                SwingUtilities.invokeAndWait( new Runnable() {
                    public final void run() {
                        create(parent,title,icon,sources,
                                                defaultSource,client,dialogOptions);
                    }
                });
            } catch( InvocationTargetException ite ) {
                // Exceptions thrown inside create are reported. An interruption is kept in the
                // thread's interrupt status for the caller.
                if( ite.getCause() != null )
                    ExceptionHandler.handleException(ite);
            } catch( InterruptedException e ) {
                Thread.currentThread().interrupt();
            }
        }
    }
    
    /**
     * Get an instance of a stock LogonSource for a server type.
     */
    public static LogonSource getStockLogonSource(int dbType) {

        // Returns null for any dbType other than ASA, ASA_ISQL or ASE.
        LogonSource source = null;

        switch (dbType) {
            case ASA:
                source = new ASADatabaseSource(0);
            break;
            case ASA_ISQL:
                source = 
                        new ASADatabaseSource(ASADatabaseSource.CFG_SHOW_CONNECTION_NAME);
            break;
            case ASE:
                source = new ASEDatabaseSource();
            break;
        }
        return source;
    }
}
