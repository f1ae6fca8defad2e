package me.tides.tlib.api;

import me.tides.tlib.TLib;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Static helpers that forward to the version specific Actionbar chosen at enable time.
 */
public class ActionbarApi {

    /**
     * Sends the player a message on their Actionbar
     * @param receiver that will receive the message
     * @param message that will be sent to the player
     */
    public static void sendActionBar(Player receiver, String message) {
        // Throws a NullPointerException when no Actionbar matched the server version.
        TLib.getInstance().getActionBar().send(receiver, message);
    }

    /**
     * Sends message to all the online players Actionbar
     * @param message the message to send to all online players
     */
    public static void broadcastActionBar(String message) {
        // Sends one packet per online player; with nobody online nothing happens.
        for (Player receiver : Bukkit.getServer().getOnlinePlayers()) {
            TLib.getInstance().getActionBar().send(receiver, message);
        }
    }
}
