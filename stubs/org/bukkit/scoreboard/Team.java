// Stand-in for Bukkit's Team; no client here shows teams.
package org.bukkit.scoreboard;

import org.bukkit.entity.Player;

public class Team {
	public void addPlayer(Player player) {}
}
