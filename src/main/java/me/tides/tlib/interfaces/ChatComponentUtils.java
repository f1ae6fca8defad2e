package me.tides.tlib.interfaces;

import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

/**
 * Version specific helpers for building and sending BungeeCord chat components with click and
 * hover actions.
 */
public interface ChatComponentUtils {

    /**
     * Sends the player a TextComponent
     * @param receiver The player that is going to receive the component
     * @param message The TextComponent that is going to be sent to the player
     */
    void send(Player receiver, TextComponent message);

    /**
     * Sends the player a TextComponent object from a String array
     * @param receiver The player that is going to receive the component
     * @param hoverText The text that will be displayed on hover
     * @param messages The String array that holds the messages that are going to be sent to the player
     */
    void sendListCommands(Player receiver, String hoverText, String[] messages);

    /**
     * Sends the player a TextComponent object from a String array
     * @param receiver The player that is going to receive the component
     * @param hoverText The text that will be displayed on hover
     * @param messages The TextComponent array that holds the messages that are going to be sent to the player
     */
    void sendListCommands(Player receiver, String hoverText, TextComponent[] messages);

    /**
     * Returns a TextComponent with all the possible click/hover options
     * @param text The text that is going to be sent in the message
     * @param hoverText if you want to display a text when the player hovers over this message
     * @param command the command that will be executed when the player clicks on this message
     * @return in form of a TextComponent
     */
    TextComponent fullText(String text, String hoverText, String command);

    /**
     * Returns a TextComponent with the clickable hover options
     * @param text The text that is going to be sent in the message
     * @param hoverText if you want to display a text when the player hovers over this message
     * @return in form of a TextComponent
     */
    TextComponent hoverText(String text, String hoverText);

    /**
     * Returns a TextComponent with the clickable command
     * @param text The text that is going to be sent in the message
     * @param command the command that will be executed when the player clicks on this message
     * @return in form of a TextComponent
     */
    TextComponent commandText(String text, String command);
}
