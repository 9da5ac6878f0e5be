import com.sybase.asa.logon.ConnectionInfo;
import com.sybase.asa.logon.JDBCDrivers;
import com.sybase.asa.logon.LogonDialogClient;
import com.sybase.asa.logon.LogonDialogFactory;
import com.sybase.asa.logon.LogonSource;

import java.io.File;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.swing.JDialog;

/**
 * Plays the library's caller: shows the logon dialog with the two stock sources and connects
 * through the one the user picks.
 *
 * An optional argument is a connection string for the first source, such as
 * "UID=dba;PWD=sql;ENG=demo": the dialog is then shown only if that is not enough to connect.
 */
public class LogonExample implements LogonDialogClient {

    /**
     * Returning false keeps the dialog open so the user can correct the values and press OK again.
     * connect gives null when it could not connect.
     */
    public boolean handleOK(JDialog dialog, LogonSource source) {
        Connection connection = source.connect(new ArrayList());
        if (connection == null) {
            System.out.println("Could not connect through " + source.getDisplayName());
            return false;
        }
        try {
            DatabaseMetaData meta = connection.getMetaData();
            System.out.println("Connected to " + meta.getDatabaseProductName() + " "
                + meta.getDatabaseProductVersion() + " as " + meta.getUserName());
            // A SQLException from the metadata calls skips this close. It still returns true, so
            // the dialog closes.
            connection.close();
        } catch (SQLException e) {
            System.out.println("Connected, but: " + e.getMessage());
        }
        return true;
    }

    public static void main(String[] args) {
        LogonSource[] sources = new LogonSource[] {
            LogonDialogFactory.getStockLogonSource(LogonDialogFactory.ASA),
            LogonDialogFactory.getStockLogonSource(LogonDialogFactory.ASE)};
        File help = new File("example/help.zip");
        for (int i = 0; i < sources.length; i++) {
            sources[i].setHelpFileLocation(help);
        }
        // With no argument, options stays 0 and the dialog is always shown.
        int options = 0;
        if (args.length > 0) {
            ConnectionInfo info = new ConnectionInfo();
            info.jdbcDriver = JDBCDrivers.JCONNECT;
            info.mergeConnectionString(args[0]);
            sources[0].setInitialConnectionInfo(info);
            // Tries the given connection string first without a dialog, calling handleOK with a
            // null dialog. The dialog appears only if that attempt is refused.
            options = LogonDialogFactory.PROMPT_IF_REQUIRED;
        }
        LogonDialogFactory.create(null, null, null, sources, 0, new LogonExample(), options);
        // create returns once the dialog has closed. exit also ends the Swing threads.
        System.exit(0);
    }
}
