// Stand-in for the server's Bukkit API.
package org.bukkit;

import java.util.regex.Pattern;

public class ChatColor {
	public static final String AQUA = "\u00a7b", GOLD = "\u00a76", GREEN = "\u00a7a", RED = "\u00a7c";

	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		// Uppercase codes stay untranslated, unlike Bukkit's.
		return textToTranslate.replaceAll(Pattern.quote("" + altColorChar) + "(?=[0-9a-fk-or])", "\u00a7");
	}
}
