// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public class ChatColor {
	/**
	 * Lower-case codes only, unlike Bukkit, which ignores case.
	 */
	public static String stripColor(String text) { return text.replaceAll("§[0-9a-fk-or]", ""); }
}
