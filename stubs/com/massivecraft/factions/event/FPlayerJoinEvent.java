// Stand-in for Factions' FPlayerJoinEvent.
package com.massivecraft.factions.event;

public class FPlayerJoinEvent extends FactionEvent {}
