/*
 * Bukkit plugin that shows each online player a sidebar listing their faction's members, marked by
 * rank and scored by rounded power, or a single Wilderness line when they have no faction. Player
 * join and quit, faction changes, KOTH end and a repeating timer all call createScoreboard, which
 * defers the build by two ticks and gives the player a brand-new scoreboard. The shared koth flag,
 * set by KothStartEvent and cleared by KothEndEvent, stops these builds while a KOTH runs, and
 * players are shown the server's main scoreboard instead.
 */
package me.TelteTec.Scoreboard;

import com.massivecraft.factions.FPlayer;
import com.massivecraft.factions.FPlayers;
import com.massivecraft.factions.event.FPlayerJoinEvent;
import com.massivecraft.factions.event.FPlayerLeaveEvent;
import com.massivecraft.factions.event.FactionCreateEvent;
import com.massivecraft.factions.event.FactionDisbandEvent;
import com.massivecraft.factions.event.FactionRenameEvent;
import com.massivecraft.factions.struct.Role;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import subside.plugins.koth.events.KothEndEvent;
import subside.plugins.koth.events.KothStartEvent;

public class Main extends JavaPlugin implements Listener {
	
	/**
	 * Read inside each deferred build task rather than when it is queued, so a build queued just
	 * before a KOTH starts still does nothing.
	 */
	boolean koth = false;
	
    public void onEnable() {
    	getServer().getPluginManager().registerEvents(this, this);
    	for(final Player p : Bukkit.getServer().getOnlinePlayers()) {
    			createScoreboard(p);
    			System.out.println("Starting ArgentaScoreboard V - 0.0.1, @//:SCOREBOARD Online@");
    			saveDefaultConfig();
    	}
    	// Runs first after 2400 ticks and then every 1200 ticks, which is two minutes and then
    	// every minute at the nominal 20 ticks per second.
    	new BukkitRunnable() {
			public void run() {
				if(!koth) {
		    	for(final Player p : Bukkit.getServer().getOnlinePlayers()) {
    				createScoreboard(p);
		    	}
			}
		}
    	}.runTaskTimer(this, 2400, 1200);
    }
    
    /**
     * An empty action matches neither "join" nor "leave", so no duplicate entries are removed.
     */
    void createScoreboard(Player p) {
    	createScoreboard(p, "");
    }

	void createScoreboard(final Player p, final String action) {
		new BukkitRunnable() {
			public void run() {
				if(koth) {
					return;
				}
				// Each build starts from a new empty scoreboard, so nothing from the player's
				// previous sidebar carries over.
				final Scoreboard sb = getServer().getScoreboardManager().getNewScoreboard();
				Team team = sb.getTeam(p.getName()) == null ? sb.registerNewTeam(p.getName()) : sb.getTeam(p.getName());
				team.addPlayer(p);
				
				for(final String entry : sb.getEntries()) {
					sb.resetScores(entry);
				}
				
				final FPlayer fp = FPlayers.getInstance().getByPlayer(p);
				Objective obj = sb.getObjective(fp.getFaction().getTag()) == null ? sb.registerNewObjective(fp.getFaction().getTag(), "dummy") : fp.hasFaction() ? sb.getObjective(fp.getFaction().getTag()) : sb.getObjective("wild") == null ? sb.registerNewObjective("wild", "dummy") : sb.getObjective("wild");
				
				// Six passes fill the list: online admins, moderators and normal members in aqua
				// (§b), then offline ones in red (§c). Each pass adds only while fewer than 15
				// entries exist, so online and higher-ranked members claim the slots first. Stars
				// mark rank, and names are cut so that stars plus name stay within 14 characters.
				// For example, a 16-character name becomes its first 12 characters after "✰✰".
				// Power is rounded, so 7.6 scores 8.
				if(fp.hasFaction()) {
					obj.setDisplayName(" §d§l<§b§l " + fp.getFaction().getTag() + " §d§l> ");
					for(FPlayer pl : fp.getFaction().getFPlayersWhereOnline(true)) {
						if(pl.getRole().equals(Role.ADMIN) && sb.getEntries().size() < 15) {
							obj.getScore("§b✰✰" + (pl.getName().length() > 12 ? pl.getName().substring(0, 12) : pl.getName())).setScore((int) Math.round(pl.getPower()));
						}
					}
					for(FPlayer pl : fp.getFaction().getFPlayersWhereOnline(true)) {
						if(pl.getRole().equals(Role.MODERATOR) && sb.getEntries().size() < 15) {
							obj.getScore("§b✰" + (pl.getName().length() > 13 ? pl.getName().substring(0, 13) : pl.getName())).setScore((int) Math.round(pl.getPower()));
						}
					}
					for(FPlayer pl : fp.getFaction().getFPlayersWhereOnline(true)) {
						if(pl.getRole().equals(Role.NORMAL) && sb.getEntries().size() < 15) {
							obj.getScore("§b" + (pl.getName().length() > 14 ? pl.getName().substring(0, 14) : pl.getName())).setScore((int) Math.round(pl.getPower()));
						}
					}
					for(FPlayer pl : fp.getFaction().getFPlayersWhereOnline(false)) {
						if(pl.getRole().equals(Role.ADMIN) && sb.getEntries().size() < 15) {
							obj.getScore("§c✰✰" + (pl.getName().length() > 12 ? pl.getName().substring(0, 12) : pl.getName())).setScore((int) Math.round(pl.getPower()));
						}
					}
					for(FPlayer pl : fp.getFaction().getFPlayersWhereOnline(false)) {
						if(pl.getRole().equals(Role.MODERATOR) && sb.getEntries().size() < 15) {
							obj.getScore("§c✰" + (pl.getName().length() > 13 ? pl.getName().substring(0, 13) : pl.getName())).setScore((int) Math.round(pl.getPower()));
						}
					}
					for(FPlayer pl : fp.getFaction().getFPlayersWhereOnline(false)) {
						if(pl.getRole().equals(Role.NORMAL) && sb.getEntries().size() < 15) {
							obj.getScore("§c" + (pl.getName().length() > 14 ? pl.getName().substring(0, 14) : pl.getName())).setScore((int) Math.round(pl.getPower()));
						}
					}
				}
				else {
					obj.setDisplayName("§d§l< §b§lWilderness §d§l>");
					// The cast truncates power instead of rounding it, so 7.9 scores 7 here.
					obj.getScore("§b" + (p.getName().length() > 14 ? p.getName().substring(0, 14) : p.getName())).setScore((int) fp.getPower());
				}
				// Drop the duplicate entry of a player listed both online and offline
				if(action.equals("join")) {
					for(String st : sb.getEntries()) {
						String name = ChatColor.stripColor(st);
						if(sb.getEntries().contains("§b" + name) && sb.getEntries().contains("§c" + name)) {
							sb.resetScores("§c" + name);
						}
					}
				}
				else if(action.equals("leave")) {
					for(String st : sb.getEntries()) {
						String name = ChatColor.stripColor(st);
						if(sb.getEntries().contains("§b" + name) && sb.getEntries().contains("§c" + name)) {
							sb.resetScores("§b" + name);
						}
					}
				}
				obj.setDisplaySlot(DisplaySlot.SIDEBAR);
				p.setScoreboard(sb);
			}
		}.runTaskLater(this, 2);
	}
	
