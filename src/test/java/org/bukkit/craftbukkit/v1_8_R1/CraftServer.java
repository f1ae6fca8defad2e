// Stand-in for the server: a v1_8_R1 server for the tests alone, which TLib has no classes for; no player joins it.
package org.bukkit.craftbukkit.v1_8_R1;

import org.bukkit.craftbukkit.StandInServer;

public class CraftServer extends StandInServer {
    public CraftServer() {
        // With no player maker, calling join on this server throws a NullPointerException.
        super(null);
    }
}
