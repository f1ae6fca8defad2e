// Stand-in for the server: a player on a v1_11_R1 server, with its handle inside the server.
package org.bukkit.craftbukkit.v1_11_R1.entity;

import java.util.List;

import net.minecraft.server.v1_11_R1.EntityPlayer;

import org.bukkit.craftbukkit.StandInPlayer;

public class CraftPlayer extends StandInPlayer {
    private final EntityPlayer handle = new EntityPlayer();

    public CraftPlayer(String name) {
        super(name);
    }

    public EntityPlayer getHandle() {
        return handle;
    }

    @Override
    public List<?> getPackets() {
        return handle.playerConnection.sent;
    }
}
