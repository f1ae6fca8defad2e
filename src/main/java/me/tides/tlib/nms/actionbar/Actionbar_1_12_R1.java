package me.tides.tlib.nms.actionbar;

import me.tides.tlib.interfaces.Actionbar;
import me.tides.tlib.utils.ChatUtils;

import net.minecraft.server.v1_12_R1.ChatMessageType;
import net.minecraft.server.v1_12_R1.IChatBaseComponent;
import net.minecraft.server.v1_12_R1.PacketPlayOutChat;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Action bar sender for v1_12_R1 servers.
 */
public class Actionbar_1_12_R1 implements Actionbar {

    public void send(Player receiver, String message) {
        // The message is pasted into the JSON unescaped, so a quote or backslash in the formatted
        // text breaks the JSON.
        IChatBaseComponent chatBaseComponent = IChatBaseComponent.ChatSerializer.a("{\"text\":\"" + ChatUtils.format(message) + "\"}");
        // This version takes the ChatMessageType enum instead of a raw byte; GAME_INFO is the
        // action bar slot.
        PacketPlayOutChat bar = new PacketPlayOutChat(chatBaseComponent, ChatMessageType.GAME_INFO);
        ((CraftPlayer) receiver).getHandle().playerConnection.sendPacket(bar);
    }
}
