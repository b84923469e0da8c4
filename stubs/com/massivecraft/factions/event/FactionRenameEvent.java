// Stand-in for Factions' FactionRenameEvent.
package com.massivecraft.factions.event;

public class FactionRenameEvent extends FactionEvent {}
