/*
 * Runs every test once for each listed version, v1_8_R3 through v1_12_R1. The tests check that
 * TLib enables the classes named for that version and that action bars, titles, the tab list and
 * chat components reach players as the expected packets. Before each test a fresh StandInServer of
 * the version starts, its log is captured through TLibTest.captureLog, Steve joins and TLib is
 * enabled, in that order, so the capture sees every line logged while enabling. Packets are
 * compared as text through received, which also empties the player's queue.
 */
package me.tides.tlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import me.tides.tlib.api.ActionbarApi;
import me.tides.tlib.api.TitleApi;
import me.tides.tlib.interfaces.ChatComponentUtils;

import net.md_5.bungee.api.chat.TextComponent;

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
        // Each name becomes the version field through @Parameter and, by the name pattern, the
        // label of its run.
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
        // Dropping the leading v gives the suffix the classes carry: v1_9_R2 becomes 1_9_R2, so
        // Chat_1_9_R2 is expected.
        String classes = version.substring(1);
        assertEquals("Chat_" + classes, tlib.getChatComponentUtils().getClass().getSimpleName());
        assertEquals("Actionbar_" + classes, tlib.getActionBar().getClass().getSimpleName());
        assertEquals("Title_" + classes, tlib.getTitle().getClass().getSimpleName());
        // A frequency of 1 means the success line appears exactly once, with all three features
        // set up.
        assertEquals(1, Collections.frequency(log, "INFO [TLib] Successfully setup 3 NMS classes. Classes[Chat_Component, Actionbar, Titles]"));
        assertFalse(log.toString(), log.stream().anyMatch(line -> line.startsWith("WARNING")));

        server.disablePlugin();
        assertEquals(Arrays.asList("INFO [TLib] [---------- TLibray Disabling ---------]", "INFO [TLib] [---------- TLibray Disabled ---------]"),
                log.subList(log.size() - 2, log.size()));
        // Disabling clears the static instance.
        assertNull(TLib.getInstance());
    }

    // What the player got, each packet as the stand-in reads it back from its JSON; taken once.
    private static List<String> received(StandInPlayer player) {
        // Copying and then clearing means each later call sees only the packets sent since;
        // titlesSendTextsThenTimes relies on this between its steps.
        List<String> packets = player.getPackets().stream().map(Object::toString).collect(Collectors.toList());
        player.getPackets().clear();
        return packets;
    }

    /**
     * Picks the expected slot label: v1_12_R1 prints the ChatMessageType name and earlier versions
     * print the raw byte, so the action bar is GAME_INFO or 2 and chat is CHAT or 0.
     */
    private String slot(String upTo1_11, String on1_12) {
        return version.equals("v1_12_R1") ? on1_12 : upTo1_11;
    }

    @Test
    public void actionBarShowsFormattedTextAndReachesEveryone() {
        // Alex joins after enabling, yet the broadcast still reaches him.
        StandInPlayer alex = server.join("Alex");
        ActionbarApi.sendActionBar(steve, "&aHe said \"hi\"");
        ActionbarApi.broadcastActionBar("&bHello all");
        String bar = "chat [" + slot("2", "GAME_INFO") + "] ";
        assertEquals(Arrays.asList(bar + "\u00a7aHe said \"hi\"", bar + "\u00a7bHello all"), received(steve));
        assertEquals(Collections.singletonList(bar + "\u00a7bHello all"), received(alex));
    }

    @Test
    public void titlesSendTextsThenTimes() {
        StandInPlayer alex = server.join("Alex");
        // The broadcast fills %player% for each receiver, and each part goes out as its text
        // packet followed by a times packet carrying 10/70/20.
        TitleApi.broadcastFullTitle(10, 70, 20, "&6Hi %player%", "&7Welcome");
        assertEquals(Arrays.asList("title TITLE \u00a76Hi Alex", "title TIMES 10/70/20", "title SUBTITLE \u00a77Welcome", "title TIMES 10/70/20"),
                received(alex));
        // Only Steve's first packet is checked, but the call still empties his queue for the
        // single-player checks below.
        assertEquals("title TITLE \u00a76Hi Steve", received(steve).get(0));

        TitleApi.sendFullTitle(steve, 1, 2, 3, "&6A", "&7B");
        assertEquals(Arrays.asList("title TITLE \u00a76A", "title TIMES 1/2/3", "title SUBTITLE \u00a77B", "title TIMES 1/2/3"), received(steve));
        TitleApi.sendTitle(steve, 1, 2, 3, "&6Only");
        assertEquals(Arrays.asList("title TITLE \u00a76Only", "title TIMES 1/2/3"), received(steve));
        TitleApi.sendSubtitle(steve, 1, 2, 3, "&7Below");
        assertEquals(Arrays.asList("title SUBTITLE \u00a77Below", "title TIMES 1/2/3"), received(steve));
        // Clearing sends empty title and subtitle texts with all-zero times.
        TitleApi.clearTitle(steve);
        assertEquals(Arrays.asList("title TITLE ", "title TIMES 0/0/0", "title SUBTITLE ", "title TIMES 0/0/0"), received(steve));
    }

    @Test
    public void tabListGetsHeaderInFieldAAndFooterInFieldB() {
        TitleApi.sendTabTitle(steve, "&bServer", "&7%player% is here");
        List<String> packets = received(steve);
        // The client shows what the last packet carries, so the footer's packet keeps the header.
        assertEquals("tab header: \u00a7bServer, footer: \u00a77Steve is here", packets.get(packets.size() - 1));
    }

    @Test
    public void chatComponentsCarryTheirHoverAndClick() {
        ChatComponentUtils chat = tlib.getChatComponentUtils();
        chat.send(steve, chat.fullText("&eHelp", "&7Runs /help", "/help"));
        chat.send(steve, chat.commandText("&aSpawn", "/spawn"));
        chat.sendListCommands(steve, "&7Pick one", new String[] {"&a/one", "&a/two"});
        chat.sendListCommands(steve, "&7Pick", new TextComponent[] {chat.commandText("&b/three", "/three")});
        String chatSlot = "chat [" + slot("0", "CHAT") + "] ";
        // Hover is listed before click. commandText adds no hover, the String overload adds no
        // click, and the component overload keeps the click on /three while adding the hover.
        assertEquals(Arrays.asList(
                chatSlot + "\u00a7eHelp (hover: \u00a77Runs /help) (click: /help)",
                chatSlot + "\u00a7aSpawn (click: /spawn)",
                chatSlot + "\u00a7a/one (hover: \u00a77Pick one)",
                chatSlot + "\u00a7a/two (hover: \u00a77Pick one)",
                chatSlot + "\u00a7b/three (hover: \u00a77Pick) (click: /three)"), received(steve));
    }
}
