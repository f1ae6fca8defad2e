// Stand-in for the server: a packet that a v1_9_R2 server sends to a client.
package net.minecraft.server.v1_9_R2;

public interface Packet {
}
