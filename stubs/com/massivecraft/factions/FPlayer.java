// Stand-in for Factions' FPlayer.
package com.massivecraft.factions;

import com.massivecraft.factions.struct.Role;
import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class FPlayer {
	final String name;
	public Faction faction;
	public Role role;
	public double power;

	FPlayer(String name) { this.name = name; }
	public Player getPlayer() { return Bukkit.getServer().getPlayer(name); }
	public String getName() { return name; }
	public Faction getFaction() { return faction == null ? Faction.WILDERNESS : faction; }
	public boolean hasFaction() { return faction != null; }
	public Role getRole() { return role; }
	/**
	 * Returns the field exactly as set; real Factions keeps power within configured limits and
	 * lets it change over time.
	 */
	public double getPower() { return power; }
}
