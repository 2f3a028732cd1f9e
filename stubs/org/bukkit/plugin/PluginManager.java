package org.bukkit.plugin;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// Stand-in for Bukkit's PluginManager: the installed plugins, and the listeners that events are handed to.
public class PluginManager {
    private final Map<String, Plugin> plugins;
    private final List<Listener> listeners = new ArrayList<>();

    public PluginManager(Map<String, Plugin> plugins) {
        this.plugins = plugins;
    }

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    /**
     * Runs handlers in registration order and lets exceptions escape, while Bukkit orders them by
     * priority and logs them.
     */
    public void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }
}
