// Stand-in for the server's API (org.bukkit): only the mob types that the plug-in compares, and
// the player's own type.
package org.bukkit.entity;

public enum EntityType {
	BAT, BLAZE, CAVE_SPIDER, CHICKEN, COW, CREEPER, ENDER_DRAGON, ENDERMAN, ENDERMITE, GHAST, GIANT,
	GUARDIAN, HORSE, IRON_GOLEM, MAGMA_CUBE, MUSHROOM_COW, OCELOT, PIG, PIG_ZOMBIE, RABBIT, SHEEP,
	SILVERFISH, SKELETON, SLIME, SPIDER, SQUID, VILLAGER, WITCH, WITHER, WOLF, ZOMBIE, SHULKER,
	POLAR_BEAR, PLAYER
}
