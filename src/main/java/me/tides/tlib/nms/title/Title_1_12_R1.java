/*
 * Sends titles, subtitles and player-list header and footer to one player for the v1_12_R1 server
 * classes. Text is passed through ChatUtils.format, "%player%" is filled with the receiver's
 * display name, and the result is JSON-escaped and wrapped as {"text":"..."} before
 * ChatSerializer.a builds the component. Each public method writes only to the receiver's
 * PlayerConnection, and the class holds no fields.
 */
package me.tides.tlib.nms.title;

import java.lang.reflect.Field;

import me.tides.tlib.interfaces.Title;
import me.tides.tlib.utils.ChatUtils;

import net.minecraft.server.v1_12_R1.IChatBaseComponent;
import net.minecraft.server.v1_12_R1.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_12_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_12_R1.PlayerConnection;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Title_1_12_R1 implements Title {

	@Override
	public void send(Player receiver, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		// Only a CraftPlayer from this server version works here; other Player objects fail the
		// cast.
		PlayerConnection playerConnection = ((CraftPlayer) receiver).getHandle().playerConnection;
		// Shared by both branches below, so this packet is sent once per non-null text, which is
		// up to two times per call.
		PacketPlayOutTitle timingPacket = new PacketPlayOutTitle(fadeIn, stay, fadeOut);
		if (title != null) {
			// Every "%player%" is replaced with the display name, taken as plain text.
			title = ChatUtils.format(title).replace("%player%", receiver.getDisplayName());
			// Escaping runs after substitution, so a display name containing a quote still yields
			// valid JSON.
			IChatBaseComponent chatBaseComponent = IChatBaseComponent.ChatSerializer
					.a("{\"text\":\"" + escapeJson(title) + "\"}");
			PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE,
					chatBaseComponent);
			// The text packet precedes its timing packet.
			playerConnection.sendPacket(titlePacket);
			playerConnection.sendPacket(timingPacket);
		}
		// A null subtitle is skipped on its own, leaving a title sent by the branch above
		// unaffected.
		if (subtitle != null) {
			subtitle = ChatUtils.format(subtitle).replace("%player%", receiver.getDisplayName());
			IChatBaseComponent chatBaseComponent = IChatBaseComponent.ChatSerializer
					.a("{\"text\":\"" + escapeJson(subtitle) + "\"}");
			PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE,
					chatBaseComponent);
			playerConnection.sendPacket(titlePacket);
			playerConnection.sendPacket(timingPacket);
		}
	}

	@Override
	public void sendTab(Player receiver, String header, String footer) {
		PlayerConnection playerConnection = ((CraftPlayer) receiver).getHandle().playerConnection;
		// Built once; header and footer are written into it by reflection rather than through a
		// constructor.
		PacketPlayOutPlayerListHeaderFooter tabPacket = new PacketPlayOutPlayerListHeaderFooter();
		if (header != null) {
			header = ChatUtils.format(header).replace("%player%", receiver.getDisplayName());
			IChatBaseComponent chatBaseComponent = IChatBaseComponent.ChatSerializer
					.a("{\"text\":\"" + escapeJson(header) + "\"}");
			// If lookup or assignment fails, the exception is printed and the packet below is sent
			// anyway.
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
		// When header and footer are both given, the player receives two packets, the first with
		// field b unset.
		if (footer != null) {
			footer = ChatUtils.format(footer).replace("%player%", receiver.getDisplayName());
			IChatBaseComponent chatBaseComponent = IChatBaseComponent.ChatSerializer
					.a("{\"text\":\"" + escapeJson(footer) + "\"}");
			try {
				// The footer goes into field "b" of the header's packet, so the header stays shown.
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
		// Only backslash and double quote are rewritten, with backslashes first so that escapes
		// added for quotes are not doubled.
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}
}
