// Stand-in for the Bukkit API: only what the MobCannon plug-ins call, run by the stand-in server standin.Server.
package org.bukkit;

public enum ChatColor {
	BLUE('9'), AQUA('b'), RED('c'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
