/*
 * Completes only the first argument: each of five fixed subcommands that starts with the typed
 * text, so "re" gives reload and reportbug, while later arguments get an empty list.
 */
package net.branetia.simplejoins.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Completes the first argument of /sjoins with the subcommands CommandBase answers.
 */
public class CommandTab implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args) {
        List<String> completions = new ArrayList<>();
        if (args.length == 1) {
            for (String subcommand : Arrays.asList("reload", "github", "spigot", "feedback", "reportbug")) {
                // The candidates are already lowercase, so only the input is lowered, and an empty
                // argument matches all five.
                if (subcommand.startsWith(args[0].toLowerCase())) {
                    completions.add(subcommand);
                }
            }
        }
        return completions;
    }
}
