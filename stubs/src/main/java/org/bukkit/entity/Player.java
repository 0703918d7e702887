/** Bukkit stand-in: a player who sees what is printed. */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public class Player
{
	private final String name;
	public Location location = new Location(new World(), 0, 64, 0);
	private float fallDistance;

	public Player(String name) { this.name = name; }
	public float getFallDistance() { return fallDistance; }
	public void setFallDistance(float fallDistance) { this.fallDistance = fallDistance; }
	/**
	 * Does nothing here; in Bukkit it sets how long the player is immune to damage.
	 */
	public void setNoDamageTicks(int ticks) { }
	public Location getLocation() { return location; }
	public World getWorld() { return location.world(); }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

	public boolean teleport(Location to)
	{
		location = to;
		System.out.println(name + " teleported to " + to.x() + ", " + to.y() + ", " + to.z());
		return true;
	}
}
