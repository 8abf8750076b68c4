/*
 * Lets the config switch off vanilla experience from furnace extraction, fishing and breeding;
 * each handler reads its own key under disableCollectingFrom and never adds experience.
 */
package com.drabera.Levels.Events;

import com.drabera.Levels.Main;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.event.inventory.FurnaceExtractEvent;
import org.bukkit.event.player.PlayerFishEvent;

/**
 * Each handler zeroes vanilla experience only when its disableCollectingFrom key reads "true".
 * Otherwise the event is left unchanged.
 */
public class Other implements Listener {
	private Main plugin;
	public Other(Main pl) {
		plugin = pl;
	}
	@EventHandler
	public void onSmelt(FurnaceExtractEvent e) {
		ConfigurationSection disabled = this.plugin.getConfig().getConfigurationSection("disableCollectingFrom");
		// String.valueOf makes a YAML boolean true and the text true both match; a missing key
		// becomes null and leaves vanilla experience alone.
		if(String.valueOf(disabled.get("smelting")).equals("true")) {
			e.setExpToDrop(0);
			return;
		}
	}
	@EventHandler
	public void onFish(PlayerFishEvent e) {
		ConfigurationSection disabled = this.plugin.getConfig().getConfigurationSection("disableCollectingFrom");
		if(String.valueOf(disabled.get("fishing")).equals("true")) {
			e.setExpToDrop(0);
			return;
		}
	}
	@EventHandler
	public void onBreed(EntityBreedEvent e) {
		ConfigurationSection disabled = this.plugin.getConfig().getConfigurationSection("disableCollectingFrom");
		if(String.valueOf(disabled.get("breeding")).equals("true")) {
			// Breeding sets the event's experience rather than a drop amount, but the effect is
			// the same zero.
			e.setExperience(0);
			return;
		}
	}
}
