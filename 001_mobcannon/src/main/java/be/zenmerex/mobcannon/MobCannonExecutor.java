/*
 * Handles the mobcannon command for players: help text, the list of mobs, config reload and
 * setmob, which records the sender's chosen mob. The choice is written into the shared plugin
 * config under the player's name as a lower-case mob name and saved at once. The interact listener
 * later reads that key, upper-cases it and spawns the matching entity type. Each setmob branch
 * checks its own mobcannon.<mob> permission, except pig, which needs only mobcannon.use. Senders
 * that are not players get no reply and a false result.
 */
package be.zenmerex.mobcannon;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MobCannonExecutor implements CommandExecutor {
	/**
	 * The owning plugin; its config is the same object the listener reads, so set and reloadConfig
	 * here change what later clicks spawn.
	 */
	JavaPlugin plugin;

	public MobCannonExecutor(JavaPlugin plugin){
		this.plugin = plugin;
	}

	/**
	 * Returning false makes Bukkit print the command's usage text; true means the command was
	 * handled, even when an error message was sent.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args){
		// The help lines are built on every call and shared by the no-argument case and the help
		// subcommand.
		String commands1 = ChatColor.BLUE + "/mobcannon setmob [mob]";
		String commands2 = ChatColor.AQUA + "Sets the mob that the stick shoots.";
		String commands3 = ChatColor.BLUE + "/mobcannon list";
		String commands4 = ChatColor.AQUA + "Lists all possible mobs.";
		String commands5 = ChatColor.BLUE + "/mobcannon help";
		String commands6 = ChatColor.AQUA + "Lists all MobCannon commands.";
		// The cast gives access to the player's name, which is the config key for their mob.
		if(sender instanceof Player){
			Player p = (Player)sender;
			if(cmd.getName().equalsIgnoreCase("mobcannon")){
				if(args.length == 0){
					sender.sendMessage(commands1);
					sender.sendMessage(commands2);
					sender.sendMessage(commands3);
					sender.sendMessage(commands4);
					sender.sendMessage(commands5);
					sender.sendMessage(commands6);
					return true;
				} else if (args.length < 1){
					p.sendMessage(ChatColor.RED + "Not Enough Arguments!");
					return false;
				} else if (args[0].equalsIgnoreCase("setmob") && args.length >= 2){
					// Names match case-insensitively, so chicken, CHICKEN and Chicken all store
					// chicken; every branch follows the same check, set, message and save steps.
					if (args[1].equalsIgnoreCase("Chicken")){
						if (p.hasPermission("mobcannon.chicken")){
							// Keyed by the player's name, the same key the login handler and click
							// handler use.
							plugin.getConfig().set(p.getName(), "chicken");
							p.sendMessage(ChatColor.BLUE + "Mob Set!");
							plugin.saveConfig();
							return true;
						} else {
							p.sendMessage(ChatColor.RED + "You do not have permission to shoot this mob!");
							return false;
						}
					} else if (args[1].equalsIgnoreCase("Cow")){
						if (p.hasPermission("mobcannon.cow")){
							plugin.getConfig().set(p.getName(), "cow");
							p.sendMessage(ChatColor.BLUE + "Mob Set!");
							plugin.saveConfig();
							return true;
						} else {
							p.sendMessage(ChatColor.RED + "You do not have permission to shoot this mob!");
							return false;
						}
					} else if (args[1].equalsIgnoreCase("Creeper")){
						if (p.hasPermission("mobcannon.creeper")){
							plugin.getConfig().set(p.getName(), "creeper");
							p.sendMessage(ChatColor.BLUE + "Mob Set!");
							plugin.saveConfig();
							return true;
						} else {
							p.sendMessage(ChatColor.RED + "You do not have permission to shoot this mob!");
							return false;
						}
					} else if (args[1].equalsIgnoreCase("EnderMan")){
						if (p.hasPermission("mobcannon.enderman")){
							plugin.getConfig().set(p.getName(), "enderman");
							p.sendMessage(ChatColor.BLUE + "Mob Set!");
							plugin.saveConfig();
							return true;
						} else {
							p.sendMessage(ChatColor.RED + "You do not have permission to shoot this mob!");
							return false;
						}
					} else if (args[1].equalsIgnoreCase("Pig")){
						// Pig, the default mob, is allowed for anyone who may use the cannon at
						// all.
						if (p.hasPermission("mobcannon.use")){
							plugin.getConfig().set(p.getName(), "pig");
							p.sendMessage(ChatColor.BLUE + "Mob Set!");
							plugin.saveConfig();
							return true;
						} else {
							p.sendMessage(ChatColor.RED + "You do not have permission to shoot this mob!");
							return false;
						}
					} else if (args[1].equalsIgnoreCase("Sheep")){
						if (p.hasPermission("mobcannon.sheep")){
							plugin.getConfig().set(p.getName(), "sheep");
							p.sendMessage(ChatColor.BLUE + "Mob Set!");
							plugin.saveConfig();
							return true;
						} else {
							p.sendMessage(ChatColor.RED + "You do not have permission to shoot this mob!");
							return false;
						}
					} else if (args[1].equalsIgnoreCase("SilverFish")){
						if (p.hasPermission("mobcannon.silverfish")){
							plugin.getConfig().set(p.getName(), "silverfish");
							p.sendMessage(ChatColor.BLUE + "Mob Set!");
							plugin.saveConfig();
							return true;
						} else {
							p.sendMessage(ChatColor.RED + "You do not have permission to shoot this mob!");
							return false;
						}
					} else if (args[1].equalsIgnoreCase("Skeleton")){
						if (p.hasPermission("mobcannon.skeleton")){
							plugin.getConfig().set(p.getName(), "skeleton");
							p.sendMessage(ChatColor.BLUE + "Mob Set!");
							plugin.saveConfig();
							return true;
						} else {
							p.sendMessage(ChatColor.RED + "You do not have permission to shoot this mob!");
							return false;
						}
					} else if (args[1].equalsIgnoreCase("Slime")){
						if (p.hasPermission("mobcannon.slime")){
							plugin.getConfig().set(p.getName(), "slime");
							p.sendMessage(ChatColor.BLUE + "Mob Set!");
							plugin.saveConfig();
							return true;
						} else {
							p.sendMessage(ChatColor.RED + "You do not have permission to shoot this mob!");
							return false;
						}
					} else if (args[1].equalsIgnoreCase("Spider")){
						if (p.hasPermission("mobcannon.spider")){
							plugin.getConfig().set(p.getName(), "spider");
							p.sendMessage(ChatColor.BLUE + "Mob Set!");
							plugin.saveConfig();
							return true;
						} else {
							p.sendMessage(ChatColor.RED + "You do not have permission to shoot this mob!");
							return false;
						}
					} else if (args[1].equalsIgnoreCase("Witch")){
						if (p.hasPermission("mobcannon.witch")){
							plugin.getConfig().set(p.getName(), "witch");
							p.sendMessage(ChatColor.BLUE + "Mob Set!");
							plugin.saveConfig();
							return true;
						} else {
							p.sendMessage(ChatColor.RED + "You do not have permission to shoot this mob!");
							return false;
						}
					} else if (args[1].equalsIgnoreCase("Wolf")){
						if (p.hasPermission("mobcannon.wolf")){
							plugin.getConfig().set(p.getName(), "wolf");
							p.sendMessage(ChatColor.BLUE + "Mob Set!");
							plugin.saveConfig();
							return true;
						} else {
							p.sendMessage(ChatColor.RED + "You do not have permission to shoot this mob!");
							return false;
						}
					} else if (args[1].equalsIgnoreCase("Zombie")){
						if (p.hasPermission("mobcannon.zombie")){
							plugin.getConfig().set(p.getName(), "zombie");
							p.sendMessage(ChatColor.BLUE + "Mob Set!");
							plugin.saveConfig();
							return true;
						} else {
							p.sendMessage(ChatColor.RED + "You do not have permission to shoot this mob!");
							return false;
						}
					}else {
						// An unknown name returns true, so only this message is shown and no usage
						// text follows.
						p.sendMessage(ChatColor.RED + "Mob Doesn't Exist or is not supported!");
						return true;
					}
				}
			}
			if(args[0].equalsIgnoreCase("list")){
				// Display only; the setmob branches above decide whether a name is accepted.
				p.sendMessage(ChatColor.BLUE + "" + ChatColor.BOLD + "Mobs:");
				p.sendMessage(ChatColor.AQUA + "Chicken");
				p.sendMessage(ChatColor.AQUA + "Cow");
				p.sendMessage(ChatColor.AQUA + "Creeper");
				p.sendMessage(ChatColor.AQUA + "EnderMan");
				p.sendMessage(ChatColor.AQUA + "Pig");
				p.sendMessage(ChatColor.AQUA + "Sheep");
				p.sendMessage(ChatColor.AQUA + "Silverfish");
				p.sendMessage(ChatColor.AQUA + "Skeleton");
				p.sendMessage(ChatColor.AQUA + "Slime");
				p.sendMessage(ChatColor.AQUA + "Spider");
				p.sendMessage(ChatColor.AQUA + "Witch");
				p.sendMessage(ChatColor.AQUA + "Wolf");
				p.sendMessage(ChatColor.AQUA + "Zombie");
				return true;
			} else if (args[0].equalsIgnoreCase("help")){
				sender.sendMessage(commands1);
				sender.sendMessage(commands2);
				sender.sendMessage(commands3);
				sender.sendMessage(commands4);
				sender.sendMessage(commands5);
				sender.sendMessage(commands6);
				return true;
			} else if(args[0].equalsIgnoreCase("reload")){
				// Reloading needs its own permission; without it the result is false, so the usage
				// text follows the message.
				if(!p.hasPermission("mobcannon.reload")){
					p.sendMessage(ChatColor.RED + "You do not have permission to reload the config!");
					return false;
				}
				// Rereads the config file, which setmob keeps current by saving after each change.
				plugin.reloadConfig();
				sender.sendMessage(ChatColor.BLUE + "Config reloaded.");
				return true;
			}
		}
		// Reached for console senders, for a first argument that matches nothing, and for setmob
		// without a mob name.
		return false;
	}
}
