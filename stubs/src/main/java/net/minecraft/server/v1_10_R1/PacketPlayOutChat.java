// Stand-in for the server: a v1_10_R1 chat packet.
package net.minecraft.server.v1_10_R1;

import net.minecraft.server.ChatPacket;

public class PacketPlayOutChat extends ChatPacket implements Packet {
    public PacketPlayOutChat(IChatBaseComponent text, byte type) {
        super(text, type);
    }
}
