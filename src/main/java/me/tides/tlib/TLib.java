/*
 * Bootstraps the plugin. On enable it stores a static instance, builds the log and config
 * managers, binds the tlib command, then picks action bar, title and chat component
 * implementations that match the server version. Each picker turns TUtils' version string into a
 * ServerVersion through getServerVersion and switches on it. An unsupported version leaves that
 * field null rather than stopping startup. The static API classes reach these objects through
 * getInstance and the getters, so they work only between onEnable and onDisable.
 */
package me.tides.tlib;

import java.util.ArrayList;
import java.util.logging.Logger;

import me.tides.tlib.commands.CoreCommands;
import me.tides.tlib.enums.ServerVersion;
import me.tides.tlib.interfaces.Actionbar;
import me.tides.tlib.interfaces.ChatComponentUtils;
import me.tides.tlib.interfaces.Title;
import me.tides.tlib.managers.ConfigManager;
import me.tides.tlib.managers.LogManager;
import me.tides.tlib.nms.actionbar.Actionbar_1_10_R1;
import me.tides.tlib.nms.actionbar.Actionbar_1_11_R1;
import me.tides.tlib.nms.actionbar.Actionbar_1_12_R1;
import me.tides.tlib.nms.actionbar.Actionbar_1_8_R3;
import me.tides.tlib.nms.actionbar.Actionbar_1_9_R2;
import me.tides.tlib.nms.component.Chat_1_10_R1;
import me.tides.tlib.nms.component.Chat_1_11_R1;
import me.tides.tlib.nms.component.Chat_1_12_R1;
import me.tides.tlib.nms.component.Chat_1_8_R3;
import me.tides.tlib.nms.component.Chat_1_9_R2;
import me.tides.tlib.nms.title.Title_1_10_R1;
import me.tides.tlib.nms.title.Title_1_11_R1;
import me.tides.tlib.nms.title.Title_1_12_R1;
import me.tides.tlib.nms.title.Title_1_8_R3;
import me.tides.tlib.nms.title.Title_1_9_R2;
import me.tides.tlib.utils.TUtils;

