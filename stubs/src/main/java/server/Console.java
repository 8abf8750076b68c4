// Stand-in for the game's server console, not a Minecraft server: it loads the plug-in jar named on
// the command line and makes the game's events happen from commands typed on standard input.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownExpBottle;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.FurnaceExtractEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerLevelChangeEvent;

public class Console {
	private static final String USAGE = "commands: join NAME [op] | perm NAME NODE true|false | kill NAME MOB ORBS"
			+ " | die MOB ORBS | break NAME BLOCK ORBS | throw NAME | xp NAME LEVELS | smelt EXP | fish EXP | breed EXP | stop";

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		// Only the one jar named on the command line is loaded, and the plugins folder serves just
		// as the parent of its data folder, whereas a Bukkit server loads every plug-in jar it
		// finds in that folder.
		server.load(new File(args[0]), new File("plugins"));
		System.out.println(USAGE);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			if(line.trim().isEmpty()) {
				continue;
			}
			try {
				System.out.println(run(server, line.trim().split("\\s+")));
			}catch(ArrayIndexOutOfBoundsException | NumberFormatException e) {
				System.out.println("mistyped: " + line.trim() + "; " + USAGE);
			}catch(RuntimeException e) {
				System.out.println(e.getMessage());
			}
		}
	}

	private static String run(Server server, String[] words) {
		switch(words[0]) {
		case "join":
			Player joined = server.join(words[1], words.length > 2 && words[2].equals("op"));
			return joined.getName() + " joined" + (joined.isOp() ? " as operator" : "");
		case "perm":
			player(server, words[1]).setPermission(words[2], Boolean.parseBoolean(words[3]));
			return words[1] + ": " + words[2] + " set to " + Boolean.parseBoolean(words[3]);
		case "kill": {
			Player killer = player(server, words[1]);
			return "orbs " + death(server, named(EntityType.class, words[2]), killer, words[3]) + "; " + status(killer);
		}
		case "die":
			return "orbs " + death(server, named(EntityType.class, words[1]), null, words[2]);
		case "break": {
			Player player = player(server, words[1]);
			BlockBreakEvent event = new BlockBreakEvent(new Block(named(Material.class, words[2])), player, Integer.parseInt(words[3]));
			server.getPluginManager().callEvent(event);
			return "orbs " + event.getExpToDrop() + "; " + status(player);
		}
		case "throw": {
			Player player = player(server, words[1]);
			ProjectileLaunchEvent event = new ProjectileLaunchEvent(new ThrownExpBottle(player));
			server.getPluginManager().callEvent(event);
			return "cancelled " + event.isCancelled() + "; " + status(player);
		}
		case "xp": {
			Player player = player(server, words[1]);
			int level = player.getLevel() + Integer.parseInt(words[2]);
			player.setLevel(level);
			server.getPluginManager().callEvent(new PlayerLevelChangeEvent(player, level));
			return player.getName() + " level " + player.getLevel();
		}
		case "smelt": {
			FurnaceExtractEvent event = new FurnaceExtractEvent(Integer.parseInt(words[1]));
			server.getPluginManager().callEvent(event);
			return "experience " + event.getExpToDrop();
		}
		case "fish": {
			PlayerFishEvent event = new PlayerFishEvent(Integer.parseInt(words[1]));
			server.getPluginManager().callEvent(event);
			return "experience " + event.getExpToDrop();
		}
		case "breed": {
			EntityBreedEvent event = new EntityBreedEvent(Integer.parseInt(words[1]));
			server.getPluginManager().callEvent(event);
			return "experience " + event.getExperience();
		}
		default:
			return "unknown command: " + words[0] + "; " + USAGE;
		}
	}

	private static int death(Server server, EntityType type, Player killer, String orbs) {
		EntityDeathEvent event = new EntityDeathEvent(new LivingEntity(type, killer), Integer.parseInt(orbs));
		server.getPluginManager().callEvent(event);
		return event.getDroppedExp();
	}

	private static Player player(Server server, String name) {
		Player player = server.getPlayer(name);
		if(player == null) {
			throw new IllegalArgumentException("unknown player: " + name);
		}
		return player;
	}

	private static <T extends Enum<T>> T named(Class<T> type, String name) {
		try {
			return Enum.valueOf(type, name.toUpperCase());
		}catch(IllegalArgumentException e) {
			throw new IllegalArgumentException("unknown " + (type == Material.class ? "block" : "mob") + ": " + name);
		}
	}

	private static String status(Player player) {
		return player.getName() + " level " + player.getLevel() + ", " + player.getTotalExperience() + " points";
	}
}
