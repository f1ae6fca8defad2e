// Stand-in for the server: what each version's PacketPlayOutChat shares.
package net.minecraft.server;

public abstract class ChatPacket {
    public final ChatText text;
    /** Where the text shows: a position byte, 2 for the action bar, or a ChatMessageType on v1_12_R1. */
    public final Object type;

    protected ChatPacket(ChatText text, Object type) {
        this.text = text;
        this.type = type;
    }

    @Override
    public String toString() {
        return "chat [" + type + "] " + text;
    }
}
