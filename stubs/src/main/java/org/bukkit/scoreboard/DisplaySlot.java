// Stand-in for the server: where an objective shows.
package org.bukkit.scoreboard;

public enum DisplaySlot {
    /**
     * Only the sidebar; Bukkit also has BELOW_NAME and PLAYER_LIST.
     */
    SIDEBAR
}
