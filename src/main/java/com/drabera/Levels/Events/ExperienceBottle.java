/*
 * Replaces the vanilla experience from thrown experience bottles with an amount set in the config,
 * given straight to the thrower. The launch handler reads experienceBottle.min,
 * experienceBottle.max and multiplier. It then cancels the launch, lets it through, or pays the
 * player with giveExp and cancels the launch so no bottle flies.
 */
package com.drabera.Levels.Events;

import com.drabera.Levels.Main;

import java.util.Random;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownExpBottle;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;

public class ExperienceBottle implements Listener {
	private Main plugin;
	public ExperienceBottle(Main pl) {
		plugin = pl;
	}
	@EventHandler
	public void onThrow(ProjectileLaunchEvent e) {
		if(!(e.getEntity() instanceof ThrownExpBottle)) {
			return;
		}
		ThrownExpBottle bottle = (ThrownExpBottle)e.getEntity();
		if(!(bottle.getShooter() instanceof Player)) {
			return;
		}
		Player p = (Player)bottle.getShooter();
		ConfigurationSection config = this.plugin.getConfig();
		ConfigurationSection disabled = config.getConfigurationSection("disableCollectingFrom");
		int min = config.getConfigurationSection("experienceBottle").getInt("min");
		int max = config.getConfigurationSection("experienceBottle").getInt("max");
		int mult = config.getInt("multiplier");
		// Range is min to max: min 3 and max 7 give 3 to 7. The max > min guard keeps nextInt's
		// bound positive.
		int give = max > min ? min+new Random().nextInt(max-min+1) : min;
		// These cancels end the handler, so the bottle gives nothing.
		if(String.valueOf(disabled.get("experienceBottle")).equals("true")) {
			e.setCancelled(true);
			return;
		}
		// The deny permission is checked before the grant, so a player holding both has the throw
		// cancelled.
		if(p.hasPermission("levels.experiencebottle.deny")) {
			e.setCancelled(true);
			return;
		}
		// Players without the grant keep the normal vanilla throw.
		if(!p.hasPermission("levels.experiencebottle")) {
			return;
		}
		if(min == max && min == 0) {
			e.setCancelled(true);
		}else if(min == max && min != 0) {
			// multiplier.2 is tested first, so a player holding both gets double; with mult 1, min
			// 4 and only multiplier.3 the player gets 12.
			if(p.hasPermission("levels.multiplier.2")) {
				p.giveExp(mult*2*min);
			}else if(p.hasPermission("levels.multiplier.3")) {
				p.giveExp(mult*3*min);
			}else {
				p.giveExp(mult*min);
			}
			e.setCancelled(true);
		}else if(min >= 0 && max > min) {
			if(p.hasPermission("levels.multiplier.2")) {
				p.giveExp(mult*2*give);
			}else if(p.hasPermission("levels.multiplier.3")) {
				p.giveExp(mult*3*give);
			}else {
				p.giveExp(mult*give);
			}
			e.setCancelled(true);
		}
	}
}
