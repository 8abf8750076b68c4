// Stand-in for the server's API (org.bukkit): the base of a plug-in's main class, with its data
// folder and config.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
	private Server server;
	private File dataFolder;
	private ConfigurationSection config;

	/** Called by the server that loads the plug-in, before onEnable. */
	public final void init(Server server, File dataFolder) {
		this.server = server;
		this.dataFolder = dataFolder;
	}

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	/** Copies the jar's config.yml into the data folder when none is there. */
	public void saveDefaultConfig() {
		File file = new File(dataFolder, "config.yml");
		if(file.exists()) {
			return;
		}
		dataFolder.mkdirs();
		try(InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
			Files.copy(in, file.toPath());
		}catch(IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Loads the data folder's config.yml on the first call and serves it from then on. */
	public ConfigurationSection getConfig() {
		if(config == null) {
			try(Reader in = Files.newBufferedReader(new File(dataFolder, "config.yml").toPath())) {
				config = new ConfigurationSection(new Yaml().load(in));
			}catch(IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
}
