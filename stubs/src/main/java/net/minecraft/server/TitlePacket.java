// Stand-in for the server: what each version's PacketPlayOutTitle shares.
package net.minecraft.server;

public abstract class TitlePacket {
    public final Enum<?> action;
    public final ChatText text;
    public final int fadeIn;
    public final int stay;
    public final int fadeOut;

    protected TitlePacket(Enum<?> action, ChatText text, int fadeIn, int stay, int fadeOut) {
        this.action = action;
        this.text = text;
        this.fadeIn = fadeIn;
        this.stay = stay;
        this.fadeOut = fadeOut;
    }

    @Override
    public String toString() {
        return "title " + action + " " + (text == null ? fadeIn + "/" + stay + "/" + fadeOut : text);
    }
}
