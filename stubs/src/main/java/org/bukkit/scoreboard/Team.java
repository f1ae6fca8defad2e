// Stand-in for the server: a team's entries, and the prefix and suffix of at most 16 characters shown around them.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

public class Team {
    private final Scoreboard scoreboard;
    private final String name;
    String prefix = "";
    String suffix = "";
    final Set<String> entries = new HashSet<>();

    Team(Scoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
    }

    public void setPrefix(String prefix) {
        this.prefix = limited(prefix);
    }

    public void setSuffix(String suffix) {
        this.suffix = limited(suffix);
    }

    private static String limited(String text) {
        // Null text gives NullPointerException here, unlike Bukkit's server, which throws
        // IllegalArgumentException.
        if (text.length() > 16) {
            throw new IllegalArgumentException("'" + text + "' is longer than the limit of 16 characters");
        }
        return text;
    }

    public void addEntry(String entry) {
        entries.add(entry);
    }

    public void unregister() {
        scoreboard.teams.remove(name);
    }
}
