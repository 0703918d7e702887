/** Bukkit stand-in. */
package org.bukkit;

/**
 * Immutable and without yaw or pitch, unlike Bukkit's mutable Location.
 */
public record Location(World world, double x, double y, double z)
{
	public double getY() { return y; }
}
