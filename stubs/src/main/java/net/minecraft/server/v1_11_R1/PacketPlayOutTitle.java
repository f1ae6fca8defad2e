// Stand-in for the server: a v1_11_R1 title packet: a title, a subtitle or their times.
package net.minecraft.server.v1_11_R1;

import net.minecraft.server.TitlePacket;

public class PacketPlayOutTitle extends TitlePacket implements Packet {
    public PacketPlayOutTitle(int fadeIn, int stay, int fadeOut) {
        super(EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut);
    }

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
        // Leaves times at 0; the server's packet sets them to -1.
        super(action, text, 0, 0, 0);
    }

    public enum EnumTitleAction {
        TITLE, SUBTITLE, TIMES
    }
}
