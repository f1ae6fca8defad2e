// Stand-in for the server: a v1_12_R1 server; the version is the last part of this package.
package org.bukkit.craftbukkit.v1_12_R1;

import org.bukkit.craftbukkit.StandInServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;

public class CraftServer extends StandInServer {
    public CraftServer() {
        super(CraftPlayer::new);
    }
}
