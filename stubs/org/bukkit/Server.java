// Stand-in for the Bukkit server, with a console.
package org.bukkit;

import com.massivecraft.factions.*;
import com.massivecraft.factions.event.*;
import com.massivecraft.factions.struct.Role;
import java.lang.reflect.*;
import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.*;
import subside.plugins.koth.events.*;

public class Server {
	final Map<String, Player> online = new LinkedHashMap<>();
	final List<Listener> listeners = new ArrayList<>();
	final Scoreboard main = new Scoreboard();
	public final List<BukkitRunnable> tasks = new ArrayList<>();
	public long tick;

	public static Server start(String... online) throws Exception {
		Server server = Bukkit.server = new Server();
		FPlayers.instance = new FPlayers();
		for(String name : online) server.online.put(name, new Player(name));
		Properties yml = new Properties(); // plugin.yml's "key: value" lines
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		((JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance()).onEnable();
		return server;
	}

	public static void main(String[] args) throws Exception {
		Server server = start(args);
		for(Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
			try { System.out.print(server.command(in.nextLine().trim().split(" +"))); } catch(Exception e) { System.out.println(e); }
		}
	}

	public Server getPluginManager() { return this; }
	public Server getScoreboardManager() { return this; }
	public Collection<Player> getOnlinePlayers() { return online.values(); }
	public Player getPlayer(String name) { return online.get(name); }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

	public void callEvent(Object event) throws Exception {
		for(Listener listener : listeners) {
			for(Method method : listener.getClass().getMethods()) {
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
			}
		}
	}

	public Scoreboard getMainScoreboard() { return main; }
	public Scoreboard getNewScoreboard() { return new Scoreboard(); }
	FPlayer fp(String name) { return FPlayers.getInstance().getByPlayer(new Player(name)); }

	void call(FactionEvent event, String name) throws Exception { event.fPlayer = fp(name); callEvent(event); }

	/**
	 * Console commands: koth is matched on both words, every other command on its first word.
	 * Faction commands set state directly; create and leave fire their event before the change,
	 * enter and rename after it, and disband fires its event and then clears each member of that
	 * faction.
	 */
	public String command(String... w) throws Exception {
		switch(w[0].equals("koth") ? String.join(" ", w) : w[0]) {
			case "join": online.put(w[1], new Player(w[1])); callEvent(new PlayerJoinEvent(online.get(w[1]))); break;
			case "quit": callEvent(new PlayerQuitEvent(online.get(w[1]))); online.remove(w[1]); break;
			case "power": fp(w[1]).power = Double.parseDouble(w[2]); break;
			case "create": call(new FactionCreateEvent(), w[1]); fp(w[1]).faction = new Faction(w[2]); fp(w[1]).role = Role.ADMIN; break;
			case "enter": fp(w[1]).faction = fp(w[2]).faction; fp(w[1]).role = Role.valueOf(w[3]); call(new FPlayerJoinEvent(), w[1]); break;
			case "leave": call(new FPlayerLeaveEvent(), w[1]); fp(w[1]).faction = null; break;
			case "disband":
				Faction faction = fp(w[1]).faction;
				call(new FactionDisbandEvent(), w[1]);
				for(FPlayer member : FPlayers.getInstance().players.values()) if(member.faction == faction) member.faction = null;
				break;
			case "rename": fp(w[1]).faction.tag = w[2]; call(new FactionRenameEvent(), w[1]); break;
			case "koth start": callEvent(new KothStartEvent()); break;
			case "koth end": callEvent(new KothEndEvent()); break;
			case "tick":
				for(int i = Integer.parseInt(w[1]); i > 0; i--) {
					tick++;
					for(BukkitRunnable task : new ArrayList<>(tasks)) {
						if(task.due != tick) continue;
						if(task.period > 0) task.due += task.period; else tasks.remove(task);
						task.run();
					}
				}
				break;
			case "show":
				Objective sidebar = online.get(w[1]).scoreboard.sidebar;
				if(sidebar == null) return w[1] + ":\n";
				String shown = w[1] + ": " + sidebar.title + "\n";
				for(Map.Entry<String, Integer> score : sidebar.scores.entrySet()) shown += "  " + score.getKey() + " " + score.getValue() + "\n";
				return shown;
			default: return "Unknown command\n";
		}
		return "";
	}
}
