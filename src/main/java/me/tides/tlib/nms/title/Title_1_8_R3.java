/*
 * Displays title and subtitle text or the player-list header and footer for one player, built on
 * the v1_8_R3 packet classes. Every text is formatted by ChatUtils.format, gets "%player%"
 * replaced with the receiver's display name, and is escaped and placed in {"text":"..."} for
 * ChatSerializer.a. Both public methods write packets directly to the receiver's PlayerConnection
 * and share only escapeJson.
 */
package me.tides.tlib.nms.title;

import java.lang.reflect.Field;

import me.tides.tlib.interfaces.Title;
import me.tides.tlib.utils.ChatUtils;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.IChatBaseComponent.ChatSerializer;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle.EnumTitleAction;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Title_1_8_R3 implements Title {

	@Override
	public void send(Player receiver, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		// The cast fails with ClassCastException for any Player that is not this version's
		// CraftPlayer.
		PlayerConnection playerConnection = ((CraftPlayer) receiver).getHandle().playerConnection;
		// The fade-in, stay and fade-out values go into one packet that follows each text packet,
		// so it is sent twice when both texts are present.
		PacketPlayOutTitle timingPacket = new PacketPlayOutTitle(fadeIn, stay, fadeOut);
		if (title != null) {
			// The display name is replaced after formatting and before escaping, so it is not
			// formatted but is still escaped.
			title = ChatUtils.format(title).replace("%player%", receiver.getDisplayName());
			IChatBaseComponent chatBaseComponent = ChatSerializer.a("{\"text\":\"" + escapeJson(title) + "\"}");
			PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(EnumTitleAction.TITLE, chatBaseComponent);
			playerConnection.sendPacket(titlePacket);
			playerConnection.sendPacket(timingPacket);
		}
		// Each text is optional; when both are null, only the unused timing packet is created.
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
		// The same instance is sent after the header and again after the footer, so the second
		// send keeps field a when a header was given.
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
			// With only a footer, this is the sole send, and field a has not been written.
			playerConnection.sendPacket(tabPacket);
		}
	}

	// Escapes text for use inside a JSON string literal
	private static String escapeJson(String text) {
		// For input a"b, the first replace leaves it unchanged and the second gives a\"b;
		// reversing the two calls would give a\\"b.
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}
}
