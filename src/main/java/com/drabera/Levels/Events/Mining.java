/*
 * Replaces vanilla block-break experience, for players holding levels.mob, with amounts from the
 * options.min and options.max config sections, granted directly through giveExp. Nine block types
 * (coal, diamond, emerald, lapis, redstone, quartz, iron and gold ore, and mob spawners) each run
 * the same steps under their own config key and deny permission. Each reads its min and max, stops
 * on its deny permission, then pays a fixed or random amount scaled by multiplier. Any other block
 * broken by such a player yields no experience, since the vanilla drop is zeroed before the block
 * type is checked.
 */
package com.drabera.Levels.Events;

import com.drabera.Levels.Main;

import java.util.Random;

import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class Mining implements Listener {
	private Main plugin;
	public Mining(Main pl) {
		plugin = pl;
	}
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		Material b = e.getBlock().getType();
		Player p = e.getPlayer();
		// The wildcard deny is checked first and wins over levels.mob, wiping the vanilla drop for
		// every block.
		if(p.hasPermission("levels.mining.deny.*")) {
			e.setExpToDrop(0);
			return;
		}
		// Players without levels.mob keep vanilla experience untouched.
		if(!p.hasPermission("levels.mob")) {
			return;
		}
		// Zeroed before the config and block checks, so that disabling mining, a deny permission
		// or an unlisted block all leave the player with nothing.
		e.setExpToDrop(0);
		// multiplier scales every payout below; at 0 every branch grants nothing.
		int mult = this.plugin.getConfig().getInt("multiplier");
		ConfigurationSection disabled = this.plugin.getConfig().getConfigurationSection("disableCollectingFrom");
		// String.valueOf lets either a YAML boolean true or the text true disable mining; a
		// missing key reads as null and does not.
		if(String.valueOf(disabled.get("mining")).equals("true")) {
			e.setExpToDrop(0);
			return;
		}
		ConfigurationSection options = this.plugin.getConfig().getConfigurationSection("options");
		ConfigurationSection min = options.getConfigurationSection("min");
		ConfigurationSection max = options.getConfigurationSection("max");
		// Coal ore sets the pattern the later branches repeat. Equal min and max pay a fixed
		// amount, and a strictly larger max with min at least 0 pays a random one. Any other pair,
		// such as max below min or a negative min, pays nothing, and the vanilla drop stays
		// zeroed.
		if(b == Material.COAL_ORE) {
			int minm = min.getInt("coalOre");
			int maxm = max.getInt("coalOre");
			if(p.hasPermission("levels.mining.deny.coalore")) {
				e.setExpToDrop(0);
				return;
			}
			// Both zero means the block gives no experience at all.
			if(minm == maxm && minm == 0) {
				return;
			}
			if(minm == maxm && minm != 0) {
				// multiplier.2 is tested before multiplier.3, so a player holding both gets
				// double. With multiplier 1 and minm 4, multiplier.3 gives 12 and no multiplier
				// permission gives 4.
				if(p.hasPermission("levels.multiplier.2")) {
					p.giveExp(mult*2*minm);
				}else if(p.hasPermission("levels.multiplier.3")) {
					p.giveExp(mult*3*minm);
				}else {
					p.giveExp(mult*minm);
				}
			}else if(minm >= 0 && maxm > minm){
				// Draws from min to max, so min 2 and max 5 give 2, 3, 4 or 5, and min 0 and max 2
				// give 0, 1 or 2. The max > min guard keeps nextInt's bound positive.
				int give = minm+new Random().nextInt(maxm-minm+1);
				if(p.hasPermission("levels.multiplier.2")) {
					p.giveExp(mult*2*give);
				}else if(p.hasPermission("levels.multiplier.3")) {
					p.giveExp(mult*3*give);
				}else {
					p.giveExp(mult*give);
				}
			}
		}else if(b == Material.DIAMOND_ORE) {
			int minm = min.getInt("diamondOre");
			int maxm = max.getInt("diamondOre");
			if(p.hasPermission("levels.mining.deny.diamondore")) {
				e.setExpToDrop(0);
				return;
			}
			if(minm == maxm && minm == 0) {
				return;
			}
			if(minm == maxm && minm != 0) {
				if(p.hasPermission("levels.multiplier.2")) {
					p.giveExp(mult*2*minm);
				}else if(p.hasPermission("levels.multiplier.3")) {
					p.giveExp(mult*3*minm);
				}else {
					p.giveExp(mult*minm);
				}
			}else if(minm >= 0 && maxm > minm){
				int give = minm+new Random().nextInt(maxm-minm+1);
				if(p.hasPermission("levels.multiplier.2")) {
					p.giveExp(mult*2*give);
				}else if(p.hasPermission("levels.multiplier.3")) {
					p.giveExp(mult*3*give);
				}else {
					p.giveExp(mult*give);
				}
			}
		}else if(b == Material.EMERALD_ORE) {
			int minm = min.getInt("emeraldOre");
			int maxm = max.getInt("emeraldOre");
			if(p.hasPermission("levels.mining.deny.emeraldOre")) {
				e.setExpToDrop(0);
				return;
			}
			if(minm == maxm && minm == 0) {
				return;
			}
			if(minm == maxm && minm != 0) {
				if(p.hasPermission("levels.multiplier.2")) {
					p.giveExp(mult*2*minm);
				}else if(p.hasPermission("levels.multiplier.3")) {
					p.giveExp(mult*3*minm);
				}else {
					p.giveExp(mult*minm);
				}
			}else if(minm >= 0 && maxm > minm){
				int give = minm+new Random().nextInt(maxm-minm+1);
				if(p.hasPermission("levels.multiplier.2")) {
					p.giveExp(mult*2*give);
				}else if(p.hasPermission("levels.multiplier.3")) {
					p.giveExp(mult*3*give);
				}else {
					p.giveExp(mult*give);
				}
			}
		}else if(b == Material.LAPIS_ORE) {
			int minm = min.getInt("lapisOre");
			int maxm = max.getInt("lapisOre");
			if(p.hasPermission("levels.mining.deny.lapisOre")) {
				e.setExpToDrop(0);
				return;
			}
			if(minm == maxm && minm == 0) {
				return;
			}
			if(minm == maxm && minm != 0) {
				if(p.hasPermission("levels.multiplier.2")) {
					p.giveExp(mult*2*minm);
				}else if(p.hasPermission("levels.multiplier.3")) {
					p.giveExp(mult*3*minm);
				}else {
					p.giveExp(mult*minm);
				}
			}else if(minm >= 0 && maxm > minm){
				int give = minm+new Random().nextInt(maxm-minm+1);
				if(p.hasPermission("levels.multiplier.2")) {
					p.giveExp(mult*2*give);
				}else if(p.hasPermission("levels.multiplier.3")) {
					p.giveExp(mult*3*give);
				}else {
					p.giveExp(mult*give);
				}
			}
		}else if(b == Material.REDSTONE_ORE) {
			int minm = min.getInt("redstoneOre");
			int maxm = max.getInt("redstoneOre");
			if(p.hasPermission("levels.mining.deny.redstoneOre")) {
				e.setExpToDrop(0);
				return;
			}
			if(minm == maxm && minm == 0) {
				return;
			}
			if(minm == maxm && minm != 0) {
				if(p.hasPermission("levels.multiplier.2")) {
					p.giveExp(mult*2*minm);
				}else if(p.hasPermission("levels.multiplier.3")) {
					p.giveExp(mult*3*minm);
				}else {
					p.giveExp(mult*minm);
				}
			}else if(minm >= 0 && maxm > minm){
				int give = minm+new Random().nextInt(maxm-minm+1);
				if(p.hasPermission("levels.multiplier.2")) {
					p.giveExp(mult*2*give);
				}else if(p.hasPermission("levels.multiplier.3")) {
					p.giveExp(mult*3*give);
				}else {
					p.giveExp(mult*give);
				}
			}
		}else if(b == Material.QUARTZ_ORE) {
			int minm = min.getInt("quartzOre");
			int maxm = max.getInt("quartzOre");
			if(p.hasPermission("levels.mining.deny.quartzOre")) {
				e.setExpToDrop(0);
				return;
			}
			if(minm == maxm && minm == 0) {
				return;
			}
			if(minm == maxm && minm != 0) {
				if(p.hasPermission("levels.multiplier.2")) {
					p.giveExp(mult*2*minm);
				}else if(p.hasPermission("levels.multiplier.3")) {
					p.giveExp(mult*3*minm);
				}else {
					p.giveExp(mult*minm);
				}
			}else if(minm >= 0 && maxm > minm){
				int give = minm+new Random().nextInt(maxm-minm+1);
				if(p.hasPermission("levels.multiplier.2")) {
					p.giveExp(mult*2*give);
				}else if(p.hasPermission("levels.multiplier.3")) {
					p.giveExp(mult*3*give);
				}else {
					p.giveExp(mult*give);
				}
			}
		}else if(b == Material.IRON_ORE) {
			int minm = min.getInt("ironOre");
			int maxm = max.getInt("ironOre");
			if(p.hasPermission("levels.mining.deny.ironOre")) {
				e.setExpToDrop(0);
				return;
			}
			if(minm == maxm && minm == 0) {
				return;
			}
			if(minm == maxm && minm != 0) {
				if(p.hasPermission("levels.multiplier.2")) {
					p.giveExp(mult*2*minm);
				}else if(p.hasPermission("levels.multiplier.3")) {
					p.giveExp(mult*3*minm);
				}else {
					p.giveExp(mult*minm);
				}
			}else if(minm >= 0 && maxm > minm){
				int give = minm+new Random().nextInt(maxm-minm+1);
				if(p.hasPermission("levels.multiplier.2")) {
					p.giveExp(mult*2*give);
				}else if(p.hasPermission("levels.multiplier.3")) {
					p.giveExp(mult*3*give);
				}else {
					p.giveExp(mult*give);
				}
			}
		}else if(b == Material.GOLD_ORE) {
			int minm = min.getInt("goldOre");
			int maxm = max.getInt("goldOre");
			if(p.hasPermission("levels.mining.deny.goldOre")) {
				e.setExpToDrop(0);
				return;
			}
			if(minm == maxm && minm == 0) {
				return;
			}
			if(minm == maxm && minm != 0) {
				if(p.hasPermission("levels.multiplier.2")) {
					p.giveExp(mult*2*minm);
				}else if(p.hasPermission("levels.multiplier.3")) {
					p.giveExp(mult*3*minm);
				}else {
					p.giveExp(mult*minm);
				}
			}else if(minm >= 0 && maxm > minm){
				int give = minm+new Random().nextInt(maxm-minm+1);
				if(p.hasPermission("levels.multiplier.2")) {
					p.giveExp(mult*2*give);
				}else if(p.hasPermission("levels.multiplier.3")) {
					p.giveExp(mult*3*give);
				}else {
					p.giveExp(mult*give);
				}
			}
		}else if(b == Material.MOB_SPAWNER) {
			int minm = min.getInt("mobSpawner");
			int maxm = max.getInt("mobSpawner");
			if(p.hasPermission("levels.mining.deny.mobSpawner")) {
				e.setExpToDrop(0);
				return;
			}
			if(minm == maxm && minm == 0) {
				return;
			}
			if(minm == maxm && minm != 0) {
				if(p.hasPermission("levels.multiplier.2")) {
					p.giveExp(mult*2*minm);
				}else if(p.hasPermission("levels.multiplier.3")) {
					p.giveExp(mult*3*minm);
				}else {
					p.giveExp(mult*minm);
				}
			}else if(minm >= 0 && maxm > minm){
				int give = minm+new Random().nextInt(maxm-minm+1);
				if(p.hasPermission("levels.multiplier.2")) {
					p.giveExp(mult*2*give);
				}else if(p.hasPermission("levels.multiplier.3")) {
					p.giveExp(mult*3*give);
				}else {
					p.giveExp(mult*give);
				}
			}
		}
	}

}
