// Stand-in for the server: a player inside a v1_12_R1 server.
package net.minecraft.server.v1_12_R1;

public class EntityPlayer {
    public PlayerConnection playerConnection = new PlayerConnection();
}
