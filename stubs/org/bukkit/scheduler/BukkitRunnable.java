// Stand-in for Bukkit's BukkitRunnable.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	public long due, period;

	public void runTaskLater(JavaPlugin plugin, long delay) { runTaskTimer(plugin, delay, 0); }

	/**
	 * No task handle or cancel, unlike Bukkit.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		due = plugin.getServer().tick + delay;
		this.period = period;
		plugin.getServer().tasks.add(this);
	}
}
