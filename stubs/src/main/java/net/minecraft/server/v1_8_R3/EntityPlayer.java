// Stand-in for the server: a player inside a v1_8_R3 server.
package net.minecraft.server.v1_8_R3;

public class EntityPlayer {
    public PlayerConnection playerConnection = new PlayerConnection();
}
