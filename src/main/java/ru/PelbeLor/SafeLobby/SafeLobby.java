/*
 * Plugin entry point that, when enabled, makes sure config.yml exists and loads it. It turns the
 * text modes into the integers that Handler expects and then registers one Handler with them.
 * Handler's mode numbers only make sense after CheckMode has run.
 */
package ru.PelbeLor.SafeLobby;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class SafeLobby extends JavaPlugin
{
	private int checkMode, heightCheckMode, value;
	private FileConfiguration config;
	
	public void onEnable()
	{
		File file = new File(getDataFolder() + File.separator + "config.yml");
		// Writes the bundled defaults when the file is missing, so that loadConfiguration reads a
		// real file.
		if(!file.exists())
		{
			getConfig().options().copyDefaults(true);
			this.saveDefaultConfig();
		}
		config = YamlConfiguration.loadConfiguration(file);
		CheckMode();
		getServer().getPluginManager().registerEvents(new Handler(checkMode, heightCheckMode, value, config), this);    
		getLogger().info("Plugin enabled!");
	}
	
	/**
	 * If General.CheckMode matches neither name, all three ints keep their default of 0, which
	 * Handler treats as fall-distance mode with threshold 0.
	 */
	private void CheckMode()
	{
		if(config.getString("General.CheckMode").equals("FALL_DISTANCE"))
		{
			checkMode = 0;
			getLogger().info("CheckMode: FALL_DISTANCE");
			value = config.getInt("Modes.FallDistance.MaxDistance");
			getLogger().info("Value: " + value);
		}
		else if(config.getString("General.CheckMode").equals("HEIGHT_CHECK"))
		{
			checkMode = 1;
			getLogger().info("CheckMode: HEIGHT_CHECK");
			// An unrecognised Mode leaves heightCheckMode at 0, which is the BELOW behaviour.
			if(config.getString("Modes.HeightCheck.Mode").equals("BELOW")) heightCheckMode = 0;
			else if(config.getString("Modes.HeightCheck.Mode").equals("EQUAL")) heightCheckMode = 1;
			else if(config.getString("Modes.HeightCheck.Mode").equals("ABOVE")) heightCheckMode = 2;
			value = config.getInt("Modes.HeightCheck.HeightValue");
		}
	}
}
