// Stand-in for the server's Bukkit API, and the start.
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final List<Listener> listeners = new ArrayList<>();
	private final Set<String> joined = new HashSet<>();
	private JavaPlugin plugin;

	/**
	 * Returns the server itself, where Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * The plugin argument is ignored here; Bukkit throws if that plugin is not enabled.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/**
	 * Handlers run in registration order, ignoring priority, and only public methods are found,
	 * unlike Bukkit.
	 */
	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners)
			for (Method method : listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
					method.invoke(listener, event);
	}

	public void load(File plugins) throws Exception {
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml")));
		plugin = (JavaPlugin) Class.forName(description.getString("main")).getConstructor().newInstance();
		plugin.init(this, new File(plugins, description.getString("name")));
		plugin.onEnable();
	}

	public void console(CommandSender sender, String line) throws Exception {
		String[] words = line.trim().split("\\s+");
		if (words.length == 2 && words[0].equals("join")) {
			Player player = new Player(words[1], !joined.add(words[1]));
			PlayerJoinEvent event = new PlayerJoinEvent(player);
			callEvent(event);
			sender.sendMessage(event.getJoinMessage());
			player.messages.forEach(sender::sendMessage);
		} else if (words.length == 2 && words[0].equals("quit")) {
			PlayerQuitEvent event = new PlayerQuitEvent(new Player(words[1], true));
			callEvent(event);
			sender.sendMessage(event.getQuitMessage());
		} else
			plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.load(new File("plugins"));
		CommandSender console = new CommandSender("swm.use", "swm.reload", "swm.help");
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.console(console, in.nextLine());
			console.messages.forEach(System.out::println);
			console.messages.clear();
		}
		server.plugin.onDisable();
	}
}
