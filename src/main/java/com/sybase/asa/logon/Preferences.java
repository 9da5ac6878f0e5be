package com.sybase.asa.logon;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * Singleton class for saving miscellaneous persistent settings.
 * The settings are written to a file in the user's home directory, using
 * a filename like ".jlogon9", where 9 is the version number.
 */
public class Preferences
{
    /**
     * Becomes part of the file name, for example ".jlogon9", so raising it makes a new file and
     * leaves older settings behind unread.
     */
    private static final int BIG_VERSION_NUMBER = 9;
    /**
     * Null until the first load, save or remove call; every public method checks this and reads
     * the file before touching it.
     */
    static Properties _settings = null;
    /**
     * Set by save and remove and cleared after a write or a fresh load, so makePermanent skips
     * writing when nothing has changed.
     */
    static boolean _needsSaving = false;

    /**
     * Get the search key for a preference.
     * 
     * @param section  The preference object to remember information about
     * @param keyName  What aspect of the object the settings applies to
     * @return         The properties search key corresponding to the parameters
     */
    private static String getKey(String section, String keyName)
    {
        // Joins the two parts with a dot, so section "Logon" and key "user" give "Logon.user"; a
        // section name that already contains a dot can collide with another pair.
        StringBuffer buf = new StringBuffer();
        buf.append(section);
        buf.append(".");
        buf.append(keyName);
        return buf.toString();
    }

    /**
     * Get information about one aspect of one part of the application.
     * 
     * @param section  The preference object to remember information about
     * @param keyName  What aspect of the object the settings applies to
     * @return         The value last saved to the settings file, or null
     *                 if there isn't one
     */
    public static String load(String section, String keyName)
    {
        // The first access of any kind reads the file, which is why a fresh process sees the
        // values saved by the last run.
        if (_settings == null) {
            loadSettingsFile();
        }
        String key = getKey(section, keyName);
        return _settings.getProperty(key);
    }

    /**
     * Save information about one aspect of one part of the application.
     * 
     * @param section  The preference object to remember information about
     * @param keyName  What aspect of the object the settings applies to
     * @param value    The information to save
     */
    public static void save(String section, String keyName, String value)
    {
        if (_settings == null) {
            loadSettingsFile();
        }
        String key = getKey(section, keyName);
        // Properties rejects a null value with an exception, so remove is the way to clear an
        // entry.
        _settings.setProperty(key, value);
        _needsSaving = true;

    }

    /**
     * Discard information about one aspect of one part of the application.
     * 
     * @param section  The preference object to remember information about
     * @param keyName  What aspect of the object the settings applies to
     */
    public static void remove(String section, String keyName)
    {
        if (_settings == null) {
            loadSettingsFile();
        }
        String key = getKey(section, keyName);
        _settings.remove(key);
        _needsSaving = true;
    }

    /**
     * Save all new preferences to disk.  Changes made since calls to this
     * method usually can be presumed to be saved after a call to this method.
     */
    public static void makePermanent()
    {
        // Nothing was loaded or changed, so the existing file is left untouched.
        if (_settings == null || !_needsSaving) {
            return;
        }
        try {
            FileOutputStream fis = new FileOutputStream(getSettingsFileName());
            BufferedOutputStream bos = new BufferedOutputStream(fis);
            // Writes the whole table, replacing the file contents rather than merging them with
            // what is already on disk.
            try {
                _settings.store(bos, "");
            } finally {
                bos.close();
            }
        } catch (IOException e) {
            // we choose to ignore the error
        }
        // The flag is cleared even after a failed write, so those changes are not written again
        // until something else changes.
        _needsSaving = false;
    }

    /**
     * Read the settings file from disk.
     * This effectively discards any unsaved settings.
     */
    private static void loadSettingsFile()
    {
        // Starts from an empty table, so a missing or unreadable file simply yields no saved
        // preferences.
        _settings = new Properties();
        try {
            FileInputStream fis = new FileInputStream(getSettingsFileName());
            BufferedInputStream bis = new BufferedInputStream(fis);
            try {
                _settings.load(bis);
            } finally {
                bis.close();
            }
        } catch (FileNotFoundException e) {
            // we choose to ignore the error
        } catch (IOException e) {
            // we choose to ignore the error
        }
        // Whatever was read is treated as the saved state.
        _needsSaving = false;
    }

    /**
     * Get the location where settings should be stored.
     * If the user changes any settings (via this class) during the session,
     * they will be written to the file returned by this method so that they
     * will still be in effect on the next run.
     * 
     * @return the name of the settings file
     */
    private static String getSettingsFileName()
    {
        StringBuffer buf = new StringBuffer();
        // Settings live directly in the home directory, such as "/home/u/.jlogon9" on a system
        // that uses "/" as its separator.
        buf.append(System.getProperty("user.home")); // if any error, then
                                                    // security problem
        buf.append(System.getProperty("file.separator"));
        buf.append(".jlogon");
        buf.append(Integer.toString(BIG_VERSION_NUMBER));
        return buf.toString();
    }
}
