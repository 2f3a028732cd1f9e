package me.clip.placeholderapi;

import org.bukkit.entity.Player;

// Stand-in for PlaceholderAPI: fills the one placeholder it knows, %player_name%.
public class PlaceholderAPI {
    /**
     * Only %player_name% is filled; PlaceholderAPI fills every registered placeholder.
     */
    public static String setPlaceholders(Player player, String text) {
        return text.replace("%player_name%", player.getName());
    }
}
