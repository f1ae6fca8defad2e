// Stand-in for the server: a player inside a v1_9_R2 server.
package net.minecraft.server.v1_9_R2;

public class EntityPlayer {
    public PlayerConnection playerConnection = new PlayerConnection();
}
