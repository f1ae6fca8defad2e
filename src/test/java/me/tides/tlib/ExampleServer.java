/*
 * Starts a StandInServer of the version given in args[0], or v1_12_R1 when none is given, and
 * joins two players. It then enables TLib and calls its action bar, title, tab list, chat
 * component and scoreboard APIs as a dependent plugin would. Finally it prints each player's
 * messages, packets and sidebar before disabling the plugin.
 */
package me.tides.tlib;

import java.util.Arrays;

import me.tides.tlib.api.ActionbarApi;
import me.tides.tlib.api.TitleApi;
import me.tides.tlib.interfaces.ChatComponentUtils;
import me.tides.tlib.scoreboard.DynamicScoreboard;

import org.bukkit.craftbukkit.StandInPlayer;
import org.bukkit.craftbukkit.StandInServer;

/**
 * Runs TLib on the stand-in server of the version given as argument, uses it as another plugin
 * would, and prints what each player received.
 */
public class ExampleServer {

    public static void main(String[] args) throws Exception {
        String version = args.length > 0 ? args[0] : "v1_12_R1";
        StandInServer server = StandInServer.start(version);
        StandInPlayer steve = server.join("Steve");
        StandInPlayer alex = server.join("Alex");
        server.enablePlugin();
        server.dispatchCommand(steve, "/tlib");

        ActionbarApi.broadcastActionBar("&aWelcome to a " + version + " server");
        // %player% is filled with each receiver's name, so Alex sees Hello Alex.
        TitleApi.sendFullTitle(alex, 10, 70, 20, "&6Hello %player%", "&7Enjoy your stay");
        TitleApi.sendTabTitle(steve, "&bTLib example", "&7%player% is online");
        ChatComponentUtils chat = TLib.getInstance().getChatComponentUtils();
        chat.send(steve, chat.fullText("&eClick for help", "&7Runs /help", "/help"));
        DynamicScoreboard sidebar = new DynamicScoreboard("&6&lTLib");
        // The online count is read once here, so the line keeps showing 2 even if more players
        // join later.
        sidebar.addLine("&fOnline: " + server.getOnlinePlayers().size());
        sidebar.addBlankSpace();
        sidebar.addLine("&7Version: " + version);
        // Both players get the same Scoreboard object, so they share one sidebar.
        steve.setScoreboard(sidebar.getScoreboard());
        alex.setScoreboard(sidebar.getScoreboard());

        for (StandInPlayer player : Arrays.asList(steve, alex)) {
            System.out.println(player.getName() + " received:");
            player.getMessages().forEach(message -> System.out.println("  message: " + message));
            player.getPackets().forEach(packet -> System.out.println("  packet:  " + packet));
            System.out.println("  sidebar: " + player.getScoreboard().getSidebar());
        }
        server.disablePlugin();
    }
}
