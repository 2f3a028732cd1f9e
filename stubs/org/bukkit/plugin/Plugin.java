package org.bukkit.plugin;

// Stand-in for Bukkit's Plugin: an installed plugin.
public interface Plugin {
}
