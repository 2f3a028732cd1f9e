/*
 * Converts '&' color codes such as "&a" into the formatting codes Minecraft renders.
 */
package net.branetia.simplejoins;

import org.bukkit.ChatColor;

public class utils {
    public static String chat(String s){
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
