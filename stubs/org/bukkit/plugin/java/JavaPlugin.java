// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import org.bukkit.*;

public abstract class JavaPlugin {
	public Server getServer() { return Bukkit.getServer(); }
	public void onEnable() {}

	public void saveDefaultConfig() {
		// Only checks that config.yml is bundled; Bukkit also copies it to the data folder.
		if(getClass().getResource("/config.yml") == null) throw new IllegalArgumentException("config.yml is missing");
	}
}
