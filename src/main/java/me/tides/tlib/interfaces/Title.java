package me.tides.tlib.interfaces;

import org.bukkit.entity.Player;

/**
 * Version specific sender for title, subtitle and tab list header and footer packets.
 */
public interface Title {
    /**
     * Sends the fully customized title to the player
     * @param receiver player that will receive the packet
     * @param fadeIn the time that it fades in
     * @param stay the time it will stay on the player screen
     * @param fadeOut the time it takes to fade out
     * @param title the title that it will display to the client
     * @param subtitle the subtitle that it displays under the title
     */
    void send(Player receiver, int fadeIn, int stay, int fadeOut, String title, String subtitle);

    /**
     * Sends a packet to the specified player to manipulate the tab header and footer
     * @param receiver    which will receive the packet
     * @param header the header that will be displayed above the online players
     * @param footer the footer that will be displayed below the online players
     *
     */
    void sendTab(Player receiver, String header, String footer);
}
