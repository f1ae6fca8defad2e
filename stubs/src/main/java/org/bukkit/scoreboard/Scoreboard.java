// Stand-in for the server: a scoreboard's objectives and teams by name, and the sidebar as a player sees it.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Unlike Bukkit, registerNewObjective ignores its criteria, and neither it nor registerNewTeam
 * throws for a name longer than 16 characters.
 */
public class Scoreboard {
    final Map<String, Objective> objectives = new LinkedHashMap<>();
    final Map<String, Team> teams = new LinkedHashMap<>();

    public Objective registerNewObjective(String name, String criteria) {
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        Objective objective = new Objective(this, name);
        objectives.put(name, objective);
        return objective;
    }

    public Team registerNewTeam(String name) {
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        }
        Team team = new Team(this, name);
        teams.put(name, team);
        return team;
    }

    public Team getTeam(String name) {
        return teams.get(name);
    }

    public Set<Team> getTeams() {
        return new HashSet<>(teams.values());
    }

    public Set<String> getEntries() {
        Set<String> entries = new HashSet<>();
        for (Objective objective : objectives.values()) {
            entries.addAll(objective.scores.keySet());
        }
        return entries;
    }

    public void resetScores(String entry) {
        for (Objective objective : objectives.values()) {
            objective.scores.remove(entry);
        }
    }

    /** The sidebar top to bottom: its title, then each entry by score, highest first, as prefix + entry + suffix. */
    public List<String> getSidebar() {
        List<String> lines = new ArrayList<>();
        for (Objective objective : objectives.values()) {
            if (objective.slot == DisplaySlot.SIDEBAR) {
                lines.add(objective.getDisplayName());
                objective.scores.entrySet().stream()
                        .sorted((a, b) -> b.getValue() - a.getValue())
                        .forEach(score -> lines.add(shown(score.getKey())));
            }
        }
        return lines;
    }

    private String shown(String entry) {
        for (Team team : teams.values()) {
            if (team.entries.contains(entry)) {
                return team.prefix + entry + team.suffix;
            }
        }
        return entry;
    }
}
