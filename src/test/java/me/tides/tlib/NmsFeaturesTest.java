package me.tides.tlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.craftbukkit.StandInPlayer;
import org.bukkit.craftbukkit.StandInServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameter;
import org.junit.runners.Parameterized.Parameters;

/**
 * Each job through the classes that TLib picks for the running version, on each supported version.
 */
@RunWith(Parameterized.class)
public class NmsFeaturesTest {

    @Parameters(name = "{0}")
    public static List<String> versions() {
        return Arrays.asList("v1_8_R3", "v1_9_R2", "v1_10_R1", "v1_11_R1", "v1_12_R1");
    }

    @Parameter
    public String version;

    private StandInServer server;
    private List<String> log;
    private StandInPlayer steve;
    private TLib tlib;

    @Before
    public void enable() throws Exception {
        server = StandInServer.start(version);
        log = TLibTest.captureLog(server);
        steve = server.join("Steve");
        tlib = (TLib) server.enablePlugin();
    }

    @Test
    public void enablesThisVersionsClassesAndDisables() {
        String classes = version.substring(1);
        assertEquals("Chat_" + classes, tlib.getChatComponentUtils().getClass().getSimpleName());
        assertEquals("Actionbar_" + classes, tlib.getActionBar().getClass().getSimpleName());
        assertEquals("Title_" + classes, tlib.getTitle().getClass().getSimpleName());
        assertEquals(1, Collections.frequency(log, "INFO [TLib] Successfully setup 3 NMS classes. Classes[Chat_Component, Actionbar, Titles]"));
        assertFalse(log.toString(), log.stream().anyMatch(line -> line.startsWith("WARNING")));

        server.disablePlugin();
        assertEquals(Arrays.asList("INFO [TLib] [---------- TLibray Disabling ---------]", "INFO [TLib] [---------- TLibray Disabled ---------]"),
                log.subList(log.size() - 2, log.size()));
        assertNull(TLib.getInstance());
    }
}
