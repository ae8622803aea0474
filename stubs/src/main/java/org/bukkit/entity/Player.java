// Stand-in for the Bukkit API: only what the MobCannon plug-ins call, run by the stand-in server standin.Server.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

/** A player at a fixed place, facing along z, in a world of air; permissions match in any case. */
public class Player extends Entity implements CommandSender {
	private final String name;
	private final Set<String> permissions = new HashSet<>();
	private ItemStack item = new ItemStack(Material.AIR);

	public Player(World world, String name, String... permissions) {
		super(world, new Location(0, 64, 0, 0, 0, 1), 0);
		this.name = name;
		for (String permission : permissions) {
			this.permissions.add(permission.toLowerCase());
		}
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission.toLowerCase());
	}

	@Override
	public void sendMessage(String message) {
		getWorld().out.println("to " + name + ": " + message);
	}

	public ItemStack getItemInHand() {
		return item;
	}

	public void setItemInHand(ItemStack item) {
		this.item = item;
	}

	/** With nothing but air in the way, the block that lies maxDistance ahead. */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		Location l = getLocation();
		return new Block(new Location(Math.floor(l.x + l.dx * maxDistance), Math.floor(l.y + l.dy * maxDistance),
				Math.floor(l.z + l.dz * maxDistance), 0, 0, 1));
	}
}
