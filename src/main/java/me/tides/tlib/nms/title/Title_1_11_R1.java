/*
 * Pushes title, subtitle and player-list header/footer text to a single player through the
 * v1_11_R1 packet classes. Each string is colour-formatted by ChatUtils.format, gets "%player%"
 * swapped for the receiver's display name, and is escaped and wrapped as {"text":"..."} for
 * ChatSerializer.a. The two public methods share only the private escapeJson helper and keep no
 * state of their own.
 */
package me.tides.tlib.nms.title;

import java.lang.reflect.Field;

import me.tides.tlib.interfaces.Title;
import me.tides.tlib.utils.ChatUtils;

import net.minecraft.server.v1_11_R1.IChatBaseComponent;
import net.minecraft.server.v1_11_R1.IChatBaseComponent.ChatSerializer;
import net.minecraft.server.v1_11_R1.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_11_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_11_R1.PacketPlayOutTitle.EnumTitleAction;
import net.minecraft.server.v1_11_R1.PlayerConnection;

import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Title_1_11_R1 implements Title {

	@Override
	public void send(Player receiver, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		// Throws ClassCastException unless receiver is this server version's CraftPlayer.
		PlayerConnection playerConnection = ((CraftPlayer) receiver).getHandle().playerConnection;
		// Created once even if both texts are null; it is only sent after a title or subtitle
		// packet.
		PacketPlayOutTitle timingPacket = new PacketPlayOutTitle(fadeIn, stay, fadeOut);
		if (title != null) {
			// The display name is substituted after formatting, so ChatUtils.format never sees it,
			// and every "%player%" occurrence is replaced.
			title = ChatUtils.format(title).replace("%player%", receiver.getDisplayName());
			IChatBaseComponent chatBaseComponent = ChatSerializer.a("{\"text\":\"" + escapeJson(title) + "\"}");
			PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(EnumTitleAction.TITLE, chatBaseComponent);
			playerConnection.sendPacket(titlePacket);
			// Sending timing after the text means a call with title and subtitle sends this same
			// packet twice.
			playerConnection.sendPacket(timingPacket);
		}
		if (subtitle != null) {
			subtitle = ChatUtils.format(subtitle).replace("%player%", receiver.getDisplayName());
			IChatBaseComponent chatBaseComponent = ChatSerializer.a("{\"text\":\"" + escapeJson(subtitle) + "\"}");
			PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(EnumTitleAction.SUBTITLE, chatBaseComponent);
			playerConnection.sendPacket(titlePacket);
			playerConnection.sendPacket(timingPacket);
		}
	}

	@Override
	public void sendTab(Player receiver, String header, String footer) {
		PlayerConnection playerConnection = ((CraftPlayer) receiver).getHandle().playerConnection;
		// Both branches fill and send this one packet object, so the footer send still holds
		// whatever the header branch wrote.
		PacketPlayOutPlayerListHeaderFooter tabPacket = new PacketPlayOutPlayerListHeaderFooter();
		if (header != null) {
			header = ChatUtils.format(header).replace("%player%", receiver.getDisplayName());
			IChatBaseComponent chatBaseComponent = ChatSerializer.a("{\"text\":\"" + escapeJson(header) + "\"}");
			try {
				Field headerField = tabPacket.getClass().getDeclaredField("a");
				headerField.setAccessible(true);
				headerField.set(tabPacket, chatBaseComponent);
				headerField.setAccessible(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			playerConnection.sendPacket(tabPacket);
		}
		// A null footer skips this branch; null for both header and footer sends nothing.
		if (footer != null) {
			footer = ChatUtils.format(footer).replace("%player%", receiver.getDisplayName());
			IChatBaseComponent chatBaseComponent = ChatSerializer.a("{\"text\":\"" + escapeJson(footer) + "\"}");
			try {
				Field footerField = tabPacket.getClass().getDeclaredField("b");
				footerField.setAccessible(true);
				footerField.set(tabPacket, chatBaseComponent);
				footerField.setAccessible(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			playerConnection.sendPacket(tabPacket);
		}
	}

	// Escapes text for use inside a JSON string literal
	private static String escapeJson(String text) {
		// Order matters: for input a\b"c, doubling backslashes first gives a\\b"c, and escaping
		// quotes then gives a\\b\"c.
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}
}
