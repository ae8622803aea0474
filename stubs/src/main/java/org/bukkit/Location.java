// Stand-in for the Bukkit API: only what the MobCannon plug-ins call, run by the stand-in server standin.Server.
package org.bukkit;

import org.bukkit.util.Vector;

/** A place in the stand-in world, and the unit vector of the way it faces. */
public class Location {
	public final double x, y, z, dx, dy, dz;

	public Location(double x, double y, double z, double dx, double dy, double dz) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.dx = dx;
		this.dy = dy;
		this.dz = dz;
	}

	public Vector getDirection() {
		return new Vector(dx, dy, dz);
	}

	@Override
	public String toString() {
		return x + "," + y + "," + z;
	}
}
