/*
 * Runs /sjoins and its subcommands. With no arguments it sends a version banner, adding help lines
 * when the sender holds the node named by help_command_permission. With an argument, args[0] is
 * compared case-insensitively with reload, github, spigot, feedback and reportbug. Each of these
 * reads its permission node name from config and sends its text on success; on denial it sends a
 * generic error to the sender and logs the name of the denied sender to the console.
 */
package net.branetia.simplejoins.commands;

import net.branetia.simplejoins.main;
import net.branetia.simplejoins.utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CommandBase implements CommandExecutor {
    /**
     * Plugin instance, used for config, reloading and the plugin.yml version.
     */
    public main plugin;

    public CommandBase(main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // The sender may be a player or the console; this is only an alias.
        CommandSender player = sender;
        // Guards against the executor being attached to other commands.
        if(cmd.getName().equalsIgnoreCase("sjoins")){
            if(args.length < 1){
                // The permission node is not fixed: its name is looked up in config each time, so
                // server owners can rename it.
                if (player.hasPermission(plugin.getConfig().getString("help_command_permission"))){
                    // The version shown comes from plugin.yml through getDescription.
                    player.sendMessage(utils.chat("&2&lSimple Joins &7| &b&lMade by ExampleDev &7| &f(&a" + plugin.getDescription().getVersion() + "&f)"
                            + "\n" + "&7Commands: /sjoins help"
                            + "\n" + "&7Spigot Page: [link]"));
                } else {
                    player.sendMessage(utils.chat("&2&lSimple Joins &7| &b&lMade by ExampleDev &7| &f(&a" + plugin.getDescription().getVersion() + "&f)"));
                }
                return true;
            } else {
                // The subcommand checks are separate ifs rather than an else chain; each granted
                // branch returns, and a denied one falls through to checks that cannot match the
                // same argument.
                if (args[0].equalsIgnoreCase("reload")){
                    if (player.hasPermission(plugin.getConfig().getString("reload_permission"))) {
                        // reloadConfig re-reads config.yml from disk, and because the listeners
                        // call getConfig per event, new messages apply right away.
                        plugin.reloadConfig();
                        player.sendMessage(utils.chat("&2&lSimple Joins &7| &cReloaded!"));
                        return true;
                    } else {
                        // The sender only gets a vague error, while the console message records
                        // who was denied.
                        player.sendMessage(utils.chat("&a&lSimple Joins &7&l| &7Oops... Something went wrong!"));
                        Bukkit.getConsoleSender().sendMessage(utils.chat("&a&lSimple Joins &7&l|" + player.getName() + " tryed to reload the plugin but he dont have permission"));
                    }
                }
                if (args[0].equalsIgnoreCase("github")){
                    // github and spigot share the plugin_page_permission node.
                    if (player.hasPermission(plugin.getConfig().getString("plugin_page_permission"))) {
                        plugin.reloadConfig();
                        player.sendMessage(utils.chat("&2&lSimple Joins &7| &cGithub: " + "github.com/exampledev"));
                        return true;
                    } else {
                        player.sendMessage(utils.chat("&a&lSimple Joins &7&l| &7Oops... Something went wrong!"));
                        Bukkit.getConsoleSender().sendMessage(utils.chat("&a&lSimple Joins &7&l|" + player.getName() + " tryed github but he dont have permission"));
                    }
                }
                if (args[0].equalsIgnoreCase("spigot")){
                    if (player.hasPermission(plugin.getConfig().getString("plugin_page_permission"))) {
                        plugin.reloadConfig();
                        player.sendMessage(utils.chat("&2&lSimple Joins &7| &cSpigot: " + "https://www.spigotmc.org/resources/authors/exampledev.1/"));
                        return true;
                    } else {
                        player.sendMessage(utils.chat("&a&lSimple Joins &7&l| &7Oops... Something went wrong!"));
                        Bukkit.getConsoleSender().sendMessage(utils.chat("&a&lSimple Joins &7&l|" + player.getName() + " tryed spigot but he dont have permission"));
                    }
                }
                if (args[0].equalsIgnoreCase("feedback")){
                    // feedback uses its own node, feedback_permission.
                    if (player.hasPermission(plugin.getConfig().getString("feedback_permission"))) {
                        plugin.reloadConfig();
                        player.sendMessage(utils.chat("&2&lSimple Joins &7| &7You can send feedback by adding me on discord &f(&aExampleDev#0000&f) &7" + "or Private message on spigot"));
                        return true;
                    } else {
                        player.sendMessage(utils.chat("&a&lSimple Joins &7&l| &7Oops... Something went wrong!"));
                        Bukkit.getConsoleSender().sendMessage(utils.chat("&a&lSimple Joins &7&l|" + player.getName() + " tryed to send a feedback but he dont have permission"));
                    }
                }
                if (args[0].equalsIgnoreCase("reportbug")){
                    // reportbug uses its own node, reportbug_permission.
                    if (player.hasPermission(plugin.getConfig().getString("reportbug_permission"))) {
                        plugin.reloadConfig();
                        player.sendMessage(utils.chat("&2&lSimple Joins &7| &7You can report a bug by adding me on discord &f(&aExampleDev#0000&f) &7" + "or Private message on spigot"));
                        return true;
                    } else {
                        player.sendMessage(utils.chat("&a&lSimple Joins &7&l| &7Oops... Something went wrong!"));
                        Bukkit.getConsoleSender().sendMessage(utils.chat("&a&lSimple Joins &7&l|" + player.getName() + " tryed to report a bug but he dont have permission"));
                    }
                }
            }
        }
        // Every path returns true, including unknown or denied subcommands, so Bukkit never prints
        // the plugin.yml usage text.
        return true;
    }
}
