// Stand-in for the game's server, not a Minecraft server: it loads a plug-in as a server does and
// keeps the players that joined and the permission defaults that plugin.yml declares.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, String> permissionDefaults = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Reads plugin.yml from the jar (or classes folder), loads its main class with a class loader of
	 * its own, gives it the data folder pluginsFolder/NAME and calls onEnable.
	 */
	@SuppressWarnings("unchecked")
	public void load(File jar, File pluginsFolder) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description;
		try(InputStream in = loader.findResource("plugin.yml").openStream()) {
			description = new Yaml().load(in);
		}
		Map<String, Map<String, Object>> permissions = (Map<String, Map<String, Object>>)description.get("permissions");
		if(permissions != null) {
			for(Map.Entry<String, Map<String, Object>> permission : permissions.entrySet()) {
				permissionDefaults.put(permission.getKey().toLowerCase(), String.valueOf(permission.getValue().get("default")));
			}
		}
		String name = (String)description.get("name");
		System.out.println("[" + name + "] Enabling " + name + " v" + description.get("version"));
		JavaPlugin plugin = (JavaPlugin)loader.loadClass((String)description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(pluginsFolder, name));
		plugin.onEnable();
	}

	/** The default that a loaded plugin.yml declares for the node (true, false, op, not op), or null. */
	public String getPermissionDefault(String node) {
		return permissionDefaults.get(node.toLowerCase());
	}

	public Player join(String name, boolean op) {
		Player player = new Player(this, name, op);
		players.put(name, player);
		return player;
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}
}
