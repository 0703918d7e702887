/** Bukkit stand-in. */
package org.bukkit.configuration.file;

import java.io.File;

public class YamlConfiguration
{
	/**
	 * Returns a plain FileConfiguration, where Bukkit returns a YamlConfiguration.
	 */
	public static FileConfiguration loadConfiguration(File file) { return new FileConfiguration(file); }
}
