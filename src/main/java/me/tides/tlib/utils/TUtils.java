package me.tides.tlib.utils;

import org.bukkit.Bukkit;

/**
 * Reads facts about the running server.
 */
public class TUtils {

    /**
     * Returns the raw version string, the last part of the server's package, such as v1_12_R1.
     */
    public static String getServerVersion() {
        String serverPackage = Bukkit.getServer().getClass().getPackage().getName();
        // With no dot in the package name, lastIndexOf gives -1 and the whole name comes back.
        return serverPackage.substring(serverPackage.lastIndexOf('.') + 1);
    }
}
