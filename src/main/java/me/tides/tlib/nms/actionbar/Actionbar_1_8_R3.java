package me.tides.tlib.nms.actionbar;

import me.tides.tlib.interfaces.Actionbar;
import me.tides.tlib.utils.ChatUtils;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Action bar sender for v1_8_R3 servers.
 */
public class Actionbar_1_8_R3 implements Actionbar{

    public void send(Player receiver, String message) {
        // The formatted message is escaped, so a quote or backslash in it cannot break the JSON.
        IChatBaseComponent chatBaseComponent = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + escapeJson(ChatUtils.format(message)) + "\"}");
        // Chat position 2 is the action bar slot; 0 and 1 would put the text in chat instead.
        PacketPlayOutChat bar = new PacketPlayOutChat(chatBaseComponent, (byte) 2);
        ((CraftPlayer) receiver).getHandle().playerConnection.sendPacket(bar);
    }

    // Escapes text for use inside a JSON string literal
    private static String escapeJson(String text) {
        // Backslashes are escaped before quotes, so the backslash added for a quote is not doubled.
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
