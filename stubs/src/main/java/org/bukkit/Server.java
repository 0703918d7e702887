/** Stand-in for a Minecraft server and its plug-in manager. */
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();

	public Server(File jar, File plugins) throws Exception
	{
		var loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader());
		Map<String, String> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		var plugin = (JavaPlugin) loader.loadClass(description.get("main")).getDeclaredConstructor().newInstance();
		plugin.server = this;
		plugin.dataFolder = new File(plugins, description.get("name"));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception
	{
		var server = new Server(new File(args[0]), new File("plugins"));
		var in = new Scanner(System.in);
		while (in.hasNextLine()) server.handle(in.nextLine());
	}

	/**
	 * Returns the server itself, unlike Bukkit, whose getPluginManager returns a separate
	 * PluginManager.
	 */
	public Server getPluginManager() { return this; }
	/**
	 * The plugin argument is ignored here; Bukkit ties each registered listener to its plugin.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	private <T> T call(T event) throws Exception
	{
		// Handlers run in listener order and then in getMethods order, with none of the priority
		// sorting Bukkit does.
		for (var listener : listeners)
			for (var method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
		return event;
	}

	public void handle(String line) throws Exception
	{
		var words = line.split(" ", 3);
		var name = words[1];
		var player = players.computeIfAbsent(name, Player::new);
		switch (words[0])
		{
		case "join" -> show(call(new PlayerJoinEvent()).message, name + " joined the game");
		case "quit" -> show(call(new PlayerQuitEvent()).message, name + " left the game");
		case "death" -> show(call(new PlayerDeathEvent()).message, name + " died");
		case "chat" -> System.out.printf(call(new PlayerChatEvent()).format + "%n", name, words[2]);
		case "move" ->
		{
			var from = player.getLocation();
			double y = Double.parseDouble(words[2]);
			// A drop adds to the fall; any other step lands.
			if (y >= from.y() && player.getFallDistance() > 3) System.out.println(name + " takes fall damage");
			player.setFallDistance(y < from.y() ? player.getFallDistance() + (float) (from.y() - y) : 0);
			player.location = new Location(from.world(), from.x(), y, from.z());
			call(new PlayerMoveEvent(player));
		}
		}
	}

	private static void show(String set, String usual) { if (!"".equals(set)) System.out.println(set == null ? usual : set); }
}
