// Stand-in for the server: the server as plugins see it.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
    Logger getLogger();

    Collection<? extends Player> getOnlinePlayers();

    ScoreboardManager getScoreboardManager();
}
