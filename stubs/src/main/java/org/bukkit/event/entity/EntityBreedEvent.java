// Stand-in for the server's API (org.bukkit): two animals breed and drop experience.
package org.bukkit.event.entity;

public class EntityBreedEvent {
	private int experience;

	public EntityBreedEvent(int experience) {
		this.experience = experience;
	}

	public int getExperience() {
		return experience;
	}

	public void setExperience(int experience) {
		this.experience = experience;
	}
}
