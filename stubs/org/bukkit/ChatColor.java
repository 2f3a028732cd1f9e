package org.bukkit;

import java.util.regex.Pattern;

// Stand-in for Bukkit's ChatColor: only the colour-code translation the plugin calls.
public final class ChatColor {
    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // The code letter keeps its case; Bukkit lowercases it.
        return textToTranslate.replaceAll("(?i)" + Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orx])", "\u00a7");
    }
}
