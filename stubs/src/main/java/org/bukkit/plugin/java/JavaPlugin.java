/** Bukkit stand-in. */
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.*;

public class JavaPlugin
{
	public Server server;
	public File dataFolder;

	public void onEnable() { }
	public File getDataFolder() { return dataFolder; }
	public Server getServer() { return server; }
	public Logger getLogger() { return Logger.getGlobal(); }
	/**
	 * Rereads the file on each call, unlike Bukkit, which loads it once and caches it.
	 */
	public FileConfiguration getConfig() { return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml")); }

	public void saveDefaultConfig()
	{
		try (InputStream in = getClass().getResourceAsStream("/config.yml"))
		{
			Files.copy(in, Files.createDirectories(dataFolder.toPath()).resolve("config.yml"));
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}
}
