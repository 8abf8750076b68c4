// Stand-in for the server's API (org.bukkit): a mob of a type, with the player who killed it.
package org.bukkit.entity;

public class LivingEntity {
	private final EntityType type;
	private final Player killer;

	public LivingEntity(EntityType type, Player killer) {
		this.type = type;
		this.killer = killer;
	}

	public EntityType getType() {
		return type;
	}

	/** The player who killed this entity, or null. */
	public Player getKiller() {
		return killer;
	}
}
