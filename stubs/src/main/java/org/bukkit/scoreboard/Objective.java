// Stand-in for the server: an objective and the scores of its entries.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

/**
 * Unlike Bukkit, setDisplaySlot leaves other objectives in that slot, and setDisplayName has no
 * 32-character limit.
 */
public class Objective {
    private final Scoreboard scoreboard;
    private final String name;
    private String displayName;
    DisplaySlot slot;
    final Map<String, Integer> scores = new HashMap<>();

    Objective(Scoreboard scoreboard, String name) {
        this.scoreboard = scoreboard;
        this.name = name;
        this.displayName = name;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDisplaySlot(DisplaySlot slot) {
        this.slot = slot;
    }

    public Score getScore(String entry) {
        return score -> scores.put(entry, score);
    }

    public void unregister() {
        scoreboard.objectives.remove(name);
    }
}
