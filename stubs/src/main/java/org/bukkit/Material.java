// Stand-in for the server's API (org.bukkit): only the block types that the plug-in and the
// stand-in server name.
package org.bukkit;

public enum Material {
	STONE, COAL_ORE, DIAMOND_ORE, EMERALD_ORE, LAPIS_ORE, REDSTONE_ORE, QUARTZ_ORE, IRON_ORE, GOLD_ORE, MOB_SPAWNER
}
