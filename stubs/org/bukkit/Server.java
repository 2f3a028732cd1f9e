/*
 * Unlike Bukkit, where Server is an interface that the server software implements, this stub is a
 * class that creates and enables the plugin itself and is driven by handle.
 */
package org.bukkit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

// Stand-in for a Minecraft server, not a real one: it loads the plugin that plugin.yml names and turns
// typed lines into joins, quits, ops, commands and tab completion.
public class Server {
    private final PrintStream out;
    private final PluginManager pluginManager;
    private final CommandSender console;
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> online = new HashMap<>();
    private final Set<String> played = new HashSet<>();
    private final Set<String> ops = new HashSet<>();
    private final JavaPlugin plugin;

    public Server(File folder, boolean placeholderApi, PrintStream out) throws Exception {
        this.out = out;
        Map<String, Plugin> plugins = new HashMap<>();
        if (placeholderApi) {
            plugins.put("PlaceholderAPI", new Plugin() {
            });
        }
        pluginManager = new PluginManager(plugins);
        console = new CommandSender() {
            public String getName() {
                return "CONSOLE";
            }

            public boolean hasPermission(String name) {
                return true;
            }

            public void sendMessage(String message) {
                out.println(message);
            }
        };
        Bukkit.setServer(this);
        PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
        for (String name : description.getCommands().keySet()) {
            commands.put(name, new Command(name));
        }
        plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.getName()), description);
        plugin.onEnable();
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public CommandSender getConsoleSender() {
        return console;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    // One typed line: join NAME, quit NAME, op NAME, NAME /COMMAND ARGS, tab NAME COMMAND ARGS, or a console command.
    public void handle(String line) throws Exception {
        String[] words = line.split(" ", -1);
        String name = words.length > 1 ? words[1] : "";
        if (words[0].equals("join")) {
            // Played-before comes only from joins in this instance, so a new Server forgets
            // everyone, while Bukkit keeps this in saved player data.
            Player player = new Player(name, !played.add(name), ops, out);
            online.put(name, player);
            PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00a7e" + name + " joined the game");
            pluginManager.callEvent(event);
            // A null join message prints as "null" here, while Bukkit shows nothing when a
            // listener clears it.
            out.println(event.getJoinMessage());
        } else if (words[0].equals("quit") && online.containsKey(name)) {
            PlayerQuitEvent event = new PlayerQuitEvent(online.remove(name), "\u00a7e" + name + " left the game");
            pluginManager.callEvent(event);
            out.println(event.getQuitMessage());
        } else if (words[0].equals("op")) {
            ops.add(name);
        } else if (words[0].equals("tab") && online.containsKey(name) && words.length > 2 && commands.containsKey(words[2])) {
            out.println(commands.get(words[2]).tabComplete(online.get(name), words[2], Arrays.copyOfRange(words, 3, words.length)));
        } else if (online.containsKey(words[0]) && name.startsWith("/")) {
            dispatch(online.get(words[0]), line.substring(words[0].length() + 2));
        } else {
            dispatch(console, line);
        }
    }

    private void dispatch(CommandSender sender, String commandLine) {
        String[] words = commandLine.trim().split(" +");
        Command command = commands.get(words[0].toLowerCase());
        if (command == null) {
            out.println("Unknown command: " + words[0]);
        } else {
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public void stop() {
        plugin.onDisable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), Arrays.asList(args).contains("--placeholderapi"), System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            try {
                server.handle(line);
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
        }
        server.stop();
    }
}
