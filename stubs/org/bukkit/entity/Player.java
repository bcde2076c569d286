// Stand-in for the server's Bukkit API.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final String name;
	private final boolean playedBefore;

	public Player(String name, boolean playedBefore) {
		this.name = name;
		this.playedBefore = playedBefore;
	}

	public String getName() {
		return name;
	}

	/**
	 * Fixed at construction, not read from saved data.
	 */
	public boolean hasPlayedBefore() {
		return playedBefore;
	}
}
