/*
 * Bukkit listener that, on each player move, compares either the player's fall distance or Y
 * coordinate with one configured threshold and, when the check fires, teleports the player to a
 * fixed configured point in their current world and sends a coloured message. It also blanks the
 * death, join and quit messages when their config flags are false, and rewrites the chat format
 * from a config template. The mode numbers and the threshold are fixed once by the constructor.
 */
package ru.PelbeLor.SafeLobby;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class Handler implements Listener
{
	/**
	 * checkMode 0 tests fall distance and 1 tests height; heightCheckMode 0, 1 and 2 mean below,
	 * equal and above; value is the threshold in blocks for either check.
	 */
	private int checkMode, heightCheckMode, value;
	private FileConfiguration config;
	private String fallMsg;
	/**
	 * Split on ", ", so "0, 64, 0" becomes x, y and z; each part is parsed as a double again on
	 * every teleport.
	 */
	private String[] location;
	
	public Handler(int checkMode, int heightCheckMode, int value, FileConfiguration config)
	{
		this.checkMode = checkMode;
		this.heightCheckMode = heightCheckMode;
		this.value = value;
		this.config = config;
		// Turns & colour codes from the config into § so the client renders them.
		fallMsg = config.getString("General.FallMessage").replace("&", "§");
		location = config.getString("General.TeleportPoint").split(", ");
	}
    	
    @EventHandler
    public void SafeFall(PlayerMoveEvent e)
    {
    	Player p = e.getPlayer();
    	
    	if(checkMode == 0)
    	{
    		if(p.getFallDistance() > value)
			{
				// Clearing fall distance before teleporting keeps the fall from being counted as
				// damage; the 20 no-damage ticks give about one second of immunity at the normal
				// tick rate.
				p.setFallDistance(0);
				p.setNoDamageTicks(20);
				p.teleport(new Location(p.getWorld(), Double.parseDouble(location[0]), Double.parseDouble(location[1]), Double.parseDouble(location[2])));
				p.sendMessage(fallMsg);
			}
    		else return;
    	}
    	else if(checkMode == 1)
    	{
    		switch(heightCheckMode)
    		{
    		case 0:
	    		if(p.getLocation().getY() < value)
	        	{
	    			p.setFallDistance(0);
	    			p.setNoDamageTicks(20);
					p.teleport(new Location(p.getWorld(), Double.parseDouble(location[0]), Double.parseDouble(location[1]), Double.parseDouble(location[2])));
	        		p.sendMessage(fallMsg);
	        	}
	    		else return;
    		break;
    		case 1:
	    		// Compares a double Y with an int, so it fires only at exactly that Y, for example
	    		// 100.0 when value is 100.
	    		if(p.getLocation().getY() == value)
	        	{
	    			p.setFallDistance(0);
	    			p.setNoDamageTicks(20);
					p.teleport(new Location(p.getWorld(), Double.parseDouble(location[0]), Double.parseDouble(location[1]), Double.parseDouble(location[2])));
	        		p.sendMessage(fallMsg);
	        	}
	    		else return;
    		break;
    		case 2:
	    		// Unlike the other branches, fall distance is not reset here.
	    		if(p.getLocation().getY() > value)
	        	{
	    			p.setNoDamageTicks(20);
					p.teleport(new Location(p.getWorld(), Double.parseDouble(location[0]), Double.parseDouble(location[1]), Double.parseDouble(location[2])));
	        		p.sendMessage(fallMsg);
	        	}
	    		else return;
    		break;
    		}
    	}
    }
    
    @EventHandler
    public void DeathMsg(PlayerDeathEvent e)
    {
    	// An empty death message hides it when the flag is false.
    	if(!config.getBoolean("MsgManager.DeathMessage")) e.setDeathMessage("");
    	else return;  
    }
	    
	@EventHandler
	public void JoinMsg(PlayerJoinEvent e)
	{
		if(!config.getBoolean("MsgManager.JoinMessage")) e.setJoinMessage("");
		else return;
	}
	    	
	@EventHandler
	public void LeaveMsg(PlayerQuitEvent e)
	{
	   if(!config.getBoolean("MsgManager.QuitMessage")) e.setQuitMessage("");
	   else return;
	}
	    	
	@EventHandler
	public void ChatMsg(PlayerChatEvent e)
	{
		// Maps the placeholders to format specifiers, so "&7%nickname%: %message%" becomes
		// "§7%1$s: %2$s", with the player name as argument 1 and the message as argument 2.
		e.setFormat(config.getString("MsgManager.ChatFormat").replace("%nickname%", "%1$s").replace("%message%", "%2$s").replace("&", "§"));
	}
}
