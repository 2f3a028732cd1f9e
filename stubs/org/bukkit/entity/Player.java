package org.bukkit.entity;

import org.bukkit.command.CommandSender;

import java.io.PrintStream;
import java.util.Set;

// Stand-in for Bukkit's Player: holds every permission once its name is an op; messages are printed after its name.
public class Player implements CommandSender {
    private final String name;
    private final boolean playedBefore;
    private final Set<String> ops;
    private final PrintStream out;

    public Player(String name, boolean playedBefore, Set<String> ops, PrintStream out) {
        this.name = name;
        this.playedBefore = playedBefore;
        this.ops = ops;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    /**
     * Ignores the permission name; Bukkit checks each permission.
     */
    public boolean hasPermission(String name) {
        return ops.contains(this.name);
    }

    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }
}
