/*
 * Checks DynamicScoreboard through the Scoreboard it builds: line order and scores, long lines,
 * repeated and blank lines, set, remove and destroy. Each test starts a v1_12_R1 StandInServer,
 * builds a fresh board titled &6Title, and reads the sidebar list, whose first element is the
 * title.
 */
package me.tides.tlib.scoreboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Set;

import org.bukkit.craftbukkit.StandInServer;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;
import org.junit.Before;
import org.junit.Test;

/**
 * Reads the sidebar as a player sees it: the title, then prefix + entry + suffix top to bottom.
 */
public class DynamicScoreboardTest {

    private DynamicScoreboard board;
    private Scoreboard scoreboard;

    @Before
    public void start() throws Exception {
        StandInServer.start("v1_12_R1");
        board = new DynamicScoreboard("&6Title");
        scoreboard = board.getScoreboard();
    }

    @Test
    public void linesCountDownFromSixteenUnderTheTitle() {
        // addLine fills scores downward from 16, so First sits at 16 and Second at 15. Later,
        // update(16) replaces First, and after resetLineIndex the next addLine writes at 16 again.
        board.addLine("&aFirst");
        board.addLine("Second");
        assertEquals(Arrays.asList("\u00a76Title", "\u00a7aFirst", "Second"), scoreboard.getSidebar());

        board.setTitle("&bNew title");
        board.update(16, "Top");
        assertEquals(Arrays.asList("\u00a7bNew title", "Top", "Second"), scoreboard.getSidebar());
        board.resetLineIndex();
        board.addLine("Again");
        assertEquals(Arrays.asList("\u00a7bNew title", "Again", "Second"), scoreboard.getSidebar());
    }

    @Test
    public void longLineShowsWholeThroughPrefixAndSuffix() {
        // Forty characters long, so the sidebar must join prefix, entry and suffix back into the
        // whole line.
        String line = "0123456789abcdefghijklmnopqrstuvwxyzABCD";
        board.addLine(line);
        assertEquals(line, scoreboard.getSidebar().get(1));
    }

    @Test
    public void repeatedLinesAndBlankSpacesEachShowAlike() {
        board.addLine("Same");
        board.addLine("Same");
        board.addBlankSpace();
        board.addBlankSpace();
        // A repeated text gets §r appended so each line stays a distinct entry; blank spaces
        // follow the same rule, as §r and then §r§r.
        assertEquals(Arrays.asList("\u00a76Title", "Same", "Same\u00a7r", "\u00a7r", "\u00a7r\u00a7r"), scoreboard.getSidebar());
    }

    @Test
    public void setWithSameTextKeepsTheLineAndRemoveDropsItsTeam() {
        board.addLine("One");
        board.addLine("Two");
        Set<Team> teams = scoreboard.getTeams();
        board.set("One", 16);
        // Setting the text a line already has makes no change to the teams.
        assertEquals(teams, scoreboard.getTeams());

        board.remove(16);
        assertEquals(Arrays.asList("\u00a76Title", "Two"), scoreboard.getSidebar());
        // Only the team for Two is left, so each line had its own team.
        assertEquals(1, scoreboard.getTeams().size());
    }

    @Test
    public void destroyLeavesNoTeamEntryOrObjective() {
        board.addLine("One");
        board.addBlankSpace();
        board.destroy();
        assertTrue(scoreboard.getTeams().isEmpty());
        assertTrue(scoreboard.getEntries().isEmpty());
        assertTrue(scoreboard.getSidebar().isEmpty());
    }
}