	@EventHandler
	public void join(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// While a KOTH runs, a joining player gets the main scoreboard instead of a faction
		// sidebar.
		if(koth) {
			p.setScoreboard(getServer().getScoreboardManager().getMainScoreboard());
		}
		else {
			createScoreboard(p);
		}
		// The joining player is in this loop too, so their sidebar is queued twice: once with no
		// action and once with "join".
		if(FPlayers.getInstance().getByPlayer(p).hasFaction()) {
			for(Player pl : FPlayers.getInstance().getByPlayer(p).getFaction().getOnlinePlayers()) {
				createScoreboard(pl, "join");
			}
			return;
		}
	}
	
	@EventHandler
	public void leave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// Every online faction member's sidebar is rebuilt with "leave", so an entry shown in both
		// colors keeps only its red one.
		if(FPlayers.getInstance().getByPlayer(p).hasFaction()) {
			for(Player pl : FPlayers.getInstance().getByPlayer(p).getFaction().getOnlinePlayers()) {
				createScoreboard(pl, "leave");
			}
			return;
		}
	}
	
	@EventHandler
	public void facCreate(FactionCreateEvent e) {
		createScoreboard(e.getFPlayer().getPlayer());
	}
	
	@EventHandler
	public void facDisband(FactionDisbandEvent e) {
		// Disband, rename, join and leave events below all rebuild only for members that the
		// faction reports as online.
		for(FPlayer fp : e.getFaction().getFPlayersWhereOnline(true)) {
			createScoreboard(fp.getPlayer());
		}
	}
	
	@EventHandler
	public void facRename(FactionRenameEvent e) {
		for(FPlayer fp : e.getFaction().getFPlayersWhereOnline(true)) {
			createScoreboard(fp.getPlayer());
		}
	}
	
	@EventHandler
	public void facJoin(FPlayerJoinEvent e) {
		for(FPlayer fp : e.getFaction().getFPlayersWhereOnline(true)) {
			createScoreboard(fp.getPlayer());
		}
	}
	
	@EventHandler
	public void facLeave(FPlayerLeaveEvent e) {
		for(FPlayer fp : e.getFaction().getFPlayersWhereOnline(true)) {
			createScoreboard(fp.getPlayer());
		}
	}
	
	@EventHandler
	public void start(KothStartEvent e) {
		// Existing sidebars are replaced at once, and koth makes any builds queued earlier return
		// without effect.
		koth = true;
		for(Player p : Bukkit.getServer().getOnlinePlayers()) {
			p.setScoreboard(getServer().getScoreboardManager().getMainScoreboard());
		}
	}
	
	@EventHandler
	public void end(KothEndEvent e) {
		koth = false;
		// Every online player is rebuilt with no action, so no duplicate entries are removed here.
		for(Player p : Bukkit.getServer().getOnlinePlayers()) {
			createScoreboard(p);
		}
	}
}
