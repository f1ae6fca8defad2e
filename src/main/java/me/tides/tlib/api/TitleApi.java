package me.tides.tlib.api;

import me.tides.tlib.TLib;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Static helpers over the version specific Title; every method throws a NullPointerException if
 * none matched the server version.
 */
public class TitleApi {

    /**
     * Sends the fully customized title to all the online players
     * @param fadeIn the time that it fades in
     * @param stay the time it will stay on the player screen
     * @param fadeOut the time it takes to fade out
     * @param title the title that it will display to the client
     * @param subtitle the subtitle that it displays under the title
     */
    public static void broadcastFullTitle(Integer fadeIn, Integer stay, Integer fadeOut, String title, String subtitle) {
        // Integer arguments are unboxed for Title.send, so a null fadeIn, stay or fadeOut throws
        // here.
        for (Player p : Bukkit.getServer().getOnlinePlayers()) {
            TLib.getInstance().getTitle().send(p, fadeIn, stay, fadeOut, title, subtitle);
        }
    }

    /**
     * Sends the title without a subtitle to the player
     * @param receiver player that will receive the packet
     * @param fadeIn the time that it fades in
     * @param stay the time it will stay on the player screen
     * @param fadeOut the time it takes to fade out
     * @param title the title that it will display to the client
     */
    public static void sendTitle(Player receiver, Integer fadeIn, Integer stay, Integer fadeOut, String title) {
        // A null subtitle is passed on to the implementation, which decides how to treat it.
        TLib.getInstance().getTitle().send(receiver, fadeIn, stay, fadeOut, title, null);
    }

    /**
     * Sends the subtitle without a title to the player
     * @param receiver player that will receive the packet
     * @param fadeIn the time that it fades in
     * @param stay the time it will stay on the player screen
     * @param fadeOut the time it takes to fade out
     * @param subtitle the subtitle that it displays under the title
     */
    public static void sendSubtitle(Player receiver, Integer fadeIn, Integer stay, Integer fadeOut, String subtitle) {
        // A null title is passed on to the implementation, which decides how to treat it.
        TLib.getInstance().getTitle().send(receiver, fadeIn, stay, fadeOut, null, subtitle);
    }

    /**
     * Sends the fully customized title to the player
     * @param receiver player that will receive the packet
     * @param fadeIn the time that it fades in
     * @param stay the time it will stay on the player screen
     * @param fadeOut the time it takes to fade out
     * @param title the title that it will display to the client
     * @param subtitle the subtitle that it displays under the title
     */
    public static void sendFullTitle(Player receiver, Integer fadeIn, Integer stay, Integer fadeOut, String title, String subtitle) {
        TLib.getInstance().getTitle().send(receiver, fadeIn, stay, fadeOut, title, subtitle);
    }

    /**
     * Sends a packet to the specified player to manipulate the tab header and footer
     * @param receiver    which will receive the packet
     * @param header the header that will be displayed above the online players
     * @param footer the footer that will be displayed below the online players
     *
     */
    public static void sendTabTitle(Player receiver, String header, String footer) {
        TLib.getInstance().getTitle().sendTab(receiver, header, footer);
    }

    /**
     * Sends zero timings with empty title and subtitle, so nothing is left to show on screen.
     */
    public static void clearTitle(Player receiver) {
        TLib.getInstance().getTitle().send(receiver, 0, 0, 0, "", "");
    }
}
