/*
 * Checks the /tlib command on a v1_12_R1 server, and checks enabling on versions without classes.
 * In that case enabling must still finish, warn once per feature and once in total, and leave
 * every feature getter null. captureLog is shared with NmsFeaturesTest and has to be called before
 * the plugin is enabled to see the enabling lines.
 */
package me.tides.tlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.craftbukkit.StandInPlayer;
import org.bukkit.craftbukkit.StandInServer;
import org.junit.Test;

public class TLibTest {

    /** Keeps what the server logs, as "LEVEL message", instead of printing it. */
    static List<String> captureLog(StandInServer server) {
        List<String> log = new ArrayList<>();
        Logger logger = server.getLogger();
        // Without this the records would also reach the parent logger's handlers and be printed.
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                // The level prints as INFO or WARNING and getMessage is the raw text, giving lines
                // such as WARNING [TLib] Failed to setup Title NMS class.
                log.add(record.getLevel() + " " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return log;
    }

    @Test
    public void typedTlibShowsItsUsage() throws Exception {
        StandInServer server = StandInServer.start("v1_12_R1");
        captureLog(server);
        StandInPlayer steve = server.join("Steve");
        server.enablePlugin();
        server.dispatchCommand(steve, "/tlib");
        // The usage goes to the typing player as one chat message.
        assertEquals(Collections.singletonList("/tlib - TLib is a library for other plugins and has no commands of its own"),
                steve.getMessages());
    }

    // Enables TLib on a version that it has no classes for: each feature warns, and none is set up.
    private static void assertEnablesWithoutClasses(String version) throws Exception {
        StandInServer server = StandInServer.start(version);
        List<String> log = captureLog(server);
        TLib tlib = (TLib) server.enablePlugin();
        assertEquals(Arrays.asList(
                "INFO [TLib] [---------- TLibray Initializing ---------]",
                "INFO [TLib] Server version: " + version + " loading NMS classes..",
                "WARNING [TLib] Failed to setup Chat Component NMS class.",
                "WARNING [TLib] Failed to setup Actionbar NMS class.",
                "WARNING [TLib] Failed to setup Title NMS class.",
                "WARNING [TLib] 3 NMS classes has failed to setup. Classes[Chat_Component, Actionbar, Titles]"),
                log.subList(0, 6));
        // One more line follows the six checked ones; only the count is asserted, not its text.
        assertEquals(7, log.size());
        assertNull(tlib.getChatComponentUtils());
        assertNull(tlib.getActionBar());
        assertNull(tlib.getTitle());
    }

    @Test
    public void listedVersionWithoutClassesWarnsForEachFeature() throws Exception {
        // v1_8_R1 and v1_13_R1 must give the same six lines, the same total and the same nulls.
        assertEnablesWithoutClasses("v1_8_R1");
    }

    @Test
    public void unlistedVersionEnablesAndWarnsForEachFeature() throws Exception {
        assertEnablesWithoutClasses("v1_13_R1");
    }
}
