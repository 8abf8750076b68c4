// Stand-in for the server's API (org.bukkit): a player on the stand-in server, with a level,
// experience points and permission nodes.
package org.bukkit.entity;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.event.player.PlayerLevelChangeEvent;

public class Player extends LivingEntity {
	private final Server server;
	private final String name;
	private final boolean op;
	private final Map<String, Boolean> permissions = new HashMap<>();
	private int level;
	private int exp;
	private int totalExperience;

	public Player(Server server, String name, boolean op) {
		super(EntityType.PLAYER, null);
		this.server = server;
		this.name = name;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public void setPermission(String node, boolean value) {
		permissions.put(node.toLowerCase(), value);
	}

	/** A node set on the player wins, else the default that a loaded plugin.yml declares, else the operator flag. */
	public boolean hasPermission(String node) {
		Boolean set = permissions.get(node.toLowerCase());
		if(set != null) {
			return set;
		}
		String declared = server.getPermissionDefault(node);
		if(declared == null) {
			return op;
		}
		switch(declared) {
		case "true":
			return true;
		case "op":
			return op;
		case "not op":
			return !op;
		default:
			return false;
		}
	}

	/** Adds points and raises the level by the game's rule; a changed level fires PlayerLevelChangeEvent. */
	public void giveExp(int amount) {
		int oldLevel = level;
		totalExperience += amount;
		exp += amount;
		while(exp >= expToNextLevel()) {
			exp -= expToNextLevel();
			level++;
		}
		if(level != oldLevel) {
			server.getPluginManager().callEvent(new PlayerLevelChangeEvent(this, level));
		}
	}

	private int expToNextLevel() {
		return level > 30 ? 9*level-158 : level > 15 ? 5*level-38 : 2*level+7;
	}

	public int getLevel() {
		return level;
	}

	/** Sets the level and fires no event. */
	public void setLevel(int level) {
		this.level = level;
	}

	public int getTotalExperience() {
		return totalExperience;
	}

	public void sendMessage(String message) {
		System.out.println("[to " + name + "] " + message);
	}
}
