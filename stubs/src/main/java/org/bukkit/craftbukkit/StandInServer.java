// Stand-in for the server: the host's part that each version's CraftServer shares: players, the plugin of plugin.yml and typed commands.
package org.bukkit.craftbukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server {
    private final Logger logger = Logger.getAnonymousLogger();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final Function<String, StandInPlayer> newPlayer;
    private JavaPlugin plugin;

    /** @param newPlayer makes a player of this server's version */
    protected StandInServer(Function<String, StandInPlayer> newPlayer) {
        this.newPlayer = newPlayer;
    }

    /** Starts the server of the given version, such as v1_12_R1, as the one that Bukkit serves. */
    public static StandInServer start(String version) throws ReflectiveOperationException {
        StandInServer server = (StandInServer) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer").newInstance();
        Bukkit.setServer(server);
        return server;
    }

    public static Map<String, Object> pluginYml() {
        return new Yaml().load(StandInServer.class.getClassLoader().getResourceAsStream("plugin.yml"));
    }

    public StandInPlayer join(String name) {
        StandInPlayer player = newPlayer.apply(name);
        players.put(name, player);
        return player;
    }

    /** Loads the class that plugin.yml names as main, and enables it. */
    public JavaPlugin enablePlugin() throws ReflectiveOperationException {
        plugin = (JavaPlugin) Class.forName((String) pluginYml().get("main")).newInstance();
        plugin.onEnable();
        return plugin;
    }

    public void disablePlugin() {
        plugin.onDisable();
    }

    /** Runs a command line that the player types, such as "/tlib", through the plugin's command. */
    public void dispatchCommand(Player player, String line) {
        // Drops the leading slash, which Bukkit's dispatchCommand expects left out.
        String[] words = line.substring(1).split(" ");
        // An undeclared command gives a NullPointerException here, where Bukkit returns false.
        plugin.getCommand(words[0]).execute(player, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public Collection<StandInPlayer> getOnlinePlayers() {
        return players.values();
    }

    @Override
    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }
}
