/** Bukkit stand-in. */
package org.bukkit.event.player;

public class PlayerJoinEvent
{
	/**
	 * Starts null here, whereas Bukkit's event starts with the server's join message.
	 */
	public String message;

	public void setJoinMessage(String message) { this.message = message; }
}
