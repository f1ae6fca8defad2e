// Stand-in for the server: a packet that a v1_8_R3 server sends to a client.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
