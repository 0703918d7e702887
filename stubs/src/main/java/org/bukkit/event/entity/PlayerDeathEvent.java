/** Bukkit stand-in. */
package org.bukkit.event.entity;

public class PlayerDeathEvent
{
	/**
	 * Only the message is kept; Bukkit's event also holds the player, drops and experience.
	 */
	public String message;

	public void setDeathMessage(String message) { this.message = message; }
}
