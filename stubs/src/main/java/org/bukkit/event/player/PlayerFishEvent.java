// Stand-in for the server's API (org.bukkit): a player fishes and earns experience.
package org.bukkit.event.player;

public class PlayerFishEvent {
	private int expToDrop;

	public PlayerFishEvent(int expToDrop) {
		this.expToDrop = expToDrop;
	}

	public int getExpToDrop() {
		return expToDrop;
	}

	public void setExpToDrop(int exp) {
		expToDrop = exp;
	}
}
