// Stand-in for the server: a command that a plugin declares in its plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command {
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Runs the command; when the executor returns false the sender is shown the usage, <command> replaced by the label. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        // Skips Bukkit's permission check and sends the usage even when it is empty.
        if (!executor.onCommand(sender, this, label, args)) {
            sender.sendMessage(usage.replace("<command>", label));
        }
        return true;
    }
}
