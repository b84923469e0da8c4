// Stand-in for Bukkit's Team; it keeps no one, as no client here shows teams.
package org.bukkit.scoreboard;

import org.bukkit.entity.Player;

public class Team {
	public void addPlayer(Player player) {}
}
