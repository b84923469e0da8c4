// Stand-in for Factions' FPlayers.
package com.massivecraft.factions;

import java.util.*;
import org.bukkit.entity.Player;

public class FPlayers {
	public static FPlayers instance;
	public final Map<String, FPlayer> players = new LinkedHashMap<>();

	public static FPlayers getInstance() { return instance; }
	public FPlayer getByPlayer(Player player) { return players.computeIfAbsent(player.getName(), FPlayer::new); }
}
