// Stand-in for the server: a packet that a v1_12_R1 server sends to a client.
package net.minecraft.server.v1_12_R1;

public interface Packet {
}
