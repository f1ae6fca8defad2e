/*
 * Builds chat lines with hover text or a click-run command from &-coded text and sends them to one
 * player on v1_10_R1 servers. The builders format text through ChatUtils.format and attach
 * BungeeCord events. send serializes any component to JSON, parses that into the server's own
 * component type and writes one PacketPlayOutChat on the player's connection. Each
 * sendListCommands overload runs every entry through a builder or a copy and then sends it, one
 * packet per entry. No state is kept between calls.
 */
package me.tides.tlib.nms.component;

import me.tides.tlib.interfaces.ChatComponentUtils;
import me.tides.tlib.utils.ChatUtils;

import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;
import net.md_5.bungee.chat.ComponentSerializer;
import net.minecraft.server.v1_10_R1.IChatBaseComponent;
import net.minecraft.server.v1_10_R1.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Chat component sender for v1_10_R1 servers.
 */
public class Chat_1_10_R1 implements ChatComponentUtils {

    /**
     * Casting to CraftPlayer ties send to this server's own player objects; any other Player
     * implementation throws ClassCastException here.
     */
    @Override
    public void send(Player receiver, TextComponent message) {
        IChatBaseComponent chatBaseComponent = IChatBaseComponent.ChatSerializer.a(ComponentSerializer.toString(message));
        // Chat position 0 puts the component in the chat window.
        PacketPlayOutChat packet = new PacketPlayOutChat(chatBaseComponent, (byte) 0);
        ((CraftPlayer) receiver).getHandle().playerConnection.sendPacket(packet);
    }

    @Override
    public void sendListCommands(Player receiver, String hoverText, String[] messages) {
        for (String message : messages) {
            send(receiver, hoverText(message, hoverText));
        }
    }

    @Override
    public void sendListCommands(Player receiver, String hoverText, TextComponent[] messages) {
        // Click events already on the given components stay, while any hover they had is replaced
        // on the copy.
        for (TextComponent message : messages) {
            // A copy gets the hover, so the caller's component stays as it was.
            TextComponent line = new TextComponent(message);
            line.setHoverEvent(hover(hoverText));
            send(receiver, line);
        }
    }

    /**
     * Example: fullText("&eHelp", "&7Runs /help", "/help") yields §eHelp with hover §7Runs /help,
     * and clicking it runs /help; the command string itself is not formatted.
     */
    @Override
    public TextComponent fullText(String text, String hoverText, String command) {
        TextComponent component = hoverText(text, hoverText);
        component.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command));
        return component;
    }

    @Override
    public TextComponent hoverText(String text, String hoverText) {
        TextComponent component = new TextComponent(ChatUtils.format(text));
        component.setHoverEvent(hover(hoverText));
        return component;
    }

    @Override
    public TextComponent commandText(String text, String command) {
        TextComponent component = new TextComponent(ChatUtils.format(text));
        component.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command));
        return component;
    }

    // Shows the formatted text on hover, in the form that the clients of this version read.
    private static HoverEvent hover(String hoverText) {
        return new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(ChatUtils.format(hoverText)).create());
    }
}
