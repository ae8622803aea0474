/*
 * Handles /mobcannon for players. With no argument or "help" it sends the help lines, and "list"
 * prints the mob names. "reload" rereads the config for holders of mobcannon.reload. "setmob
 * <mob>" stores the chosen mob under the player's name in the shared plugin config that the
 * interact listener reads. The whitelist here matches the listener's, so a mob accepted here is
 * also accepted when fired. Returning false lets Bukkit print the command's usage, and non-player
 * senders always get false.
 */
package be.zenmerex.mobcannon;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MobCannonExecutor implements CommandExecutor {

	/**
	 * The owning plugin, whose config is both written and reloaded here.
	 */
	JavaPlugin plugin;

	public MobCannonExecutor(JavaPlugin plugin) {
		this.plugin = plugin;
	}

	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String alias, String[] args) {
		ArrayList<String> helpPre = new ArrayList<String>();
		helpPre.add(ChatColor.BLUE + "/mobcannon setmob [mob]");
		helpPre.add(ChatColor.AQUA + "Sets the mob that the stick shoots.");
		helpPre.add(ChatColor.BLUE + "/mobcannon list");
		helpPre.add(ChatColor.AQUA + "Lists all possible mobs.");
		helpPre.add(ChatColor.BLUE + "/mobcannon help");
		helpPre.add(ChatColor.AQUA + "Lists all MobCannon commands.");
		// Built fresh on each call and sent as one multi-line message.
		String[] help = helpPre.toArray(new String[0]);
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("mobcannon")) {
				if (args.length == 0) {
					sender.sendMessage(help);
					return true;
				}
				if (args.length < 1) {
					p.sendMessage(ChatColor.RED + "Not Enough Arguments!");
					return false;
				}
				if (args[0].equalsIgnoreCase("setmob")) {
					if (args.length >= 2) {
						
						final List<EntityType> allowedEntitys = new ArrayList<EntityType>();
						allowedEntitys.add(EntityType.CHICKEN);
						allowedEntitys.add(EntityType.COW);
						allowedEntitys.add(EntityType.CREEPER);
						allowedEntitys.add(EntityType.ENDERMAN);
						allowedEntitys.add(EntityType.PIG);
						allowedEntitys.add(EntityType.SHEEP);
						allowedEntitys.add(EntityType.SILVERFISH);
						allowedEntitys.add(EntityType.SKELETON);
						allowedEntitys.add(EntityType.SLIME);
						allowedEntitys.add(EntityType.WOLF);
				        allowedEntitys.add(EntityType.SPIDER);
				        allowedEntitys.add(EntityType.WITCH);
				        allowedEntitys.add(EntityType.ZOMBIE);
						
						// EntityType.fromName yields null for unknown names, and the list holds no
						// null, so a misspelled mob lands in the else branch.
						if (allowedEntitys.contains(EntityType.fromName(args[1]))) {
							// The permission node uses the argument as typed: "/mobcannon setmob
							// Pig" checks mobcannon.Pig, and that same text is what gets saved.
							if (p.hasPermission("mobcannon." + args[1])) {
								// set overwrites the seeded "pig" entry, unlike addDefault, and
								// saveConfig persists it at once.
								plugin.getConfig().set(p.getName(), args[1]);
								plugin.saveConfig();
								return true;
							} else {
								p.sendMessage(ChatColor.RED + "You do not have permission to shoot this mob!");
								return true;
							}
						} else {
							p.sendMessage(ChatColor.RED + "Mob Doesn't Exist or is not supported!");
						}
					}
				}
			}
			if (args[0].equalsIgnoreCase("list")) {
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
			}
			if (args[0].equalsIgnoreCase("help")) {
				sender.sendMessage(help);
				return true;
			}
			if (args[0].equalsIgnoreCase("reload")) {
				if (!p.hasPermission("mobcannon.reload")) {
					p.sendMessage(ChatColor.RED + "You do not have permission to reload the config!");
					return true;
				}
				// Drops in-memory values that were not saved and picks up file edits to item,
				// power and time for the next click.
				plugin.reloadConfig();
				sender.sendMessage(ChatColor.BLUE + "Config reloaded.");
				return true;
			}
		}
		
		// Reached by non-player senders, by unknown subcommands, and by setmob when the mob name
		// is missing or unsupported.
		return false;
	}
}
