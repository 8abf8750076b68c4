/*
 * Replaces the vanilla experience drop of mobs killed by a player with an amount read from the
 * plugin config, and gives that amount straight to the killer. The one listener method reads a
 * global multiplier, a mobs kill switch and per-mob min and max values from the config held by the
 * Main instance passed in at construction. Each listed entity type picks its own config key and
 * deny permission, then either gives a fixed amount when min equals max or rolls a value in the
 * inclusive range. That value is scaled by the multiplier and by a permission tier of 2 or 3. Once
 * the killer holds levels.mob, the drop is zeroed before any award, so an unlisted mob type or a
 * range the branches reject yields no experience at all.
 */
package com.drabera.Levels.Events;

import com.drabera.Levels.Main;

import java.util.Random;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

/**
 * Bukkit calls onKill only after this listener is registered with the plugin manager. The only
 * field is the plugin reference, so each death is handled on its own.
 */
public class Mob implements Listener {

	/**
	 * Source of the config. Every kill reads it again, so values changed in the loaded config
	 * apply from the next death on.
	 */
	private Main plugin;
	
	/**
	 * Stores the plugin so onKill can reach getConfig. The reference is first used only after a
	 * kill passes both permission checks.
	 */
	public Mob(Main pl) {
		plugin = pl;
	}
	
