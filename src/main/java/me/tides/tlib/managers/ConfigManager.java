package me.tides.tlib.managers;

import me.tides.tlib.TLib;

/**
 * Holds the plugin for settings; TLib reads none yet, so there is no config file.
 */
public class ConfigManager {

    /**
     * Nothing in this file reads the plugin.
     */
    private TLib plugin;

    /**
     * The plugin is only stored; no file is read or written here.
     */
    public ConfigManager(TLib plugin) {
        this.plugin = plugin;
    }
}
