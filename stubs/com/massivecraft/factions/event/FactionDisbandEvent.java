// Stand-in for Factions' FactionDisbandEvent.
package com.massivecraft.factions.event;

public class FactionDisbandEvent extends FactionEvent {}