import org.apache.commons.lang.time.StopWatch;
import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class TLib extends JavaPlugin {

    /**
     * Set at the start of onEnable and cleared in onDisable; outside that window getInstance
     * returns null.
     */
    private static TLib instance;
    /**
     * Uses the server's shared logger rather than the plugin's own, and is handed to LogManager in
     * onEnable.
     */
    private Logger logger = Bukkit.getServer().getLogger();
    private Actionbar actionBar;
    private Title title;
    private ChatComponentUtils chatComponentUtils;
    private LogManager logManager;
    private ConfigManager configManager;

    @Override
    public void onEnable() {
        // Must come first, because setupChatComponentUtils reaches this object through
        // getInstance.
        instance = this;
        StopWatch sw = new StopWatch();
        sw.start();
        // Created before any logging, since every later step in onEnable and registerNmsStuff
        // writes through it.
        logManager = new LogManager(logger);
        logManager.hfr("TLibray Initializing");
        registerManagers();
        getCommand("tlib").setExecutor(new CoreCommands());
        // Runs after the managers and command, so a failed NMS setup only logs warnings and does
        // not stop the plugin from enabling.
        registerNmsStuff();
        sw.stop();
        // The reported time covers manager, command and NMS setup, in milliseconds.
        logManager.hfr("TLibray Enabled [" + sw.getTime() + "ms]");
    }

    @Override
    public void onDisable() {
        logManager.info("[---------- TLibray Disabling ---------]");
        // Only the static instance is cleared; the logManager field remains, so the closing
        // message still logs.
        instance = null;
        logManager.info("[---------- TLibray Disabled ---------]");
    }

    private void registerNmsStuff() {
        // Each setup runs whether or not an earlier one failed, and the names collected here feed
        // the two summary lines at the end. For example, on v1_9_R1 all three setups return false,
        // and the warning reads 3 NMS classes has failed to setup. Classes[Chat_Component,
        // Actionbar, Titles].
        ArrayList<String> failedSetups = new ArrayList<>();
        ArrayList<String> successfulSetups = new ArrayList<>();
        // The raw version string is logged, so a version that the enum does not list shows too.
        logManager.info("Server version: "+ TUtils.getServerVersion() +" loading NMS classes..");
        if(!setupChatComponentUtils()) {
            logManager.warn("Failed to setup Chat Component NMS class.");
            failedSetups.add("Chat_Component");
        }
        else{
            successfulSetups.add("Chat_Component");
        }

        if (!setupActionbar()) {
            logManager.warn("Failed to setup Actionbar NMS class.");
            failedSetups.add("Actionbar");
        }
        else{
            successfulSetups.add("Actionbar");

        }

        if (!setupTitles()) {
            logManager.warn("Failed to setup Title NMS class.");
            failedSetups.add("Titles");
        }
        else{
            successfulSetups.add("Titles");

        }

        // The two checks are independent, so a partial result logs both a success line and a
        // failure line.
        if(!successfulSetups.isEmpty()) {
            logManager.info("Successfully setup "+ successfulSetups.size() +" NMS classes. Classes["+ String.join(", ", successfulSetups) +"]");
        }

        if(!failedSetups.isEmpty()) {
            logManager.warn(failedSetups.size() +" NMS classes has failed to setup. Classes["+ String.join(", ", failedSetups) +"]");
        }
    }
    private void registerManagers() {
        configManager = new ConfigManager(this);
    }

    /**
     * Leaves chatComponentUtils null and returns false for v1_8_R1, v1_8_R2, v1_9_R1 and unlisted
     * versions; the other five versions each get their own implementation.
     */
    private boolean setupChatComponentUtils() {
        // A switch on a null enum would throw instead of reaching default, so an unlisted version
        // returns false first.
        if (getServerVersion() == null) return false;
        switch (TLib.getInstance().getServerVersion()) {
            case v1_8_R1:
                return false;

            case v1_8_R2:
                return false;

            case v1_8_R3:
                this.chatComponentUtils = new Chat_1_8_R3();
                return true;

            case v1_9_R1:
                return false;

            case v1_9_R2:
                this.chatComponentUtils = new Chat_1_9_R2();
                return true;

            case v1_10_R1:
                this.chatComponentUtils = new Chat_1_10_R1();
                return true;

            case v1_11_R1:
                this.chatComponentUtils = new Chat_1_11_R1();
                return true;

            case v1_12_R1:
                this.chatComponentUtils = new Chat_1_12_R1();
                return true;

            default:
                return false;
        }
    }

    /**
     * Uses the same version table as setupChatComponentUtils: five versions get an implementation,
     * while the listed v1_8_R1, v1_8_R2 and v1_9_R1 end exactly like default.
     */
    private boolean setupActionbar() {
        if (getServerVersion() == null) return false;
        switch (getServerVersion()) {
            case v1_8_R1:
                return false;

            case v1_8_R2:
                return false;

            case v1_8_R3:
                this.actionBar = new Actionbar_1_8_R3();
                return true;

            case v1_9_R1:
                return false;

            case v1_9_R2:
                this.actionBar = new Actionbar_1_9_R2();
                return true;

            case v1_10_R1:
                this.actionBar = new Actionbar_1_10_R1();
                return true;

            case v1_11_R1:
                this.actionBar = new Actionbar_1_11_R1();
                return true;

            case v1_12_R1:
                this.actionBar = new Actionbar_1_12_R1();
                return true;

            default:
                return false;
        }
    }

    /**
     * Uses the same version table as the other two setups; it returns true only when title was
     * assigned.
     */
    private boolean setupTitles() {
        if (getServerVersion() == null) return false;
        switch(getServerVersion()){

            case v1_8_R1:
                return false;

            case v1_8_R2:
                return false;

            case v1_8_R3:
                this.title = new Title_1_8_R3();
                return true;

            case v1_9_R1:
                return false;

            case v1_9_R2:
                this.title = new Title_1_9_R2();
                return true;

            case v1_10_R1:
                this.title = new Title_1_10_R1();
                return true;

            case v1_11_R1:
                this.title = new Title_1_11_R1();
                return true;

            case v1_12_R1:
                this.title = new Title_1_12_R1();
                return true;

            default:
                return false;
        }
    }

    /**
     * Re-reads TUtils on every call instead of caching, and each setup calls it twice, once for
     * the null check and once for the switch. A string outside the eight listed ones yields null,
     * which the setup methods treat as unsupported.
     */
    public ServerVersion getServerVersion() {
        switch (TUtils.getServerVersion()) {
            case "v1_8_R1":
                return ServerVersion.v1_8_R1;
            case "v1_8_R2":
                return ServerVersion.v1_8_R2;
            case "v1_8_R3":
                return ServerVersion.v1_8_R3;
            case "v1_9_R1":
                return ServerVersion.v1_9_R1;
            case "v1_9_R2":
                return ServerVersion.v1_9_R2;
            case "v1_10_R1":
                return ServerVersion.v1_10_R1;
            case "v1_11_R1":
                return ServerVersion.v1_11_R1;
            case "v1_12_R1":
                return ServerVersion.v1_12_R1;
            default:
                return null;
        }
    }

    /**
     * Gets the instance of this plugin
     */
    public static TLib getInstance(){
        return instance;
    }

    /**
     * Gets the instance of Title for this server version
     */
    public Title getTitle() {
        // Null when setupTitles returned false for this server version.
        return title;
    }

    /**
     * Gets the instance of ChatComponentUtils for this server version
     */
    public ChatComponentUtils getChatComponentUtils() {
        // Null when setupChatComponentUtils returned false for this server version.
        return chatComponentUtils;
    }

    /**
     * Gets the instance of Actionbar for this server version
     */
    public Actionbar getActionBar() {
        // Null when setupActionbar returned false for this server version.
        return actionBar;
    }

    /**
     * Gets the ConfigManager
     */
    public ConfigManager getConfigManager() {
        // Null until onEnable has run registerManagers.
        return configManager;
    }

    /**
     * Gets the LogManager
     */
    public LogManager getLogManager() {

        // Null until onEnable creates it.
        return logManager;
    }
}
