// Stand-in for the server: a command, as its executor is handed it.
package org.bukkit.command;

public abstract class Command {
}
