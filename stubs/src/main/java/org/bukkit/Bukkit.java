// Stand-in for the Bukkit API's entry point and a Minecraft server: console, plugin and scoreboard
// manager, players, ticks, and a main that enables the plug-in jar named and reads console lines.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class Bukkit {

    public static final Bukkit server = new Bukkit();
    final Map<String, Player> online = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private long ticks;

    /**
     * Returns the stub server itself, unlike Bukkit, which returns a ConsoleCommandSender.
     */
    public static Bukkit getConsoleSender() {
        return server;
    }

    /**
     * Returns the stub server itself, unlike Bukkit, which returns a ScoreboardManager.
     */
    public static Bukkit getScoreboardManager() {
        return server;
    }

    public static Collection<Player> getOnlinePlayers() {
        return server.online.values();
    }

    public void sendMessage(String message) {
        System.out.println(message);
    }

    public Bukkit getPluginManager() {
        return this;
    }

    public Scoreboard getNewScoreboard() {
        return new Scoreboard();
    }

    /**
     * The plugin argument is ignored, while Bukkit refuses listeners from a plugin that is not
     * enabled.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    private void call(Object event) throws Exception {
        for (Listener listener : listeners) {
            // Handlers run in reflection order here, with none of Bukkit's EventPriority ordering.
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public void schedule(Runnable task, long delay) {
        tasks.put(task, ticks + delay);
    }

    public void tick() {
        ticks++;
        List<Runnable> due = new ArrayList<>();
        tasks.entrySet().removeIf(task -> task.getValue() <= ticks && due.add(task.getKey()));
        due.forEach(Runnable::run);
    }

    public Player join(String name, String... permissions) throws Exception {
        Player player = new Player(name, permissions);
        online.put(name, player);
        call(new PlayerJoinEvent(player));
        return player;
    }

    public void quit(String name) throws Exception {
        call(new PlayerQuitEvent(online.get(name)));
        online.remove(name);
    }

    public JavaPlugin load(ClassLoader loader) throws Exception {
        Scanner yml = new Scanner(loader.getResourceAsStream("plugin.yml"), "UTF-8");
        yml.findWithinHorizon("(?m)^main: *(\\S+)", 0);
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.match().group(1)).newInstance();
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = server.load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }));
        Scanner in = new Scanner(System.in);
        String line;
        while (in.hasNextLine() && !(line = in.nextLine()).equals("stop")) {
            String[] words = line.split(" ");
            Player player = words.length == 2 ? server.online.get(words[1]) : null;
            if (words[0].equals("join") && words.length > 1) {
                server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
            } else if (words[0].equals("quit") && player != null) {
                server.quit(words[1]);
            } else if (words[0].equals("tab") && player != null) {
                player.getScoreboard().tab().forEach(System.out::println);
            } else {
                System.out.println("usage: join NAME [PERMISSION...] | quit NAME | tab NAME | stop");
            }
            server.tick();
        }
        plugin.onDisable();
    }
}
