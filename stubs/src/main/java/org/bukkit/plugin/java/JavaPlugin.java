// Stand-in for the server: the base class of a plugin, with the commands of its plugin.yml.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.StandInServer;

public abstract class JavaPlugin {
    private final Map<String, PluginCommand> commands = new HashMap<>();

    @SuppressWarnings("unchecked")
    protected JavaPlugin() {
        // A plugin.yml with no commands section gives a NullPointerException here, where Bukkit
        // allows none.
        Map<String, Map<String, Object>> declared = (Map<String, Map<String, Object>>) StandInServer.pluginYml().get("commands");
        declared.forEach((name, command) -> commands.put(name, new PluginCommand((String) command.get("usage"))));
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }
}
