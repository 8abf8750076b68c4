// Stand-in for the server's API (org.bukkit): a thrown bottle o' enchanting.
package org.bukkit.entity;

public class ThrownExpBottle {
	private final Player shooter;

	public ThrownExpBottle(Player shooter) {
		this.shooter = shooter;
	}

	public Player getShooter() {
		return shooter;
	}
}
