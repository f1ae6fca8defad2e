// Stand-in for the server: what each version's PacketPlayOutPlayerListHeaderFooter shares.
package net.minecraft.server;

public abstract class TabPacket {
    public abstract ChatText getHeader();

    public abstract ChatText getFooter();

    @Override
    public String toString() {
        return "tab header: " + getHeader() + ", footer: " + getFooter();
    }
}
