package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.yaml.snakeyaml.Yaml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

// Stand-in for Bukkit's JavaPlugin: a plugin's server, plugin.yml, commands and config.yml in its data folder.
public abstract class JavaPlugin implements Plugin {
    private Server server;
    private File configFile;
    private PluginDescriptionFile description;
    private FileConfiguration config;

    public final void init(Server server, File dataFolder, PluginDescriptionFile description) {
        this.server = server;
        this.configFile = new File(dataFolder, "config.yml");
        this.description = description;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public Command getCommand(String name) {
        return server.getPluginCommand(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    /**
     * Paths are looked up as literal top-level keys, so a dotted path into a nested section finds
     * nothing here, unlike in Bukkit's configuration.
     */
    public void reloadConfig() {
        try (InputStream saved = configFile.exists() ? new FileInputStream(configFile) : null;
             InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            config = new FileConfiguration(load(saved), load(bundled));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        if (configFile.exists()) {
            return;
        }
        configFile.getParentFile().mkdirs();
        try (InputStream bundled = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            Files.copy(bundled, configFile.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static Map<String, Object> load(InputStream stream) {
        Map<String, Object> values = stream == null ? null : new Yaml().load(stream);
        return values == null ? new HashMap<>() : values;
    }
}
