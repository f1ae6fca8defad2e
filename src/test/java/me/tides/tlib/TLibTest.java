package me.tides.tlib;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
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
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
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
        assertEquals(Collections.singletonList("/tlib - TLib is a library for other plugins and has no commands of its own"),
                steve.getMessages());
    }
}
