// Stand-in for Factions' FPlayerLeaveEvent.
package com.massivecraft.factions.event;

public class FPlayerLeaveEvent extends FactionEvent {}
