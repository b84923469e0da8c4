// Stand-in for Bukkit's Scoreboard.
package org.bukkit.scoreboard;

import java.util.*;
import java.util.stream.*;

public class Scoreboard {
	final Map<String, Objective> objectives = new HashMap<>();
	public Objective sidebar;

	public Objective getObjective(String name) { return objectives.get(name); }

	/**
	 * Reuses a taken name; Bukkit throws.
	 */
	public Objective registerNewObjective(String name, String criteria) { return objectives.computeIfAbsent(name, n -> new Objective(this)); }
	/**
	 * Always null, unlike Bukkit.
	 */
	public Team getTeam(String name) { return null; }
	public Team registerNewTeam(String name) { return new Team(); }

	public Set<String> getEntries() { return objectives.values().stream().flatMap(o -> o.scores.keySet().stream()).collect(Collectors.toSet()); }
	public void resetScores(String entry) { objectives.values().forEach(o -> o.scores.remove(entry)); }
}
