/*
 * Turns a configured held item into a mob launcher: when a permitted player right-clicks with it,
 * a mob of the type stored under their name in the config is spawned just ahead of them and thrown
 * along their look direction. The config holds the shared keys "item", "power" and "time", plus
 * one key per player name that maps to a mob name. onEnable and the login handler seed that player
 * key with "pig" so later lookups find a value. The command executor writes the player key, and
 * the interact handler reads it on every click.
 */
package be.zenmerex.mobcannon;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class MobCannon extends JavaPlugin implements Listener {

	/**
	 * Self-reference passed to the command executor and to the scheduler.
	 */
	JavaPlugin plugin = this;
	
	String versionNumber = "0.2";

	@Override
	public void onEnable() {
		getCommand("mobcannon").setExecutor(new MobCannonExecutor(plugin));
		// With copyDefaults on, the values added later through addDefault are written out when the
		// config is saved.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(this, this.plugin);
		Player[] players = getServer().getOnlinePlayers();
		// Indices run from 1 to length and are shifted down by one on access, so every player
		// already online at enable time is checked.
		for (int i = 1; i <= players.length; i++) {
			if (!(getConfig().getString(players[i - 1].getName()) instanceof String)) {
				getConfig().addDefault(players[i - 1].getName(), "pig");
				saveConfig();
			}
		}
	}

	@EventHandler
	public void RightClick(PlayerInteractEvent event) {
		Action action = event.getAction();
		final Player p = event.getPlayer();
		// Read again on every click, so a config reload changes the cannon item without a restart;
		// getMaterial returns null for an unknown name, and then no held item matches.
		final Material m = Material.getMaterial(getConfig().getString("item").toUpperCase());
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
		final EntityType entity = EntityType.fromName(getConfig().getString(p.getName(), "pig").toUpperCase());
		if (p.hasPermission("mobcannon.use")) {
			if (allowedEntitys.contains(entity)) {
				if (p.hasPermission("mobcannon." + getConfig().getString(p.getName(), "pig").toLowerCase())) {
					if (p.getItemInHand().getType().equals(m)) {
						// Only air clicks get the timed removal; a block click launches a mob that
						// stays in the world.
						if (action.equals(Action.RIGHT_CLICK_AIR)) {
							final Entity mob = p.getWorld().spawnEntity(p.getTargetBlock(null, 2).getLocation(), entity);
							// getDirection is a unit vector, so a power of 3 launches the mob at
							// speed 3 along the line of sight.
							Vector v = p.getLocation().getDirection().multiply(getConfig().getInt("power"));
							mob.setVelocity(v);
							// The delay is "time" seconds times 20 ticks, so a time of 2 fires
							// after 40 ticks; the explosion has zero power and is placed wherever
							// the mob is at that moment.
							Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable() {
								@Override
								public void run() {
									mob.getWorld().createExplosion(mob.getLocation(), 0.0F);
									mob.remove();
								}
							}, getConfig().getInt("time") * 20);
						} else if (action.equals(Action.RIGHT_CLICK_BLOCK)) {
							final Entity mob = p.getWorld().spawnEntity(p.getTargetBlock(null, 2).getLocation(), entity);
							Vector v = p.getLocation().getDirection().multiply(getConfig().getInt("power"));
							mob.setVelocity(v);
						} else {
							event.setCancelled(true);
						}
					}
				} else if (p.getItemInHand().getType().equals(m)) {
					p.sendMessage(ChatColor.RED + "You do not have permission to shoot this mob!");
					p.sendMessage(ChatColor.RED + "Use /mobcannon setmob to shoot another mob!");
				}
			} else {
				// Goes to the server log, not to the player, whenever the stored mob name is
				// outside the list.
				getServer().getLogger().log(Level.WARNING, "Specified Entity Type isnt supported by MobCannon v" + versionNumber);
			}
		}
	}

	@EventHandler
	public void PlayerLogin(PlayerLoginEvent event) {
		final Player p = event.getPlayer();
		// Only names with no entry are seeded, so a player's chosen mob survives relogging.
		if (getConfig().getString(p.getName()) == null) {
			getConfig().addDefault(p.getName(), "pig");
			saveConfig();
		}
	}

}
