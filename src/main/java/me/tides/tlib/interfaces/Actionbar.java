package me.tides.tlib.interfaces;

import org.bukkit.entity.Player;

/**
 * One implementation exists for each supported server version, chosen in TLib.
 */
public interface Actionbar {

    /**
     * Sends the player a message on their Actionbar
     * @param receiver that will receive the message
     * @param message that will be sent to the player
     */
    void send(Player receiver, String message);
}
