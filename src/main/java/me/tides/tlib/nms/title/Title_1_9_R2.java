/*
 * Sends title and subtitle text or player-list header and footer to a single player via the
 * v1_9_R2 packet classes. Each text runs through ChatUtils.format, has "%player%" replaced with
 * the receiver's display name, and is escaped by escapeJson inside a {"text":"..."} string given
 * to ChatSerializer.a. Nothing is stored; every call builds fresh packets and writes them to the
 * receiver's PlayerConnection.
 */
package me.tides.tlib.nms.title;

import java.lang.reflect.Field;

import me.tides.tlib.interfaces.Title;
import me.tides.tlib.utils.ChatUtils;

import net.minecraft.server.v1_9_R2.IChatBaseComponent;
import net.minecraft.server.v1_9_R2.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_9_R2.PacketPlayOutTitle;
import net.minecraft.server.v1_9_R2.PlayerConnection;

import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;

public class Title_1_9_R2 implements Title {

	@Override
	public void send(Player receiver, int fadeIn, int stay, int fadeOut, String title, String subtitle) {
		// Requires receiver to be this version's CraftPlayer; other Player implementations throw
		// ClassCastException.
		PlayerConnection playerConnection = ((CraftPlayer) receiver).getHandle().playerConnection;
		// Reused after each text packet, so a call with title and subtitle sends identical timing
		// twice.
		PacketPlayOutTitle timingPacket = new PacketPlayOutTitle(fadeIn, stay, fadeOut);
		if (title != null) {
			// "%player%" is matched as plain text, and all of its occurrences are replaced.
			title = ChatUtils.format(title).replace("%player%", receiver.getDisplayName());
			// Escaping after substitution keeps quotes and backslashes in the display name from
			// ending the JSON string early.
			IChatBaseComponent chatBaseComponent = IChatBaseComponent.ChatSerializer
					.a("{\"text\":\"" + escapeJson(title) + "\"}");
			PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE,
					chatBaseComponent);
			playerConnection.sendPacket(titlePacket);
			playerConnection.sendPacket(timingPacket);
		}
		// Independent of the title branch: a null subtitle is skipped, and null for both sends no
		// packets.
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
		// One object receives both reflective writes and is sent after each, so two packets go out
		// when both texts are non-null.
		PacketPlayOutPlayerListHeaderFooter tabPacket = new PacketPlayOutPlayerListHeaderFooter();
		if (header != null) {
			header = ChatUtils.format(header).replace("%player%", receiver.getDisplayName());
			IChatBaseComponent chatBaseComponent = IChatBaseComponent.ChatSerializer
					.a("{\"text\":\"" + escapeJson(header) + "\"}");
			try {
				// Field "a" is set on the packet through reflection.
				Field headerField = tabPacket.getClass().getDeclaredField("a");
				headerField.setAccessible(true);
				headerField.set(tabPacket, chatBaseComponent);
				headerField.setAccessible(false);
			} catch (Exception e) {
				e.printStackTrace();
			}
			playerConnection.sendPacket(tabPacket);
		}
		// If the header was null, the packet sent here carries only field b.
		if (footer != null) {
			footer = ChatUtils.format(footer).replace("%player%", receiver.getDisplayName());
			IChatBaseComponent chatBaseComponent = IChatBaseComponent.ChatSerializer
					.a("{\"text\":\"" + escapeJson(footer) + "\"}");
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
		// Backslashes must be doubled first: for a"b the result is a\"b, while the opposite order
		// gives a\\"b.
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}
}
