// Stand-in for the server: a v1_8_R3 player's connection, which keeps the packets sent on it, in order.
package net.minecraft.server.v1_8_R3;

import java.util.ArrayList;
import java.util.List;

public class PlayerConnection {
    public final List<Packet> sent = new ArrayList<>();

    public void sendPacket(Packet packet) {
        // Only records the packet; the server's connection sends it to the client.
        sent.add(packet);
    }
}
