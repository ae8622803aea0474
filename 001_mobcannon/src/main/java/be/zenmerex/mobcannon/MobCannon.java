/*
 * Turns a configured held item into a launcher that spawns a mob where the player looks and throws
 * it along their view. Each player's mob is kept in the plugin config under their name, set by the
 * command executor and defaulted to pig here at enable and at login. The click handler reads the
 * item, power and time keys on every click, so a config reload takes effect on the next shot.
 */
package be.zenmerex.mobcannon;

import org.bukkit.Bukkit;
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
	JavaPlugin plugin = this;

	@Override
	public void onEnable() {
		getCommand("mobcannon").setExecutor(new MobCannonExecutor(plugin));
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(this, plugin);
		Player[] players = getServer().getOnlinePlayers();
		// Counts from 1 and indexes with i-1, so each online player is visited once; a missing
		// entry returns null, which fails the instanceof test.
		for(int i = 1; i <= players.length; i++){
			if(!(getConfig().getString(players[i-1].getName()) instanceof String)){
				getConfig().addDefault(players[i-1].getName(), "pig");
				saveConfig();
			}
		}
	}

	@EventHandler
	public void RightClick(PlayerInteractEvent event){
		final Action action = event.getAction();
		Player p = event.getPlayer();
		Material m = Material.getMaterial(getConfig().getString("item").toUpperCase());
		// A player with no entry falls back to pig.
		final EntityType entity = EntityType.fromName(getConfig().getString(p.getName(), "pig").toUpperCase());
		if(p.hasPermission("mobcannon.use") && p.getItemInHand().getType().equals(m)){
			if(action.equals(Action.RIGHT_CLICK_AIR)){
				final Entity mob = p.getWorld().spawnEntity(p.getTargetBlock(null, 2).getLocation(), entity);
				// The look direction is a unit vector, so power 3 gives a launch speed of 3.
				Vector v = p.getLocation().getDirection().multiply(getConfig().getInt("power"));
				mob.setVelocity(v);
				// Remove the mob with a harmless explosion after the configured number of seconds
				Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new Runnable(){
					// Runs on the server thread after time * 20 ticks, so time 3 gives a delay of
					// 60 ticks.
					public void run(){
						mob.getWorld().createExplosion(mob.getLocation(), 0);
						mob.remove();
					}
				}, getConfig().getInt("time") * 20);
			} else if(action.equals(Action.RIGHT_CLICK_BLOCK)){
				Entity mob = p.getWorld().spawnEntity(p.getTargetBlock(null, 2).getLocation(), entity);
				Vector v = p.getLocation().getDirection().multiply(getConfig().getInt("power"));
				mob.setVelocity(v);
			} else {
				// Left clicks and physical actions made while holding the item are cancelled.
				event.setCancelled(true);
			}
		}
	}

	@EventHandler
	public void PlayerLogin(PlayerLoginEvent event){
		Player p = event.getPlayer();
		if(p.hasPermission("mobcannon.use") && getConfig().getString(p.getName()) == null){
			getConfig().addDefault(p.getName(), "pig");
			saveConfig();
		}
	}

}