	/**
	 * Settles each death one of three ways: vanilla orbs stay, nothing drops, or a configured
	 * amount is added with giveExp instead of as orbs. Bukkit invokes this for every entity death,
	 * not only for mobs.
	 */
	@EventHandler
	public void onKill(EntityDeathEvent e) {
		// getKiller is null when no player caused the death. The null test below turns that
		// into an early return.
		Player p = e.getEntity().getKiller();
		// Read before the killer check, but only the type chain further down uses it.
		EntityType mob = e.getEntity().getType();
		// A null killer returns here, so deaths without a player killer keep their vanilla XP
		// drop untouched.
		if(p == null) return;
		// Tested before levels.mob, so a player holding both nodes still gets no orbs and no award
		// for any mob.
		if(p.hasPermission("levels.mob.deny.*")) { e.setDroppedExp(0); return; }
		// Without levels.mob the method returns before touching the drop, so such players keep the
		// normal vanilla orbs.
		if(!p.hasPermission("levels.mob")) return;
		// Zeroed before any config read. Every later return, including one for an unlisted mob
		// type or a rejected range, leaves the killer with nothing.
		e.setDroppedExp(0);
		// A missing key reads as 0, which makes every award below 0. The value multiplies every
		// amount: mult 3 on a fixed min of 4 with no tier node gives 12.
		int mult = plugin.getConfig().getInt("multiplier");
		// The section must exist for the comparison below to run.
		ConfigurationSection disabled = plugin.getConfig().getConfigurationSection("disableCollectingFrom");
		
		// Matches when the stored value reads "true", quoted or not. When it matches, the player
		// gets nothing for any mob.
		if(String.valueOf(disabled.get("mobs")).equals("true")) { e.setDroppedExp(0); return; }
		
		// options needs both a min and a max subsection. Each mob reads the same key from both,
		// and a key missing from either side reads as 0.
		ConfigurationSection options = plugin.getConfig().getConfigurationSection("options");
		ConfigurationSection min = options.getConfigurationSection("min");
		ConfigurationSection max = options.getConfigurationSection("max");
		// Every branch in this chain takes the same steps. It reads min and max under one key,
		// returns on its own deny node, returns when both are 0, and otherwise gives a fixed or
		// rolled amount. Key and node spellings differ per mob, so a new mob needs a copied branch
		// with both names matched.
		if(mob == EntityType.BAT) {
			int minm = min.getInt("bat");
			int maxm =max.getInt("bat");
			if(p.hasPermission("levels.mob.deny.bat")) { e.setDroppedExp(0); return; }
			// Both bounds 0 switch this mob off. The drop is already 0, so the player gets
			// nothing.
			if(minm == maxm&& minm == 0) return;
				// Equal nonzero bounds take this path with no roll. Equal negative bounds also
				// land here and pass a negative product to giveExp.
				if(minm == maxm && minm != 0) {
					// Tier 2 is tested first, so a player holding both tier nodes gets the 2x
					// amount, never 3x. With min 5 and mult 2 this gives 5*2=10, then 2*10=20.
					if(p.hasPermission("levels.multiplier.2")) {
					int x = minm * 2;
					x = mult * x;
					p.giveExp(x);
				} else if(p.hasPermission("levels.multiplier.3")) {
					int x = minm * 3;
					x = mult * x;
					p.giveExp(x);
				} else {
					int x = minm;
					x = mult * x;
					p.giveExp(x);
				}
			} else if(minm >= 0&& maxm > minm){
				// A fresh Random is built for each kill, so no generator is shared between deaths.
				Random r = new Random();
				// nextInt needs a positive bound, so max must be greater than min here. The upper
				// bound is inclusive: min 3 and max 6 yields 3, 4, 5 or 6.
				int x = minm+r.nextInt(maxm - minm + 1);
				if(p.hasPermission("levels.multiplier.2")) {
					// With mult 2 and min 3, max 6, this tier gives 12, 16, 20 or 24. The int product
					// has no clamp, so very large config values can overflow.
					x = mult * 2 * x;
					p.giveExp(x);
				} else if(p.hasPermission("levels.multiplier.3")) {
						// Tier 3 with mult 2 and range 3..6 gives 18, 24, 30 or 36.
						x = mult * 3 * x;
						p.giveExp(x);
				} else {
						// With no tier node, the same range and mult give 6, 8, 10 or 12.
						x = mult * x;
						p.giveExp(x);
					}
			}
			} else if(mob == EntityType.BLAZE) {
				// Reads the key blaze under both min and max. With both set to 10, mult 1 and no
				// tier node, each kill gives exactly 10.
				int minm = min.getInt("blaze");
				int maxm =max.getInt("blaze");
				if(p.hasPermission("levels.mob.deny.blaze")) { e.setDroppedExp(0); return; }
				if(minm == maxm&& minm == 0) return;
					if(minm == maxm && minm != 0) {
						if(p.hasPermission("levels.multiplier.2")) {
						int x = minm * 2;
						x = mult * x;
						p.giveExp(x);
					} else if(p.hasPermission("levels.multiplier.3")) {
						int x = minm * 3;
						x = mult * x;
						p.giveExp(x);
					} else {
						int x = minm;
						x = mult * x;
						p.giveExp(x);
					}
				} else if(minm >= 0&& maxm > minm){
					Random r = new Random();
					// Same rule as every branch: max must exceed min, and the roll lies in [min,
					// max].
					int x = minm+r.nextInt(maxm - minm + 1);
					// The tier is checked after the roll, so the rolled value does not depend on
					// it. With range 2..4 and mult 1, tier 2 gives 4, 6 or 8.
					if(p.hasPermission("levels.multiplier.2")) {
						x = mult * 2 * x;
						p.giveExp(x);
					} else if(p.hasPermission("levels.multiplier.3")) {
							x = mult * 3 * x;
							p.giveExp(x);
					} else {
							x = mult * x;
							p.giveExp(x);
						}
				}
		} else if(mob == EntityType.CAVE_SPIDER) {
			// The config key is the camelCase caveSpider, while the deny node below is the
			// lowercase cavespider. A rename must keep both in step.
			int minm = min.getInt("caveSpider");
			int maxm =max.getInt("caveSpider");
			if(p.hasPermission("levels.mob.deny.cavespider")) { e.setDroppedExp(0); return; }
			if(minm == maxm&& minm == 0) return;
				if(minm == maxm && minm != 0) {
					if(p.hasPermission("levels.multiplier.2")) {
					int x = minm * 2;
					x = mult * x;
					p.giveExp(x);
				} else if(p.hasPermission("levels.multiplier.3")) {
						int x = minm * 3;
						x = mult * x;
						p.giveExp(x);
				} else {
					int x = minm;
					x = mult * x;
					p.giveExp(x);
				}
			} else if(minm >= 0&& maxm > minm){
				Random r = new Random();
				// A min of 0 is allowed when max is higher. For range 0..2, nextInt(3) returns 0,
				// 1 or 2, so a kill can give 0.
				int x = minm+r.nextInt(maxm - minm + 1);
				if(p.hasPermission("levels.multiplier.2")) {
					x = mult * 2 * x;
					p.giveExp(x);
				} else if(p.hasPermission("levels.multiplier.3")) {
						x = mult * 3 * x;
						p.giveExp(x);
				} else {
						x = mult * x;
						p.giveExp(x);
					}
			}
		} else if(mob == EntityType.CHICKEN) {
			// Key chicken. Min 1 with max 0 fails both the equal test and the range test, so a
			// kill gives nothing.
			int minm = min.getInt("chicken");
			int maxm =max.getInt("chicken");
			if(p.hasPermission("levels.mob.deny.chicken")) { e.setDroppedExp(0); return; }
			if(minm == maxm&& minm == 0) return;
				if(minm == maxm && minm != 0) {
					if(p.hasPermission("levels.multiplier.2")) {
					int x = minm * 2;
					x = mult * x;
					p.giveExp(x);
				} else if(p.hasPermission("levels.multiplier.3")) {
						int x = minm * 3;
						x = mult * x;
						p.giveExp(x);
				} else {
					int x = minm;
					x = mult * x;
					p.giveExp(x);
				}
			} else if(minm >= 0&& maxm > minm){
				Random r = new Random();
				// For min 1 and max 3 the bound is 3, so nextInt returns 0 to 2 and x ends up 1 to
				// 3.
				int x = minm+r.nextInt(maxm - minm + 1);
				if(p.hasPermission("levels.multiplier.2")) {
					x = mult * 2 * x;
					p.giveExp(x);
				} else if(p.hasPermission("levels.multiplier.3")) {
						x = mult * 3 * x;
						p.giveExp(x);
				} else {
						x = mult * x;
						p.giveExp(x);
					}
			}
		} else if(mob == EntityType.COW) {
			// Key cow. The deny node is checked after the config read but before any award, so a
			// denied player never reaches giveExp.
			int minm = min.getInt("cow");
			int maxm =max.getInt("cow");
			if(p.hasPermission("levels.mob.deny.cow")) { e.setDroppedExp(0); return; }
			if(minm == maxm&& minm == 0) return;
				if(minm == maxm && minm != 0) {
					if(p.hasPermission("levels.multiplier.2")) {
					int x = minm * 2;
					x = mult * x;
					p.giveExp(x);
				} else if(p.hasPermission("levels.multiplier.3")) {
						int x = minm * 3;
						x = mult * x;
						p.giveExp(x);
				} else {
					int x = minm;
					x = mult * x;
					p.giveExp(x);
				}
			} else if(minm >= 0&& maxm > minm){
				Random r = new Random();
				int x = minm+r.nextInt(maxm - minm + 1);
				if(p.hasPermission("levels.multiplier.2")) {
					x = mult * 2 * x;
					p.giveExp(x);
				} else if(p.hasPermission("levels.multiplier.3")) {
						// Tier 3 on range 1..3 with mult 1 gives 3, 6 or 9.
						x = mult * 3 * x;
						p.giveExp(x);
				} else {
						x = mult * x;
						p.giveExp(x);
					}
			}
		} else if(mob == EntityType.CREEPER) {
			// Key creeper. Min 0 with max 5 is a valid range, while min 0 with max 0 returns
			// early.
			int minm = min.getInt("creeper");
			int maxm =max.getInt("creeper");
			if(p.hasPermission("levels.mob.deny.creeper")) { e.setDroppedExp(0); return; }
			if(minm == maxm&& minm == 0) return;
				if(minm == maxm && minm != 0) {
					if(p.hasPermission("levels.multiplier.2")) {
					int x = minm * 2;
					x = mult * x;
					p.giveExp(x);
				} else if(p.hasPermission("levels.multiplier.3")) {
						int x = minm * 3;
						x = mult * x;
						p.giveExp(x);
				} else {
					int x = minm;
					x = mult * x;
					p.giveExp(x);
				}
			} else if(minm >= 0&& maxm > minm){
				Random r = new Random();
				// Range 0..5 gives a bound of 5 - 0 + 1 = 6, so six values are equally likely.
				int x = minm+r.nextInt(maxm - minm + 1);
				if(p.hasPermission("levels.multiplier.2")) {
					x = mult * 2 * x;
					p.giveExp(x);
				} else if(p.hasPermission("levels.multiplier.3")) {
						x = mult * 3 * x;
						p.giveExp(x);
				} else {
						x = mult * x;
						p.giveExp(x);
					}
			}
	} else if(mob == EntityType.ENDER_DRAGON) {
		// Config key enderDragon is camelCase, while the deny node enderdragon is lowercase.
		int minm = min.getInt("enderDragon");
		int maxm =max.getInt("enderDragon");
		if(p.hasPermission("levels.mob.deny.enderdragon")) { e.setDroppedExp(0); return; }
		if(minm == maxm&& minm == 0) return;
			if(minm == maxm && minm != 0) {
				if(p.hasPermission("levels.multiplier.2")) {
				int x = minm * 2;
				// Fixed path: min 500 with mult 2 gives 500*2=1000, then 2*1000=2000 for a tier 2
				// player.
				x = mult * x;
				p.giveExp(x);
			} else if(p.hasPermission("levels.multiplier.3")) {
					int x = minm * 3;
					x = mult * x;
					p.giveExp(x);
			} else {
				int x = minm;
				x = mult * x;
				p.giveExp(x);
			}
		} else if(minm >= 0&& maxm > minm){
			Random r = new Random();
			int x = minm+r.nextInt(maxm - minm + 1);
			if(p.hasPermission("levels.multiplier.2")) {
				x = mult * 2 * x;
				p.giveExp(x);
			} else if(p.hasPermission("levels.multiplier.3")) {
					x = mult * 3 * x;
					p.giveExp(x);
			} else {
					x = mult * x;
					p.giveExp(x);
				}
		}
} else if(mob == EntityType.ENDERMAN) {
	// Key and deny node share the spelling enderman.
	int minm = min.getInt("enderman");
	int maxm =max.getInt("enderman");
	if(p.hasPermission("levels.mob.deny.enderman")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		// For range 5..10, nextInt(6) plus 5 gives 5 to 10.
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.ENDERMITE) {
	// Key endermite. Since the drop was zeroed earlier, a config with no endermite entry gives
	// endermite kills no experience at all.
	int minm = min.getInt("endermite");
	int maxm =max.getInt("endermite");
	if(p.hasPermission("levels.mob.deny.endermite")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				// Tier 3 on range 1..2 with mult 1 gives 3 or 6.
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.GHAST) {
	// Key ghast. Min and max are looked up before the deny node, but their values matter only once
	// the deny check passes.
	int minm = min.getInt("ghast");
	int maxm =max.getInt("ghast");
	if(p.hasPermission("levels.mob.deny.ghast")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		// With range 4..8, nextInt gets bound 5 and x is 4 to 8 before any scaling.
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.GIANT) {
	// Key giant, with a deny node of the same spelling.
	int minm = min.getInt("giant");
	int maxm =max.getInt("giant");
	if(p.hasPermission("levels.mob.deny.giant")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			// Tier 2 on range 10..20 with mult 1 gives even values from 20 to 40.
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.GUARDIAN) {
	// Key guardian. Min 3 with max 3 goes to the fixed path and never builds a Random.
	int minm = min.getInt("guardian");
	int maxm =max.getInt("guardian");
	if(p.hasPermission("levels.mob.deny.guardian")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		// For range 1..10 the bound is 10, so each value from 1 to 10 has a one in ten chance.
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.HORSE) {
	// Key horse. The horse constant picks this branch, and any other entity type is sent to a
	// branch of its own or to none.
	int minm = min.getInt("horse");
	int maxm =max.getInt("horse");
	if(p.hasPermission("levels.mob.deny.horse")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			// With no tier node, min 2 and mult 4 give 8.
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.IRON_GOLEM) {
	// The config key is the camelCase ironGolem, while the deny node is the lowercase irongolem.
	int minm = min.getInt("ironGolem");
	int maxm =max.getInt("ironGolem");
	if(p.hasPermission("levels.mob.deny.irongolem")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		// For range 0..1, nextInt(2) gives 0 or 1, so half of all kills give 0 on average.
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.MAGMA_CUBE) {
	// The config key is the camelCase magmaCube, while the deny node is the lowercase magmacube.
	int minm = min.getInt("magmaCube");
	int maxm =max.getInt("magmaCube");
	if(p.hasPermission("levels.mob.deny.magmacube")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			// Tier 2 with mult 3 on a roll of 4 gives 3*2*4=24.
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.MUSHROOM_COW) {
	// The config key is the camelCase mushroomCow, while the deny node is the lowercase
	// mushroomcow.
	int minm = min.getInt("mushroomCow");
	int maxm =max.getInt("mushroomCow");
	if(p.hasPermission("levels.mob.deny.mushroomcow")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		// A fresh Random here as in every range path.
		Random r = new Random();
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.OCELOT) {
	// Key ocelot. A min of -1 with max 2 fails the min >= 0 test and gives nothing.
	int minm = min.getInt("ocelot");
	int maxm =max.getInt("ocelot");
	if(p.hasPermission("levels.mob.deny.ocelot")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				// Tier 3 with mult 2 on a roll of 5 gives 2*3*5=30.
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.PIG) {
	// Key pig, the same spelling for config and node.
	int minm = min.getInt("pig");
	int maxm =max.getInt("pig");
	if(p.hasPermission("levels.mob.deny.pig")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			// Fixed path with min 7, mult 1 and no tier node gives 7.
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.PIG_ZOMBIE) {
	// The config key is the camelCase pigZombie, while the deny node is the lowercase pigzombie.
	int minm = min.getInt("pigZombie");
	int maxm =max.getInt("pigZombie");
	if(p.hasPermission("levels.mob.deny.pigzombie")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		// For range 2..3 the bound is 2, so x is 2 or 3.
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.RABBIT) {
	// Key rabbit. Equal bounds of 0 return here before either award path.
	int minm = min.getInt("rabbit");
	int maxm =max.getInt("rabbit");
	if(p.hasPermission("levels.mob.deny.rabbit")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				// Tier 3 on range 1..4 with mult 1 gives 3, 6, 9 or 12.
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.SHEEP) {
	// Key sheep, with a deny node of the same spelling.
	int minm = min.getInt("sheep");
	int maxm =max.getInt("sheep");
	if(p.hasPermission("levels.mob.deny.sheep")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		// For range 1..5, nextInt(5) plus 1 gives 1 to 5.
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.SILVERFISH) {
	// Key silverfish. Min 2 with max 1 is rejected by both paths and gives nothing.
	int minm = min.getInt("silverfish");
	int maxm =max.getInt("silverfish");
	if(p.hasPermission("levels.mob.deny.silverfish")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			// Tier 2 with mult 1 on range 1..2 gives 2 or 4.
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.SKELETON) {
	// Key skeleton, the same spelling for config and node.
	int minm = min.getInt("skeleton");
	int maxm =max.getInt("skeleton");
	if(p.hasPermission("levels.mob.deny.skeleton")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		// For range 0..10 the bound is 11, so 0 and 10 can both come up.
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.SLIME) {
	// Key slime. Each death of a slime entity runs this branch on its own.
	int minm = min.getInt("slime");
	int maxm =max.getInt("slime");
	if(p.hasPermission("levels.mob.deny.slime")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			// Tier 2 with mult 2 on a roll of 1 gives 4.
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.SPIDER) {
	// This branch matches only the spider constant. Cave spiders have their own constant and were
	// handled by the caveSpider branch above.
	int minm = min.getInt("spider");
	int maxm =max.getInt("spider");
	if(p.hasPermission("levels.mob.deny.spider")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		// For range 3..4 the bound is 2, so x is 3 or 4.
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.SQUID) {
	// Key squid. With min and max both 1, a kill gives mult times 1, scaled by any tier.
	int minm = min.getInt("squid");
	int maxm =max.getInt("squid");
	if(p.hasPermission("levels.mob.deny.squid")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				// Tier 3 with mult 1 on a roll of 2 gives 6.
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.VILLAGER) {
	// Key villager, with a deny node of the same spelling.
	int minm = min.getInt("villager");
	int maxm =max.getInt("villager");
	if(p.hasPermission("levels.mob.deny.villager")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			// No tier node, min 3 and mult 3 give 9.
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.WITCH) {
	// Key witch. Equal bounds of 0 mean witch kills give nothing.
	int minm = min.getInt("witch");
	int maxm =max.getInt("witch");
	if(p.hasPermission("levels.mob.deny.witch")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		// For range 5..15 the bound is 11, so x is 5 to 15.
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.WITHER) {
	// Key wither, the same spelling for config and node.
	int minm = min.getInt("wither");
	int maxm =max.getInt("wither");
	if(p.hasPermission("levels.mob.deny.wither")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			// Fixed path, tier 2: min 50 with mult 1 gives 50, then 1*100=100.
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.WOLF) {
	// Key wolf. The deny node is checked before the zero test, so a denied player returns here
	// even when the wolf has values set.
	int minm = min.getInt("wolf");
	int maxm =max.getInt("wolf");
	if(p.hasPermission("levels.mob.deny.wolf")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		// For range 2..6, nextInt(5) plus 2 gives 2 to 6.
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.ZOMBIE) {
	// Key zombie, with a deny node of the same spelling.
	int minm = min.getInt("zombie");
	int maxm =max.getInt("zombie");
	if(p.hasPermission("levels.mob.deny.zombie")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				// Tier 3 with mult 2 on range 1..2 gives 6 or 12.
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.SHULKER) {
	// Key shulker, the same spelling for config and node.
	int minm = min.getInt("shulker");
	int maxm =max.getInt("shulker");
	if(p.hasPermission("levels.mob.deny.shulker")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		// For range 0..3 the bound is 4, so x is 0 to 3.
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
} else if(mob == EntityType.POLAR_BEAR) {
	// The config key is the camelCase polarBear, while the deny node is the lowercase polarbear.
	int minm = min.getInt("polarBear");
	int maxm =max.getInt("polarBear");
	if(p.hasPermission("levels.mob.deny.polarbear")) { e.setDroppedExp(0); return; }
	if(minm == maxm&& minm == 0) return;
		if(minm == maxm && minm != 0) {
			if(p.hasPermission("levels.multiplier.2")) {
			int x = minm * 2;
			x = mult * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				int x = minm * 3;
				x = mult * x;
				p.giveExp(x);
		} else {
			int x = minm;
			x = mult * x;
			p.giveExp(x);
		}
	} else if(minm >= 0&& maxm > minm){
		Random r = new Random();
		// For range 1..2 the bound is 2, so x is 1 or 2 before scaling.
		int x = minm+r.nextInt(maxm - minm + 1);
		if(p.hasPermission("levels.multiplier.2")) {
			x = mult * 2 * x;
			p.giveExp(x);
		} else if(p.hasPermission("levels.multiplier.3")) {
				x = mult * 3 * x;
				p.giveExp(x);
		} else {
				x = mult * x;
				p.giveExp(x);
			}
	}
}
	}
}
