// Stand-in for the Bukkit API: only what the MobCannon plug-ins call, run by the stand-in server standin.Server.
package org.bukkit.entity;

public enum EntityType {
	CHICKEN, COW, CREEPER, ENDERMAN, GHAST, PIG, SHEEP, SILVERFISH, SKELETON, SLIME, SPIDER, WITCH, WOLF, ZOMBIE;

	/** The mob of that name in any case, or null for an unknown name or null. */
	public static EntityType fromName(String name) {
		for (EntityType type : values()) {
			if (type.name().equalsIgnoreCase(name)) {
				return type;
			}
		}
		return null;
	}
}
