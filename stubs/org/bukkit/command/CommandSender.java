// Stand-in for the server's Bukkit API.
package org.bukkit.command;

import java.util.*;

public class CommandSender {
	public final List<String> messages = new ArrayList<>();
	private final Set<String> permissions;

	public CommandSender(String... permissions) {
		this.permissions = Set.of(permissions);
	}

	public void sendMessage(String message) {
		messages.add(message);
	}

	/**
	 * No op or default permissions, unlike Bukkit.
	 */
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}
}
