// Stand-in for the Bukkit API: only what the MobCannon plug-ins call, run by the stand-in server standin.Server.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

/** A thing in the stand-in world; it stays where it spawned and prints what is done to it. */
public class Entity {
	private final World world;
	private final Location location;
	private final int number;

	public Entity(World world, Location location, int number) {
		this.world = world;
		this.location = location;
		this.number = number;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}

	public void setVelocity(Vector velocity) {
		world.out.println("velocity of #" + number + ": " + velocity);
	}

	public void remove() {
		world.out.println("removed #" + number);
	}
}
