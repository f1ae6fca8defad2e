// Stand-in for the server: a v1_11_R1 tab list packet, whose private fields a and b hold the header and the footer.
package net.minecraft.server.v1_11_R1;

import net.minecraft.server.TabPacket;

public class PacketPlayOutPlayerListHeaderFooter extends TabPacket implements Packet {
    private IChatBaseComponent a;
    private IChatBaseComponent b;

    /**
     * This getter exists only here; the server's packet has no getHeader.
     */
    @Override
    public IChatBaseComponent getHeader() {
        return a;
    }

    @Override
    public IChatBaseComponent getFooter() {
        return b;
    }
}
