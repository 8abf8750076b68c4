// Stand-in for the server's API (org.bukkit): a projectile is launched; a cancelled one never flies.
package org.bukkit.event.entity;

import org.bukkit.entity.ThrownExpBottle;

public class ProjectileLaunchEvent {
	private final ThrownExpBottle entity;
	private boolean cancelled;

	public ProjectileLaunchEvent(ThrownExpBottle entity) {
		this.entity = entity;
	}

	public ThrownExpBottle getEntity() {
		return entity;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
