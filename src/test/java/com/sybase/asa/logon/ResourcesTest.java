/*
 * Checks message formatting of both resource bundles under a French default locale, and that
 * Preferences keep their values through a save, remove, write and reload cycle. Each test restores
 * the global state it changes in a finally block.
 */
package com.sybase.asa.logon;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.util.Locale;

import org.junit.Test;

public class ResourcesTest {

    @Test
    public void getFormattedKeepsQuotesInBothResourceBases() {
        Locale old = Locale.getDefault();
        Locale.setDefault(Locale.FRENCH);
        try {
            LogonResourcesBase res = LogonResourcesBase.getBundle();
            assertEquals("\tCode d'erreur=7", res.getFormatted("\tError code={0}", "7"));
            // The lone apostrophe in "it's" must stay as it is, while the quoted '{'0'}' still
            // gives a literal {0}. So "it's {0}, '{'0'}'" with "x" yields "it's x, {0}".
            assertEquals("it's x, {0}", res.getFormatted("it's {0}, '{'0'}'", "x"));
            assertEquals("Failed to discover servers using 'h'. Make sure the setting is correct and the specified discovery service is running.",
                com.sybase.ase.logon.ResourcesAccess.formatted(Locale.ENGLISH, "ERR_DISCOVERY_FAILED", "h"));
            assertEquals("l'hôte h", com.sybase.ase.logon.ResourcesAccess.formatted(Locale.FRENCH, "l'hôte {0}", "h"));
        } finally {
            Locale.setDefault(old);
        }
    }

    @Test
    public void preferencesRoundTripThroughTheUsersFile() throws Exception {
        String oldHome = System.getProperty("user.home");
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
        try {
            // Clearing the cache before saving and again after makePermanent makes the final loads
            // read the file written to the new home.
            Preferences._settings = null;
            Preferences.save("S", "k", "v;w");
            Preferences.save("S", "gone", "x");
            Preferences.remove("S", "gone");
            Preferences.makePermanent();
            Preferences._settings = null;
            assertEquals("v;w", Preferences.load("S", "k"));
            assertEquals(null, Preferences.load("S", "gone"));
        } finally {
            System.setProperty("user.home", oldHome);
            Preferences._settings = null;
        }
    }
}
