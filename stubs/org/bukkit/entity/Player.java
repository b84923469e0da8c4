// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.scoreboard.Scoreboard;

public class Player {
	final String name;
	public Scoreboard scoreboard = Bukkit.getServer().getMainScoreboard();

	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	public void setScoreboard(Scoreboard board) { scoreboard = board; }
}
