/** Bukkit stand-in. */
package org.bukkit.event.player;

public class PlayerQuitEvent
{
	/**
	 * Starts null here, whereas Bukkit's event starts with the server's quit message.
	 */
	public String message;

	public void setQuitMessage(String message) { this.message = message; }
}
