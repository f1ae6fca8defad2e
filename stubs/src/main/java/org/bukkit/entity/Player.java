// Stand-in for the server: a player online.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends CommandSender {
    String getDisplayName();

    Scoreboard getScoreboard();

    void setScoreboard(Scoreboard scoreboard);
}
