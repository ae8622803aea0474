// Stand-in for the Bukkit API: only what the MobCannon plug-ins call, run by the stand-in server standin.Server.
package org.bukkit;

import java.io.PrintStream;

import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;

/** The stand-in world: each change is printed on a line of its own. */
public class World {
	public final PrintStream out;
	private int entities;

	public World(PrintStream out) {
		this.out = out;
	}

	public Entity spawnEntity(Location location, EntityType type) {
		Entity entity = new Entity(this, location, ++entities);
		out.println("spawned " + type + " #" + entities + " at " + location);
		return entity;
	}

	public void createExplosion(Location location, float power) {
		out.println("explosion at " + location + " power " + power);
	}
}
