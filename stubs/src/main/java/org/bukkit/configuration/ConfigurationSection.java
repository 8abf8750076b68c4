// Stand-in for the server's API (org.bukkit): a section of a YAML file, as SnakeYAML parsed it.
package org.bukkit.configuration;

import java.util.Map;

public class ConfigurationSection {
	private final Map<?, ?> values;

	public ConfigurationSection(Map<?, ?> values) {
		this.values = values;
	}

	/** The value as YAML typed it: 'false' is a String, false a Boolean. */
	public Object get(String path) {
		return values.get(path);
	}

	/** The number, or 0 where the key is absent or holds no number. */
	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number)value).intValue() : 0;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null ? null : value.toString();
	}

	/** The nested section, or null where the key holds none. */
	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<?, ?>)value) : null;
	}
}
