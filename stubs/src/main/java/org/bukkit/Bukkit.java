// Stand-in for the Bukkit API: only what the MobCannon plug-ins call, run by the stand-in server standin.Server.
package org.bukkit;

import standin.Server;

public final class Bukkit {
	private Bukkit() {
	}

	/** The stand-in server schedules tasks itself. */
	public static Server getScheduler() {
		return Server.current;
	}
}
