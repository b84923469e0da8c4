// Stand-in for Factions' Faction.
package com.massivecraft.factions;

import java.util.*;
import java.util.stream.*;
import org.bukkit.entity.Player;

public class Faction {
	static final Faction WILDERNESS = new Faction("Wilderness");
	public String tag;

	public Faction(String tag) { this.tag = tag; }
	public String getTag() { return tag; }

	public List<FPlayer> getFPlayersWhereOnline(boolean online) {
		return FPlayers.getInstance().players.values().stream().filter(fp -> fp.getFaction() == this && (fp.getPlayer() != null) == online).collect(Collectors.toList());
	}

	public List<Player> getOnlinePlayers() {
		return getFPlayersWhereOnline(true).stream().map(FPlayer::getPlayer).collect(Collectors.toList());
	}
}
