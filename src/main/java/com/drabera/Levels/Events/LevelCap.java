/*
 * Clamps a non-op player's level to the configured levelCap whenever a level change pushes past
 * it, and may message them.
 */
package com.drabera.Levels.Events;

import com.drabera.Levels.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLevelChangeEvent;

public class LevelCap implements Listener {
	private Main plugin;
	public LevelCap(Main pl) {
		plugin = pl;
	}
	@EventHandler
	public void levelCap(PlayerLevelChangeEvent e) {
		Player p = e.getPlayer();
		String message = this.plugin.getConfig().getString("levelCapMessage");
		String coloredMessage = ChatColor.translateAlternateColorCodes('&', message);
		int cap = this.plugin.getConfig().getInt("levelCap");
		// A cap of 0 turns the limit off; ops are never clamped.
		if(cap == 0 || p.isOp()) {
			return;
		}
		if(e.getNewLevel() > cap) {
			p.setLevel(cap);
			// The literal value none suppresses the message.
			if(!message.equals("none")) {
				p.sendMessage(coloredMessage);
			}
		}
	}
}
