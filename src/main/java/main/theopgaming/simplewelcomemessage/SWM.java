/*
 * Bukkit plugin that sets the broadcast join and quit messages and provides an /swm command with
 * reload and help subcommands. When enabled it registers itself as its own event listener and
 * makes sure a config file exists. Every join or quit reads its message template from the config,
 * replaces {player} with the player's name, and converts & colour codes. Because the handlers read
 * the config on each event, a reload takes effect at the next join or quit without a restart.
 */
package main.theopgaming.simplewelcomemessage;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class SWM extends JavaPlugin implements Listener {
	
	
    @Override
    public void onEnable() {
    	// Registering this same instance as the listener is what lets onJoin and onLeave receive
    	// events; without it neither handler runs.
    	getServer().getPluginManager().registerEvents(this, this);
    	// Merges the defaults bundled in the jar into the loaded config, then writes config.yml to
    	// disk only if that file does not exist yet.
    	getConfig().options().copyDefaults(true);
    	saveDefaultConfig();
    	System.out.println("[SimpleWelcomeMessage] SimpleWelcomeMessage by ExampleDev has been enabled.");
    	
    }
    @Override
    public void onDisable() {
    	System.out.println("[SimpleWelcomeMessage] SimpleWelcomeMessage by ExampleDev has been disabled.");
    }
    
	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
	Player player = event.getPlayer(); 
	String join_message = getConfig().getString("join_message");
	  String welcome_message = getConfig().getString("welcome_message");
	  String first_join_message = getConfig().getString("first_join_message");
	    
	  
	    join_message = join_message.replace("{player}", player.getName());
	    welcome_message = welcome_message.replace("{player}", player.getName());
	    first_join_message = first_join_message.replace("{player}", player.getName());
	    
	    // hasPlayedBefore is false only on a player's first join, which then gets the first-join
	    // broadcast instead of the normal one.
	    if(!player.hasPlayedBefore()) {
	    	event.setJoinMessage(ChatColor.translateAlternateColorCodes('&', first_join_message));
	    } else {
	    	event.setJoinMessage(ChatColor.translateAlternateColorCodes('&', join_message));
	    }
	    
	    // The private welcome goes only to returning players, never to first-time joiners.
	    if (player.hasPlayedBefore()) {
	    	player.sendMessage(ChatColor.translateAlternateColorCodes('&', welcome_message));
	    }
    }
		
		    
	
    @EventHandler
    public void onLeave(PlayerQuitEvent event) {
    	Player player = event.getPlayer(); 
    	String leave_message = getConfig().getString("leave_message");
  	    
  	  
  	  	leave_message = leave_message.replace("{player}", player.getName());
  	  	// Replaces the default quit broadcast for everyone on the server.
  	  	event.setQuitMessage(ChatColor.translateAlternateColorCodes('&', leave_message));
	  	
    }
    
    
    
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        // swm.use is checked before any subcommand, and reload and help each also need their own
        // permission; subcommand names are matched case-insensitively.
        if(cmd.getName().equalsIgnoreCase("swm")) { 
            if (!(sender.hasPermission("swm.use"))) {
            	String no_reload_permission = getConfig().getString("no_reload_permission");
        	    no_reload_permission = no_reload_permission.replace("{reload_permission}", "swm.reload");
            	sender.sendMessage(ChatColor.RED + "Insufficient Permission" + ChatColor.GOLD + " swm.use" + ChatColor.RED + "!");
            }else {
        	if(args.length == 0) {
        		sender.sendMessage(ChatColor.RED + "/swm <reload | help>");
        		return false;
        	}else if(args[0].equalsIgnoreCase("reload")) {
        		if (!(sender.hasPermission("swm.reload"))) {
        			String no_reload_permission = getConfig().getString("no_reload_permission");
        			no_reload_permission = no_reload_permission.replace("{reload_permission}", "swm.reload");
        			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', no_reload_permission));
        			return false;
        		}else {
        			// This rereads the file from disk.
        			reloadConfig();
        			sender.sendMessage(ChatColor.GREEN + "Config Reloaded!");
        			return false;
        		}
        	}else if (args[0].equalsIgnoreCase("help")) {
    			if (!(sender.hasPermission("swm.help"))) {
    				String no_help_permission = getConfig().getString("no_help_permission");
    				no_help_permission = no_help_permission.replace("{help_permission}", "swm.help");
    				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', no_help_permission));
    				return false;
    			}else {
    				sender.sendMessage(ChatColor.AQUA + "SimpleWelcomeMessage Help Page [1/1]:");
    				sender.sendMessage(ChatColor.GOLD + "/swm reload " + ChatColor.AQUA + "Reload the configuration file.");
    				sender.sendMessage(ChatColor.GOLD + "/swm help " + ChatColor.AQUA + "Display this page.");
    				return false;
    			}	
    		}else if (args.length > 0) {
    			sender.sendMessage(ChatColor.RED + "/swm <reload | help>");
    		}
            }

        }
        return false; 
    }
		
}
