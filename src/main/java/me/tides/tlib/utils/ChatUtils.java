package me.tides.tlib.utils;

import java.text.DecimalFormat;
import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Used to send commands and messages
 */
public class ChatUtils {

    public static void sendCommands(Player receiver, String header, String[] commands) {
        // The header is framed with dashes, and the & color codes are converted.
        String cutoff = format("&c---------- &b&l" + header + "&r&c----------");
        receiver.sendMessage(cutoff);

        for (String command : commands) {
            receiver.sendMessage(format(command));
        }
    }

    public static String format(String text) {
        // Replaces every &, including ones not followed by a color code.
        return text.replaceAll("&", "§");
    }

    public static void main(String[] args) {
        System.out.println(formatNum(5000000000D));
        System.out.println(formatNum(500000000D));
        System.out.println(formatNum(50000000D));
        System.out.println(formatNum(5500000D));
        System.out.println(formatNum(500000D));
        System.out.println(formatNum(50000D));
        System.out.println(formatNum(5000D));
        System.out.println(formatNum(500D));
        System.out.println(formatNum(50D));
        System.out.println(formatNum(5D));
        System.out.println(formatNum(0.5D));
    }

    private static final DecimalFormat format = new DecimalFormat("##0E0");
    private static final String[] suffix = {"", "k", "m", "b", "t"};
    private static final int MAX_LENGTH = 4;

    public static String formatNum(double number) {
        // The engineering pattern keeps the exponent a multiple of 3. For example, 5000 becomes
        // "5E3" and 500000 becomes "500E3".
        String r = format.format(number);
        // The whole exponent divided by 3 picks the suffix, so "5E3" becomes "5k" and "5E12"
        // becomes "5t".
        int exponent = Integer.parseInt(r.substring(r.indexOf('E') + 1));
        // Under 1 the exponent is negative and there is no suffix: the number keeps its own digits.
        if (exponent < 0) return String.valueOf(number);
        r = r.substring(0, r.indexOf('E')) + suffix[exponent / 3];
        // drop the last digit before the suffix until the result is short enough
        while (r.length() > MAX_LENGTH || r.matches("[0-9]+\\.[a-z]")) {
            int length = r.length();
            r = r.substring(0, length - 2) + r.substring(length - 1);
        }
        return r;
    }

    public String toProgressBar(double percent, ChatColor colored, ChatColor uncolored, int blocks){
        // Percent is clamped to 0..1. Blocks that are zero or negative fall back to 10.
        percent = Math.min(1, Math.max(0, percent));
        if(blocks <= 0) blocks = 10;
        if(colored == null) colored = ChatColor.GRAY;
        if(uncolored == null) uncolored = ChatColor.WHITE;

        
        char[] progressBlocks = {'█','▉','▊','▋','▌','▍','▎','▏','▏'};
        
        System.out.println(Arrays.toString(progressBlocks));
        
        String bar = colored + "";
        
        for(int i = 0 ; i < (int) (blocks * percent) ; i++)
            bar += progressBlocks[0];
        
        // The fractional remainder picks a partial block; a higher index is a thinner glyph, so
        // the coloured one grows with extra. With 10 blocks at 0.25, 2 full blocks are drawn,
        // then extra 0.5 selects index 4 for both.
        double extra = blocks * percent - (int) (blocks * percent);
        if(extra != 0) 
            bar += progressBlocks[(int) ((1 - extra) * progressBlocks.length)];
        
        bar += uncolored;
        
        if(extra != 0)
            bar += progressBlocks[(int) (extra * progressBlocks.length)];
        
        // Starts after the partial block, so the full and empty parts add up to blocks.
        for(int i = (int) Math.ceil(blocks * percent) ; i < blocks ; i++)
            bar += progressBlocks[0];
        
        return bar;
    }
 
}
