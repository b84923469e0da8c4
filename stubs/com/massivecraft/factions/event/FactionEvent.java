// Stand-in for Factions' events' base.
package com.massivecraft.factions.event;

import com.massivecraft.factions.*;

public class FactionEvent {
	public FPlayer fPlayer;

	public FPlayer getFPlayer() { return fPlayer; }
	/**
	 * Read live from the player; Factions events store their faction.
	 */
	public Faction getFaction() { return fPlayer.getFaction(); }
}
