// Stand-in for the Bukkit API: only what the MobCannon plug-ins call, run by the stand-in server standin.Server.
package org.bukkit.block;

import org.bukkit.Location;

public class Block {
	private final Location location;

	public Block(Location location) {
		this.location = location;
	}

	public Location getLocation() {
		return location;
	}
}
