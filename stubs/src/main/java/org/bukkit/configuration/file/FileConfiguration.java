/** Bukkit stand-in. */
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	private Object root;

	FileConfiguration(File file)
	{
		try (InputStream in = new FileInputStream(file))
		{
			root = new Yaml().load(in);
		}
		catch (IOException e)
		{
			// A missing file leaves it empty.
		}
	}

	public FileConfiguration options() { return this; }
	/**
	 * Ignores its argument and copies nothing, unlike Bukkit, which copies defaults into the
	 * configuration.
	 */
	public FileConfiguration copyDefaults(boolean copy) { return this; }

	private Object get(String path)
	{
		Object value = root;
		for (String key : path.split("\\.")) value = value instanceof Map<?, ?> map ? map.get(key) : null;
		return value;
	}

	public String getString(String path) { return Objects.toString(get(path), null); }
	public int getInt(String path) { return get(path) instanceof Number number ? number.intValue() : 0; }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
}
