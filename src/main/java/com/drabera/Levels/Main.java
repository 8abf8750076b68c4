/*
 * Enables the plug-in: ensures a config.yml in its data folder, then registers five listeners,
 * each handed this plug-in, to receive game events.
 */
package com.drabera.Levels;

import com.drabera.Levels.Events.ExperienceBottle;
import com.drabera.Levels.Events.LevelCap;
import com.drabera.Levels.Events.Mining;
import com.drabera.Levels.Events.Mob;
import com.drabera.Levels.Events.Other;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Writes the default config.yml on the first start and registers the listeners.
 */
public class Main extends JavaPlugin {
	@Override
	public void onEnable() {
		// Copies the bundled config.yml only where the data folder has none, keeping an edited
		// one.
		saveDefaultConfig();
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new Mob(this), this);
		pm.registerEvents(new Mining(this), this);
		pm.registerEvents(new ExperienceBottle(this), this);
		pm.registerEvents(new LevelCap(this), this);
		pm.registerEvents(new Other(this), this);
	}
}
