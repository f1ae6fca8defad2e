// Stand-in for the server: a v1_9_R2 server; the version is the last part of this package.
package org.bukkit.craftbukkit.v1_9_R2;

import org.bukkit.craftbukkit.StandInServer;
import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;

public class CraftServer extends StandInServer {
    public CraftServer() {
        super(CraftPlayer::new);
    }
}
