package org.bukkit.configuration.file;

import java.util.Map;

// Stand-in for Bukkit's FileConfiguration: a config file's values, with the bundled ones as defaults.
public class FileConfiguration {
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;

    public FileConfiguration(Map<String, Object> values, Map<String, Object> defaults) {
        this.values = values;
        this.defaults = defaults;
    }

    private Object get(String path) {
        return values.get(path) != null ? values.get(path) : defaults.get(path);
    }

    /**
     * A non-boolean saved value gives false here, while Bukkit uses the default instead.
     */
    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    public String getString(String path) {
        return get(path) == null ? null : get(path).toString();
    }
}
