// Stand-in for the server's API (org.bukkit): smelted items are taken from a furnace.
package org.bukkit.event.inventory;

public class FurnaceExtractEvent {
	private int expToDrop;

	public FurnaceExtractEvent(int expToDrop) {
		this.expToDrop = expToDrop;
	}

	public int getExpToDrop() {
		return expToDrop;
	}

	public void setExpToDrop(int exp) {
		expToDrop = exp;
	}
}
