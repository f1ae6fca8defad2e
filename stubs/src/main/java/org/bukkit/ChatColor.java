// Stand-in for the server: the chat colour codes that the code uses; a colour's toString is § and its code.
package org.bukkit;

public enum ChatColor {
    /**
     * Only three colours, where Bukkit's ChatColor has every colour and format code.
     */
    GRAY('7'), WHITE('f'), RESET('r');

    private static final String CODES = "0123456789AaBbCcDdEeFfKkLlMmNnOoRr";
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    /** Turns each altColorChar that comes before a colour or format code into §. */
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        char[] chars = textToTranslate.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            if (chars[i] == altColorChar && CODES.indexOf(chars[i + 1]) > -1) {
                chars[i] = '\u00a7';
                chars[i + 1] = Character.toLowerCase(chars[i + 1]);
            }
        }
        return new String(chars);
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
