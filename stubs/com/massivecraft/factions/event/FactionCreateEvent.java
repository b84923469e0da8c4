// Stand-in for Factions' FactionCreateEvent.
package com.massivecraft.factions.event;

public class FactionCreateEvent extends FactionEvent {}
