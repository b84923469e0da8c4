/*
 * Starts the stubbed server with given players online, feeds it console commands and compares the
 * joined output of its show commands with the expected sidebar text.
 */
package me.TelteTec.Scoreboard;

import static org.junit.Assert.assertEquals;

import org.bukkit.Server;
import org.junit.Test;

public class MainTest {
	/**
	 * A show line is the name, ": ", the title and a newline, then each entry as two spaces, key,
	 * a space and the score, so this holds the title line plus the colour prefix of the first
	 * entry, and "Ann" + WILD + "Ann 0\n" is a one-entry sidebar.
	 */
	static final String WILD = ": §d§l< §b§lWilderness §d§l>\n  §b";

	/**
	 * Splits online names and commands on single spaces and semicolons; only show and unknown
	 * commands return text, others add nothing.
	 */
	static String run(String online, String commands) throws Exception {
		Server server = Server.start(online.split(" "));
		String out = "";
		for(String command : commands.split(";")) out += server.command(command.split(" "));
		return out;
	}

	@Test
	public void startRebuildAndKoth() throws Exception {
		assertEquals("Ann" + WILD + "Ann 0\nAnn" + WILD + "Ann 7\nAnn:\nAnn" + WILD + "Ann 7\n",
				run("Ann", "tick 2;show Ann;power Ann 7.9;tick 2400;show Ann;koth start;create Ann Red;quit Ann;join Ann;disband Ann;tick 1200;show Ann;koth end;tick 2;show Ann"));
	}

	@Test
	public void factionSidebarFollowsChanges() throws Exception {
		String ann = ":  §d§l<§b§l Red §d§l> \n  §b✰✰Ann 10\n", red = "Bo" + ann + "  §b✰Cyrillovichsk 0\n  §bBo 0\n";
		assertEquals("Ann" + ann + red + red.replace("  §b✰✰Ann 10\n", "") + "  §c✰✰Ann 10\n" + red + red.replace("Red", "Blue") + "Bo" + WILD + "Bo 0\nAnn" + WILD + "Ann 9\n",
				run("Ann Bo Cyrillovichsky", "tick 2;create Ann Red;power Ann 9.6;tick 2;show Ann;enter Bo Ann NORMAL;enter Cyrillovichsky Ann MODERATOR;tick 2;show Bo;"
						+ "quit Ann;tick 2;show Bo;join Ann;tick 2;show Bo;rename Ann Blue;tick 2;show Bo;leave Bo;tick 2;show Bo;disband Ann;tick 2;show Ann"));
	}
}
