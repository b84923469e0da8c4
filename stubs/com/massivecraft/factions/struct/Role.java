// Stand-in for Factions' Role.
package com.massivecraft.factions.struct;

public enum Role { ADMIN, MODERATOR, NORMAL }
