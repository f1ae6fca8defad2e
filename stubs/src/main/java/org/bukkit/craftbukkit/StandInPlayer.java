// Stand-in for the server: what each version's CraftPlayer shares: a named player that keeps what it is sent.
package org.bukkit.craftbukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;

public abstract class StandInPlayer implements Player {
    private final String name;
    private final List<String> messages = new ArrayList<>();
    private Scoreboard scoreboard;

    protected StandInPlayer(String name) {
        this.name = name;
    }

    /** The packets sent on this player's connection, in order. */
    public abstract List<?> getPackets();

    public List<String> getMessages() {
        return messages;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getDisplayName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    @Override
    public Scoreboard getScoreboard() {
        // Null until set, unlike Bukkit, which gives the main scoreboard.
        return scoreboard;
    }

    @Override
    public void setScoreboard(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }
}
