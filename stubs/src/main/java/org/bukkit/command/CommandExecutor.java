// Stand-in for the Bukkit API: only what the MobCannon plug-ins call, run by the stand-in server standin.Server.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
