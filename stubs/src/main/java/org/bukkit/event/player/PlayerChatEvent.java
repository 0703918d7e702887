/** Bukkit stand-in. */
package org.bukkit.event.player;

public class PlayerChatEvent
{
	public String format = "<%1$s> %2$s";

	/**
	 * Stores any format; Bukkit tests it with String.format and throws if invalid.
	 */
	public void setFormat(String format) { this.format = format; }
}
