/*
 * Handles the tlib command by declining every call; returning false makes Bukkit show the
 * command's usage message.
 */
package me.tides.tlib.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class CoreCommands implements CommandExecutor{
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
