/*
 * Replaces the server's join broadcast with a configured, color-translated message. On each join
 * the handler picks the first-join or the returning-join config keys, depending on whether the
 * player has joined before. It changes the message only when both the matching edit flag and the
 * matching show flag are true; otherwise the server default stays. Config is read on every event,
 * so a reload applies from the next join.
 */
package net.branetia.simplejoins;

import me.clip.placeholderapi.PlaceholderAPI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener {

    /**
     * Plugin instance used to read the config on each join.
     */
    public main plugin;

    public JoinEvent(main plugin) {
        this.plugin = plugin;
    }
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();

        // hasPlayedBefore is false on a player's first join to this server, which selects the
        // join_first_message branch.
        if (!player.hasPlayedBefore()){
                if (plugin.getConfig().getBoolean("edit_first_join_message")){
                    if (plugin.getConfig().getBoolean("show_message_joinfirst")){
                        // Color codes are translated before placeholders are filled in, so '&'
                        // codes inside values that a placeholder returns are not passed through
                        // utils.chat.
                        if (plugin.getConfig().getBoolean("use_placeholderaip")){
                            String joinFirstMessage = utils.chat(plugin.getConfig().getString("join_first_message"));
                            joinFirstMessage = PlaceholderAPI.setPlaceholders(event.getPlayer(), joinFirstMessage);
                            event.setJoinMessage(joinFirstMessage);
                        } else {
                            // Without PlaceholderAPI, only the literal token "@player@" is
                            // substituted; for a player named Bob, "&e@player@ is new!" becomes a
                            // yellow "Bob is new!".
                            String joinFirstMessage = utils.chat(plugin.getConfig().getString("join_first_message")).replace("@player@", player.getName());
                            event.setJoinMessage(joinFirstMessage);
                        }
                    }

                }
        } else {
            // Returning players use join_message, gated by edit_join_message and
            // show_message_join.
            if (plugin.getConfig().getBoolean("edit_join_message")){
                if (plugin.getConfig().getBoolean("show_message_join")){
                    if (plugin.getConfig().getBoolean("use_placeholderaip")){
                        String joinMessage = utils.chat(plugin.getConfig().getString("join_message"));
                        joinMessage = PlaceholderAPI.setPlaceholders(event.getPlayer(), joinMessage);
                        event.setJoinMessage(joinMessage);
                    } else {
                        String joinMessage = utils.chat(plugin.getConfig().getString("join_message")).replace("@player@", player.getName());
                        event.setJoinMessage(joinMessage);
                    }
                }
            }
        }


    }
}
