// Stand-in for a Minecraft server, not the real one: it loads the plugin that plugin.yml names and carries
// out console lines (join NAME [PERMISSION...], quit NAME, /COMMAND [ARG...], NAME /COMMAND [ARG...], NAME TEXT).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PrintStream out;
    private final File pluginFolder;
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    /** The console holds every permission, and what it gets is printed as "[CONSOLE] message". */
    private final CommandSender consoleSender = new CommandSender() {
        public String getName() {
            return "CONSOLE";
        }

        public boolean hasPermission(String permission) {
            return true;
        }

        public void sendMessage(String message) {
            out.println("[CONSOLE] " + message);
        }
    };

    /** Starts on folder: reads plugin.yml, creates its main class and enables it, with plugins/NAME/ as its data folder. */
    @SuppressWarnings("unchecked")
    public Server(File folder, PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        Bukkit.server = this;
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        pluginFolder = new File(folder, "plugins/" + description.get("name"));
        for (String name : ((Map<String, Object>) description.get("commands")).keySet()) {
            commands.put(name, new Command(name));
        }
        Class<?> main = Class.forName((String) description.get("main"));
        ((JavaPlugin) main.getDeclaredConstructor().newInstance()).onEnable();
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        new Server(new File("."), out).run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    /** Carries out each console line until the input ends. */
    public void run(BufferedReader console) throws IOException {
        for (String line = console.readLine(); line != null; line = console.readLine()) {
            String[] words = line.trim().split(" +", 2);
            String rest = words.length > 1 ? words[1] : "";
            if (words[0].isEmpty()) {
                continue;
            }
            if (words[0].equals("join")) {
                String[] names = rest.split(" +");
                Player player = new Player(names[0], Arrays.asList(names).subList(1, names.length), out);
                players.put(names[0], player);
                broadcastMessage(callEvent(new PlayerJoinEvent(player, "\u00a7e" + names[0] + " joined the game")).getJoinMessage());
            } else if (words[0].equals("quit") && players.containsKey(rest)) {
                PlayerQuitEvent event = callEvent(new PlayerQuitEvent(players.get(rest), "\u00a7e" + rest + " left the game"));
                players.remove(rest);
                broadcastMessage(event.getQuitMessage());
            } else if (words[0].startsWith("/")) {
                execute(consoleSender, line.trim());
            } else if (!players.containsKey(words[0])) {
                out.println("No such player or console command: " + words[0]);
            } else if (rest.startsWith("/")) {
                execute(players.get(words[0]), rest);
            } else {
                AsyncPlayerChatEvent event = callEvent(new AsyncPlayerChatEvent(players.get(words[0]), rest));
                if (!event.isCancelled()) {
                    broadcastMessage(String.format(event.getFormat(), event.getPlayer().getDisplayName(), event.getMessage()));
                }
            }
        }
    }

    private void execute(CommandSender sender, String text) {
        String[] args = text.substring(1).split(" +");
        Command command = commands.get(args[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Commands: " + commands.keySet());
        } else {
            // A false result is dropped, whereas Bukkit then sends the command's usage text from
            // plugin.yml.
            command.execute(sender, args[0], Arrays.copyOfRange(args, 1, args.length));
        }
    }

    private <T> T callEvent(T event) {
        // Handlers run in registration order with no priorities, unlike Bukkit, which orders them
        // by EventPriority.
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(listener, event);
                    } catch (ReflectiveOperationException e) {
                        // A throwing handler ends the whole run, unlike Bukkit, which logs the
                        // error and calls the remaining handlers.
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return event;
    }

    public File getPluginFolder() {
        return pluginFolder;
    }

    public Command getPluginCommand(String name) {
        return commands.get(name);
    }

    /** The stand-in server is its own plugin manager. */
    public Server getPluginManager() {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public Collection<Player> getOnlinePlayers() {
        return players.values();
    }

    public void broadcastMessage(String message) {
        // Reaches players only and returns nothing, unlike Bukkit, which also sends the broadcast
        // to the console and returns the recipient count.
        for (Player player : players.values()) {
            player.sendMessage(message);
        }
    }
}
