/*
 * Replaces the quit broadcast with the configured leave_message, following the same steps as the
 * join handler without a first-time split. Both edit_leave_message and show_message_leave must be
 * true, or the server's default quit message is kept.
 */
package net.branetia.simplejoins;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class QuitEvent implements Listener {

    /**
     * Plugin instance used to read the config on each quit.
     */
    public main plugin;

    public QuitEvent(main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerQuit(PlayerQuitEvent event) {
        Player player = event.getPlayer();

                if (plugin.getConfig().getBoolean("edit_leave_message")){
                    if(plugin.getConfig().getBoolean("show_message_leave")){
                        // With use_placeholderaip set, colors are translated first and
                        // PlaceholderAPI then resolves its placeholders for the leaving player.
                        if (plugin.getConfig().getBoolean("use_placeholderaip")){
                            String QuitText = utils.chat(plugin.getConfig().getString("leave_message"));
                            QuitText = PlaceholderAPI.setPlaceholders(event.getPlayer(), QuitText);
                            event.setQuitMessage(QuitText);
                        } else {
                            // Otherwise only "@player@" is replaced with the player's name after
                            // color translation.
                            String QuitText = utils.chat(plugin.getConfig().getString("leave_message")).replace("@player@", player.getName());
                            event.setQuitMessage(QuitText);
                        }

                    }


                }
    }
}
