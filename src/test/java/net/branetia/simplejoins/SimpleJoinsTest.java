/*
 * Runs the plugin inside the stub Server in a temporary folder and checks what it prints and what
 * it leaves in config.yml. Each run starts a fresh Server over the same folder, so a config
 * written between runs is read on the next enable, while the record of who has joined starts empty
 * again. All output, including output from later direct calls, goes into one buffer that tests
 * read whole or by its ending.
 */
package net.branetia.simplejoins;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * Drives the plugin through the stand-in server as a server admin and players would.
 */
class SimpleJoinsTest {
    @TempDir
    File dir;
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    PrintStream out;
    Server server;

    /**
     * Returns only this run's output, because the buffer is cleared first. Output from later calls
     * such as stop or handle is appended, and tests read it from bytes directly.
     */
    String run(boolean placeholderApi, String... lines) throws Exception {
        bytes.reset();
        out = new PrintStream(bytes, true, "UTF-8");
        server = new Server(dir, placeholderApi, out);
        for (String line : lines) {
            server.handle(line);
        }
        return bytes.toString("UTF-8");
    }

    File config() {
        return new File(dir, "plugins/SimpleJoins/config.yml");
    }

    void write(String yaml) throws Exception {
        config().getParentFile().mkdirs();
        Files.write(config().toPath(), yaml.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    void enablePrintsBannerAndWritesConfigOnlyWhenAbsent() throws Exception {
        String log = run(false);
        assertTrue(log.startsWith("§2§lSimple Joins §f(§a0.1§f) §7| Loading:"));
        assertTrue(log.contains("You dont have PlaceholderApi installed!"));
        assertTrue(new String(Files.readAllBytes(config().toPath())).contains("join_message:"));
        // The second run finds this file and leaves it as written, which the next assertion checks
        // byte for byte.
        write("join_message: kept");
        run(false);
        assertEquals("join_message: kept", new String(Files.readAllBytes(config().toPath())));
    }

    @Test
    void placeholderApiBannerFollowsConfig() throws Exception {
        assertTrue(run(true).contains("You have PlaceholderApi installed! Its disabled from config!"));
        // PlaceholderAPI stays off until this key turns it on, even when it is installed.
        write("use_placeholderaip: true");
        assertTrue(run(true).contains("Loading PlaceholderAPI §f(§aDone§f)"));
    }

    @Test
    void stopPrintsDisablingBanner() throws Exception {
        run(false);
        server.stop();
        assertTrue(bytes.toString("UTF-8").contains("§2§lSimple Joins §f(§a0.1§f) §7| Disabling:"));
    }

    @Test
    void firstJoinShowsFirstJoinMessage() throws Exception {
        // A fresh Server has no join history, so Alex's first join counts as a first-time join.
        assertTrue(run(false, "join Alex").endsWith("§dAlex §ejoined for the first time, welcome!\n"));
    }

    @Test
    void returningJoinShowsJoinMessage() throws Exception {
        assertTrue(run(false, "join Alex", "quit Alex", "join Alex").endsWith("§a+ §7Alex\n"));
    }

    @Test
    void quitShowsLeaveMessage() throws Exception {
        assertTrue(run(false, "join Alex", "quit Alex").endsWith("§c- §7Alex\n"));
    }

    @Test
    void switchOffKeepsServerDefaults() throws Exception {
        // With all three switches off, the default messages the Server puts in each event pass
        // through unchanged.
        write("edit_first_join_message: false\nshow_message_join: false\nshow_message_leave: false");
        assertTrue(run(false, "join Alex", "quit Alex", "join Alex")
                .endsWith("§eAlex joined the game\n§eAlex left the game\n§eAlex joined the game\n"));
    }

    @Test
    void placeholderApiFillsPlaceholdersInsteadOfPlayerToken() throws Exception {
        // The single quotes keep YAML from reading the leading ampersand as an anchor. The colour
        // code then becomes §a and, with PlaceholderAPI on, @player@ is left as is.
        String message = "'&a%player_name% @player@'";
        write("use_placeholderaip: true\njoin_first_message: " + message + "\njoin_message: " + message + "\nleave_message: " + message);
        assertTrue(run(true, "join Alex", "quit Alex", "join Alex")
                .endsWith("§aAlex @player@\n§aAlex @player@\n§aAlex @player@\n"));
    }

    @Test
    void sjoinsShowsVersionAndHelpWithPermission() throws Exception {
        String log = run(false, "join Alex", "Alex /sjoins");
        assertTrue(log.endsWith("[Alex] §2§lSimple Joins §7| §b§lMade by ExampleDev §7| §f(§a0.1§f)\n"));
        // Alex is not an op, and his output ends at the version line, while the console, which
        // holds every permission, also gets the command and page lines.
        assertTrue(run(false, "sjoins").endsWith("§f(§a0.1§f)\n§7Commands: /sjoins help\n§7Spigot Page: [link]\n"));
    }

    @Test
    void reloadMakesEditedMessageAndPermissionNameTakeEffect() throws Exception {
        run(false);
        // This sender holds only the permission named edited.reload, so its first reload is
        // refused and the console is told.
        CommandSender holder = new CommandSender() {
            public String getName() {
                return "Holder";
            }

            public boolean hasPermission(String name) {
                return name.equals("edited.reload");
            }

            public void sendMessage(String message) {
                out.println(message);
            }
        };
        server.getPluginCommand("sjoins").execute(holder, "sjoins", new String[]{"reload"});
        assertTrue(bytes.toString("UTF-8").contains("Holder tryed to reload"));
        write("reload_permission: edited.reload\njoin_first_message: edited");
        // The console holds every permission, so this reload rereads the edited file before the
        // holder tries again.
        server.handle("sjoins reload");
        server.getPluginCommand("sjoins").execute(holder, "sjoins", new String[]{"reload"});
        server.handle("join Alex");
        // This is Alex's first join in this Server, so the edited first-join message shows that
        // the reload took effect.
        assertTrue(bytes.toString("UTF-8").endsWith("Reloaded!\n§2§lSimple Joins §7| §cReloaded!\nedited\n"));
    }

    @Test
    void pageCommandsLinkThePlugin() throws Exception {
        String log = run(false, "sjoins github", "sjoins spigot");
        assertTrue(log.endsWith("§cGithub: github.com/exampledev\n§2§lSimple Joins §7| §cSpigot: https://www.spigotmc.org/resources/authors/exampledev.1/\n"));
    }

    @Test
    void feedbackAndReportbugSayHowToReachTheAuthor() throws Exception {
        String log = run(false, "sjoins feedback", "sjoins reportbug");
        assertTrue(log.contains("§7You can send feedback by adding me on discord"));
        assertTrue(log.contains("§7You can report a bug by adding me on discord"));
    }

    @Test
    void withoutPermissionEachSubcommandSaysOopsAndTellsTheConsole() throws Exception {
        String log = run(false, "join Bea", "Bea /sjoins reload", "Bea /sjoins github", "Bea /sjoins spigot",
                "Bea /sjoins feedback", "Bea /sjoins reportbug");
        // Each of the five refusals prints the player's message followed by the console notice, so
        // five matches split the log into six pieces.
        assertEquals(6, log.split("\\[Bea] §a§lSimple Joins §7§l\\| §7Oops\\.\\.\\. Something went wrong!\n§a§lSimple Joins §7§l\\|Bea tryed").length);
    }

    @Test
    void tabCompletesSubcommandsByPrefix() throws Exception {
        // The prefix r matches reload and reportbug, and List.toString prints them in list order.
        assertTrue(run(false, "join Alex", "tab Alex sjoins r").endsWith("[reload, reportbug]\n"));
    }
}
