package com.sybase.asa.logon;

import java.io.File;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Files;

import standin.DatabaseEngine;

/** A temporary home, registry folder and database server stand-in for the connection tests. */
public class Servers {

    public static File dir;
    public static int port;

    /** Starts, once per test JVM, the stand-in server "testsrv" on a free loopback port. */
    public static synchronized void start() throws Exception {
        // Later calls return at once, so every test class shares one directory, port and server.
        if (dir != null) {
            return;
        }
        dir = Files.createTempDirectory("logon").toFile();
        // The home and the server registry point into the temporary directory before the cached
        // settings are dropped.
        System.setProperty("user.home", dir.getPath());
        System.setProperty("LOGON_SERVERS", new File(dir, "servers").getPath());
        Preferences._settings = null;
        port = freePort();
        DatabaseEngine.main(new String[] {"-n", "testsrv", "-port", Integer.toString(port),
            new File(dir, "testdb.db").getPath()});
    }

    public static int freePort() throws Exception {
        // Port 0 makes the system pick any free port.
        ServerSocket s = new ServerSocket(0);
        int p = s.getLocalPort();
        s.close();
        return p;
    }

    /** A private field of the object, for filling in a source's form. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object o, String name) throws Exception {
        // getDeclaredField searches only the object's own class, not its superclasses.
        Field f = o.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return (T)f.get(o);
    }
}
