/*
 * Plugin entry point. On enable it prints a console banner, reports whether PlaceholderAPI is
 * present and enabled in config, and registers the join and quit listeners plus the sjoins
 * executor and tab completer. It then writes the default config if none exists. Each listener and
 * the executor receives this instance so it can read the shared config. On disable it only prints
 * shutdown lines.
 */
package net.branetia.simplejoins;

import net.branetia.simplejoins.commands.CommandBase;
import net.branetia.simplejoins.commands.CommandTab;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

    @Override
    public void onEnable() {

        getServer().getConsoleSender().sendMessage(utils.chat("&2&lSimple Joins &f(&a0.1&f) &7| Loading:"));
        getServer().getConsoleSender().sendMessage(utils.chat("&7&l- Thanks for using my plugin! &f(&aExampleDev Is the creator!&f)"));

        // This presence check only affects console messages; the listeners consult the
        // use_placeholderaip flag alone.
        if (Bukkit.getPluginManager().getPlugin("PlaceholderAPI") != null) {
            if (getConfig().getBoolean("use_placeholderaip")){
                getServer().getConsoleSender().sendMessage(utils.chat("&7&l- You have PlaceholderApi installed!"));
                getServer().getConsoleSender().sendMessage(utils.chat("&7&l- Loading PlaceholderAPI &f(&aDone&f)"));
            } else {
                getServer().getConsoleSender().sendMessage(utils.chat("&7&l- You have PlaceholderApi installed! Its disabled from config!"));
                getServer().getConsoleSender().sendMessage(utils.chat("&7&l- The plugin is fully working without!"));
            }
        } else {
            getServer().getConsoleSender().sendMessage(utils.chat("&7&l- You dont have PlaceholderApi installed!"));
            getServer().getConsoleSender().sendMessage(utils.chat("&7&l- The plugin is fully working without!"));
        }

        getServer().getConsoleSender().sendMessage(utils.chat("&7&l- Loading &f(&aDone&f)"));
        // Both listeners receive this instance to read the config at event time.
        getServer().getPluginManager().registerEvents(new JoinEvent(this), this);
        getServer().getPluginManager().registerEvents(new QuitEvent(this), this);
        // getCommand looks up the sjoins command declared in plugin.yml.
        getCommand("sjoins").setExecutor(new CommandBase(this));
        getCommand("sjoins").setTabCompleter(new CommandTab());
        // saveDefaultConfig copies the bundled config.yml into the data folder only when no file
        // exists there, leaving an existing one untouched.
        saveDefaultConfig();
    }
    @Override
    public void onDisable() {
        getServer().getConsoleSender().sendMessage(utils.chat("&2&lSimple Joins &f(&a0.1&f) &7| Disabling:"));
        getServer().getConsoleSender().sendMessage(utils.chat("&7&l- Disabling &f(&aDone&f)"));
        getServer().getConsoleSender().sendMessage(utils.chat("&7&l- Thanks for using my plugin! &f(&aExampleDev Is the creator!&f)"));
    }
}
