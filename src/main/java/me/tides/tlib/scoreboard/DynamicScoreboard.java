/*
 * Builds a sidebar scoreboard whose lines are keyed by score, each drawn as a team entry whose
 * prefix and suffix carry the text too long for the entry alone. set() translates '&' colour
 * codes, skips unchanged text, and otherwise removes the old line before add() registers a team
 * and scores its entry. addLine() and addBlankSpace() fill lines from the top down through a
 * shared index, and destroy() unregisters everything this scoreboard holds.
 */
package me.tides.tlib.scoreboard;

import com.google.common.base.Splitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class DynamicScoreboard {
    private Scoreboard scoreboard;
    private Objective obj;
    private static final int MAX_LINES = 16;
    /**
     * Next score for addLine/addBlankSpace; it starts at 16 and drops by one per call, so the
     * first line added sits highest on the sidebar.
     */
    private int lineIndex = MAX_LINES;
    /**
     * Score to line data; at most one line per score, and remove() needs the stored idx to find
     * that line's team.
     */
    private Map<Integer, NameData> scoreMap = new HashMap<>();
 
    public DynamicScoreboard(String title) {
        title = ChatColor.translateAlternateColorCodes('&', title);
 
        scoreboard = Bukkit.getScoreboardManager().getNewScoreboard(); // Get a new scoreboard
        obj = scoreboard.registerNewObjective("scoreboardobj", "dummy"); // Create an objective to hold the scores
        obj.setDisplayName(title); // Set the display name
        obj.setDisplaySlot(DisplaySlot.SIDEBAR); // Set it to get displayed on the right hand side
    }
 
    public void setTitle(String title) {
        obj.setDisplayName(ChatColor.translateAlternateColorCodes('&', title));
    }
 
    public void addBlankSpace() {
        blankLine(lineIndex);
        lineIndex--;
    }

    public void addLine(String text) {
        this.set(text, lineIndex);
        lineIndex--;
    }

    public void resetLineIndex(){
        lineIndex = MAX_LINES;
    }

    
    /**
     * Does nothing if the score is already used, so replacing text must go through set() or
     * update(), which remove first.
     */
    public void add(Integer score, String text) {
        if(!scoreMap.containsKey(score)) {
            String fix = fixDuplicates(text);
 
            NameData nameData = new NameData(text, fix);
 
 
            scoreMap.put(score, nameData);
 
            Team t = scoreboard.registerNewTeam("teams-" + nameData.idx);
 
 
            if (nameData.prefix != null) { // prefix
                t.setPrefix(nameData.prefix);
            }
 
            if (nameData.suffix != null) { // suffix
                t.setSuffix(nameData.suffix);
            }
 
            t.addEntry(nameData.name);
 
            // The entry name is what gets scored, which is why fixDuplicates keeps names distinct.
            obj.getScore(nameData.name).setScore(score);
        }
    }
 
    public void set(String text, Integer score) {
        text = ChatColor.translateAlternateColorCodes('&', text);
 
        if(scoreMap.containsKey(score)) {
            String beforeText = scoreMap.get(score).getNorm();
 
            // Compares against the text before duplicate fixing, so repeating the same set() call
            // keeps the team and score untouched.
            if(text.equals(beforeText)) {
                return;
            }
 
            remove(score);
        }
 
        add(score, text);
    }
    
    /**
     * Each blank line is the reset code; a second one collides and gets "§r" appended by
     * fixDuplicates, giving a distinct entry.
     */
    public void blankLine(int score){
        set(ChatColor.RESET.toString(), score);
    }
 
    public void remove(Integer score) {
        if (scoreMap.containsKey(score)) {
            NameData data = scoreMap.get(score);
 
            scoreboard.getTeam("teams-" + data.idx).unregister();
 
 
            scoreboard.resetScores(data.name); //resets scores
 
            scoreMap.remove(score);
        }
    }
 
    public void update(Integer score, String text) {
 
        // Unlike set(), the text is not colour-translated here.
        remove(score); // remove old one
        add(score, text);
    }
 
    public void destroy() {
        // Walks copies of the teams and entries so every one left on this scoreboard is
        // unregistered or reset, not only those in scoreMap.
        ArrayList<Team> teams = new ArrayList<Team>(scoreboard.getTeams());
 
        for (Team team : teams) {
            team.unregister();
        }
 
        ArrayList<String> players = new ArrayList<String>(scoreboard.getEntries());
 
        for (String player : players) {
            scoreboard.resetScores(player);
        }
 
 
        obj.unregister();
        scoreMap.clear();
 
    }
 
    public Scoreboard getScoreboard() {
        return scoreboard;
    }
 
    private String fixDuplicates(String text) {
        // Match is case-insensitive against the fixed text of existing lines, adding "§r" until it
        // is unique.
        while(containsKey(text)) {
            text += "\u00a7r";
        }
 
        if(text.length() > 48) {
            text = text.substring(0, 47); // cut it off at 47
        }
 
        return text;
    }
 
    private boolean containsKey(String text) {
        for(NameData data : scoreMap.values()) {
            if(data.text.equalsIgnoreCase(text)) {
                return true;
            }
        }
 
        return false;
    }
 
 
    /**
     * Static, so team ids keep rising across every DynamicScoreboard instance and never repeat
     * within a run.
     */
    static int nextIdx = 0;
    class NameData {
        String prefix;
        String name;
        String suffix;
        String text;
        String norm;
        int idx;
 
        /**
         * norm keeps the translated text as given; text and name start as the de-duplicated copy.
         */
        public NameData(String norm, String text) {
            this.norm = norm;
            this.name = text;
            this.text = text;
 
            if(text.length() > 16) {

                // A 40-character text splits into prefix 16, name 16, suffix 8; up to 32
                // characters gives only prefix and name.
                Iterator<String> iterator = Splitter.fixedLength(16).split(text).iterator();
                prefix = iterator.next();
                name = iterator.next();
 
                if(text.length() > 16 * 2) {
                    suffix = iterator.next();
                }
            }
            
            // move the last two characters of a prefix ending in '/' over to the name
            if(prefix != null && prefix.endsWith("/")){
                // The prefix loses its last two characters and the name gains them at its front,
                // so a 16-character name becomes 18.
                name = prefix.substring(prefix.length() - 2, prefix.length()) + name;
                prefix = prefix.substring(0, prefix.length() - 2);
            }
 
 
            // Fixes the "teams-" + idx team name that add() registers and remove() looks up.
            idx = nextIdx++;
        }
 
        public String getNorm() {
            return norm;
        }
 
        public String getText() {
            return text;
        }
    }
}
