package com.sybase.ase.logon;

import java.util.Locale;

/** Reaches the package-private ASE resource bundle for tests of other packages. */
public class ResourcesAccess {
    public static String formatted(Locale locale, String key, String arg) {
        Locale old = Locale.getDefault();
        Locale.setDefault(locale);
        try {
            return ASEResourcesBase.getBundle().getFormatted(key, arg);
        } finally {
            // Runs even when the lookup throws, so the JVM-wide default locale is always restored.
            Locale.setDefault(old);
        }
    }
}
