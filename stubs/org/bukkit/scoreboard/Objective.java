// Stand-in for Bukkit's Objective.
package org.bukkit.scoreboard;

import java.util.*;

public class Objective {
	final Scoreboard board;
	public String title;
	public final Map<String, Integer> scores = new LinkedHashMap<>();

	Objective(Scoreboard board) { this.board = board; }
	public void setDisplayName(String name) { title = name; }
	/**
	 * Slot ignored; always becomes the board's sidebar.
	 */
	public void setDisplaySlot(DisplaySlot slot) { board.sidebar = this; }
	public Score getScore(String entry) { return score -> scores.put(entry, score); }
}
