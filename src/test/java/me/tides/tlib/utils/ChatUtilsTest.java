/*
 * Checks ChatUtils: the replacement of &, the framed command list, the number abbreviations
 * printed by its main method and returned by formatNum, and progress bars built from block glyphs.
 */
package me.tides.tlib.utils;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.StandInPlayer;
import org.bukkit.craftbukkit.StandInServer;
import org.junit.Test;

public class ChatUtilsTest {

    @Test
    public void formatAndSendCommands() throws Exception {
        // Every & becomes §, even the lone one before B, not only those in front of a colour code.
        assertEquals("\u00a7aA \u00a7 B", ChatUtils.format("&aA & B"));
        StandInPlayer steve = StandInServer.start("v1_8_R3").join("Steve");
        // A framed header line comes first, then each entry formatted as its own message.
        ChatUtils.sendCommands(steve, "Help", new String[] {"&a/one", "&b/two"});
        assertEquals(Arrays.asList("\u00a7c---------- \u00a7b\u00a7lHelp\u00a7r\u00a7c----------", "\u00a7a/one", "\u00a7b/two"),
                steve.getMessages());
    }

    @Test
    public void formatNumAbbreviatesWithItsSuffix() {
        // System.out is swapped for a buffer only while main runs, and restored in finally even if
        // main throws.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            ChatUtils.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        // \R splits on any line break, whatever separator println used.
        assertEquals(Arrays.asList("5b", "500m", "50m", "5.5m", "500k", "50k", "5k", "500", "50", "5", "0.5"),
                Arrays.asList(printed.toString().split("\\R")));
        assertEquals("5t", ChatUtils.formatNum(5e12));
        // Under ten of a unit one decimal is kept, as in 1.2k and 5.5m; from ten up the number is
        // whole, as in 12m for 12345678.
        assertEquals("1.2k", ChatUtils.formatNum(1234));
        assertEquals("12m", ChatUtils.formatNum(12345678));
    }

    @Test
    public void toProgressBarColoursTheFilledPart() {
        ChatUtils utils = new ChatUtils();
        assertEquals("\u00a77\u00a7f\u2588\u2588\u2588", utils.toProgressBar(0, ChatColor.GRAY, ChatColor.WHITE, 3));
        assertEquals("\u00a77\u2588\u2588\u2588\u00a7f", utils.toProgressBar(1, ChatColor.GRAY, ChatColor.WHITE, 3));
        // 1.6 of 2 blocks: one full block, then the coloured glyph wider than the uncoloured one.
        assertEquals("\u00a77\u2588\u258b\u00a7f\u258d", utils.toProgressBar(0.8, ChatColor.GRAY, ChatColor.WHITE, 2));
        // Fractions are clamped to the range 0 to 1, so 1.5 shows a full bar and -1 an empty one.
        assertEquals("\u00a77\u2588\u2588\u2588\u00a7f", utils.toProgressBar(1.5, ChatColor.GRAY, ChatColor.WHITE, 3));
        assertEquals("\u00a77\u00a7f\u2588\u2588\u2588", utils.toProgressBar(-1, ChatColor.GRAY, ChatColor.WHITE, 3));
        // Null colours with a width of 0 still give §7, §f and ten blocks.
        assertEquals("\u00a77\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u2588\u00a7f", utils.toProgressBar(1, null, null, 0));
    }
}
