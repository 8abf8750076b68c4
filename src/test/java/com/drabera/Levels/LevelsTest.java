/*
 * Exercises the plug-in end to end: each test writes a config.yml or none, loads the built classes
 * into a fresh server, fires events and checks the orbs left on them and the players' points,
 * level and messages. start must run before the other helpers, which use the server and alex it
 * sets.
 */
package com.drabera.Levels;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.ThrownExpBottle;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.FurnaceExtractEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Loads the plug-in from the built classes through the stand-in server, as a server does, and
 * fires the game's events at it. Kills drop 5 orbs and blocks 3 before the plug-in changes them.
 */
class LevelsTest {
	/**
	 * JUnit gives each test a new empty folder, so start(null) finds no config.yml and the plug-in
	 * writes its default.
	 */
	@TempDir
	File plugins;
	private Server server;
	private Player alex;

	/**
	 * Builds the YAML in flow style; off lands between single quotes, so 'false' reaches the
	 * plug-in as a String, not a Boolean, and all six switches share it.
	 */
	private static String config(int levelCap, String message, String off) {
		return "multiplier: 2\nlevelCap: " + levelCap + "\nlevelCapMessage: '" + message + "'\n"
				+ "disableCollectingFrom: {mobs: '" + off + "', mining: '" + off + "', experienceBottle: '" + off
				+ "', smelting: '" + off + "', fishing: '" + off + "', breeding: '" + off + "'}\n"
				+ "experienceBottle: {min: 1, max: 2}\n"
				+ "options: {min: {zombie: 5, spider: 1, cow: 0, coalOre: 3, diamondOre: 1, goldOre: 0},"
				+ " max: {zombie: 5, spider: 2, cow: 1, coalOre: 3, diamondOre: 2, goldOre: 1}}\n";
	}

	/** Starts the server with this config.yml in the data folder, or with none there where null. */
	private void start(String config) throws Exception {
		File data = new File(plugins, "Levels");
		// With null nothing is written and saveDefaultConfig copies the default; a second start in
		// one test overwrites the earlier file.
		if(config != null) {
			data.mkdirs();
			Files.write(new File(data, "config.yml").toPath(), config.getBytes(StandardCharsets.UTF_8));
		}
		// A fresh server per start, so listeners from an earlier start stop receiving events.
		server = new Server();
		server.load(new File("target/classes"), plugins);
		alex = server.join("Alex", false);
	}

	private <T> T fire(T event) {
		server.getPluginManager().callEvent(event);
		return event;
	}

	private EntityDeathEvent kill(Player killer, EntityType type) {
		return fire(new EntityDeathEvent(new LivingEntity(type, killer), 5));
	}

	private BlockBreakEvent mine(Player player, Material type) {
		return fire(new BlockBreakEvent(new Block(type), player, 3));
	}

	private ProjectileLaunchEvent throwBottle(Player player) {
		return fire(new ProjectileLaunchEvent(new ThrownExpBottle(player)));
	}

	/** A new player named after the node that is set on it. */
	private Player join(String node, boolean value) {
		// Joins as a non-operator; the same node joined twice gives two separate Player objects.
		Player player = server.join(node, false);
		player.setPermission(node, value);
		return player;
	}

	/** What the player is sent while the action runs. */
	private static String messages(Runnable action) {
		PrintStream console = System.out;
		ByteArrayOutputStream sent = new ByteArrayOutputStream();
		System.setOut(new PrintStream(sent, true));
		try {
			action.run();
		}finally {
			System.setOut(console);
		}
		return sent.toString();
	}

	@Test
	void startWritesTheDefaultConfigAndRegistersTheListeners() throws Exception {
		start(null);
		assertArrayEquals(Files.readAllBytes(new File("target/classes/config.yml").toPath()),
				Files.readAllBytes(new File(plugins, "Levels/config.yml").toPath()));
		// These figures rest on the bundled config.yml, not on config(...), so editing that file
		// can change them.
		assertEquals(0, kill(alex, EntityType.ZOMBIE).getDroppedExp());
		assertEquals(5, alex.getTotalExperience());
		assertEquals(0, mine(alex, Material.DIAMOND_ORE).getExpToDrop());
		assertTrue(throwBottle(alex).isCancelled());
	}

	@Test
	void mobKillGivesMultiplierTimesItsAwardInsteadOfOrbs() throws Exception {
		start(config(0, "none", "false"));
		assertEquals(0, kill(alex, EntityType.ZOMBIE).getDroppedExp());
		// Zombie min and max are both 5; times multiplier 2 gives 10, and the orbs drop to 0.
		assertEquals(10, alex.getTotalExperience());
	}

	@Test
	void miningGivesMultiplierTimesItsAwardInsteadOfOrbs() throws Exception {
		start(config(0, "none", "false"));
		assertEquals(0, mine(alex, Material.COAL_ORE).getExpToDrop());
		assertEquals(6, alex.getTotalExperience());
	}

	@Test
	void thrownBottleIsStoppedAndGivesItsAward() throws Exception {
		start(config(0, "none", "false"));
		assertTrue(throwBottle(alex).isCancelled());
		// Bottle award 1 or 2, times 2, gives 2 or 4 points.
		assertTrue(alex.getTotalExperience() == 2 || alex.getTotalExperience() == 4);
	}

	@Test
	void levelPastTheCapIsSetBackWithTheMessage() throws Exception {
		start(config(10, "&cCapped", "false"));
		assertEquals("[to Alex] \u00A7cCapped", messages(() -> alex.giveExp(1000)).trim());
		assertEquals(10, alex.getLevel());
	}

	/** The switches on, quoted in the YAML and then unquoted. */
	private static String[] switchesOn() {
		// Removing every single quote makes off a YAML Boolean true while none stays a String, so
		// both spellings are checked.
		return new String[] {config(0, "none", "true"), config(0, "none", "true").replace("'", "")};
	}

	@Test
	void smeltingFishingAndBreedingFollowTheirSwitches() throws Exception {
		for(String config : switchesOn()) {
			start(config);
			assertEquals(0, fire(new FurnaceExtractEvent(7)).getExpToDrop(), config);
			assertEquals(0, fire(new PlayerFishEvent(7)).getExpToDrop(), config);
			assertEquals(0, fire(new EntityBreedEvent(7)).getExperience(), config);
		}
		start(config(0, "none", "false"));
		assertEquals(7, fire(new FurnaceExtractEvent(7)).getExpToDrop());
		assertEquals(7, fire(new PlayerFishEvent(7)).getExpToDrop());
		assertEquals(7, fire(new EntityBreedEvent(7)).getExperience());
	}

	@Test
	void multiplierTiersTimesTwoWinsOverTimesThree() throws Exception {
		start(config(0, "none", "false"));
		// Zombie 5 times config multiplier 2 is 10; node .2 doubles that to 20, node .3 triples it
		// to 30, and a player holding both gets 20, so the .2 tier takes precedence.
		Player both = join("levels.multiplier.2", true);
		both.setPermission("levels.multiplier.3", true);
		Player[] players = {join("levels.multiplier.2", true), join("levels.multiplier.3", true), both};
		for(Player player : players) {
			kill(player, EntityType.ZOMBIE);
		}
		assertEquals(20, players[0].getTotalExperience());
		assertEquals(30, players[1].getTotalExperience());
		assertEquals(20, players[2].getTotalExperience());
	}

	@Test
	void rangeAwardsLieWithinMinAndMaxAndReachBoth() throws Exception {
		start(config(0, "none", "false"));
		// Spider, diamond ore and bottle range 1 to 2, giving 2 or 4; cow and gold ore range 0 to
		// 1, giving 0 or 2.
		Set<Integer> expected = new HashSet<>(Arrays.asList(2, 4));
		assertEquals(expected, awards(() -> kill(alex, EntityType.SPIDER)));
		assertEquals(expected, awards(() -> mine(alex, Material.DIAMOND_ORE)));
		assertEquals(expected, awards(() -> throwBottle(alex)));
		Set<Integer> fromZero = new HashSet<>(Arrays.asList(0, 2));
		assertEquals(fromZero, awards(() -> kill(alex, EntityType.COW)));
		assertEquals(fromZero, awards(() -> mine(alex, Material.GOLD_ORE)));
		start(config(0, "none", "false").replace("{min: 1, max: 2}", "{min: 0, max: 1}"));
		assertEquals(fromZero, awards(() -> throwBottle(alex)));
		assertTrue(throwBottle(alex).isCancelled());
	}

	private Set<Integer> awards(Supplier<?> action) {
		Set<Integer> seen = new HashSet<>();
		// The set equality fails both when a value outside min and max appears and when an end is
		// never drawn in the 100 tries.
		for(int i = 0; i < 100; i++) {
			int before = alex.getTotalExperience();
			action.get();
			seen.add(alex.getTotalExperience() - before);
		}
		return seen;
	}

	@Test
	void denyNodesGiveNothingAndDropNothing() throws Exception {
		start(config(0, "none", "false"));
		// Both the wildcard and the per-type node remove award and orbs; per-type names are lower
		// case, coalore for coal ore.
		for(String node : new String[] {"levels.mob.deny.*", "levels.mob.deny.zombie"}) {
			Player player = join(node, true);
			assertEquals(0, kill(player, EntityType.ZOMBIE).getDroppedExp(), node);
			assertEquals(0, player.getTotalExperience(), node);
		}
		for(String node : new String[] {"levels.mining.deny.*", "levels.mining.deny.coalore"}) {
			Player player = join(node, true);
			assertEquals(0, mine(player, Material.COAL_ORE).getExpToDrop(), node);
			assertEquals(0, player.getTotalExperience(), node);
		}
		Player player = join("levels.experiencebottle.deny", true);
		assertTrue(throwBottle(player).isCancelled());
		assertEquals(0, player.getTotalExperience());
	}

	@Test
	void withoutLevelsMobTheVanillaDropStands() throws Exception {
		start(config(0, "none", "false"));
		// Only levels.mob is set false, yet the block keeps its 3 orbs too, so that one node
		// governs kills and mining alike.
		Player player = join("levels.mob", false);
		assertEquals(5, kill(player, EntityType.ZOMBIE).getDroppedExp());
		assertEquals(3, mine(player, Material.COAL_ORE).getExpToDrop());
		assertEquals(0, player.getTotalExperience());
	}

	@Test
	void switchesOnTakeMobMiningAndBottleExperienceAway() throws Exception {
		for(String config : switchesOn()) {
			start(config);
			assertEquals(0, kill(alex, EntityType.ZOMBIE).getDroppedExp(), config);
			assertEquals(0, mine(alex, Material.COAL_ORE).getExpToDrop(), config);
			assertTrue(throwBottle(alex).isCancelled(), config);
			assertEquals(0, alex.getTotalExperience(), config);
		}
	}

	@Test
	void unlistedMobOrBlockGivesNothingAndDeathWithoutKillerIsLeftAlone() throws Exception {
		start(config(0, "none", "false"));
		// A player kill and stone have no options entry: their orbs are removed and nothing is
		// given.
		assertEquals(0, kill(alex, EntityType.PLAYER).getDroppedExp());
		assertEquals(0, mine(alex, Material.STONE).getExpToDrop());
		assertEquals(0, alex.getTotalExperience());
		assertEquals(5, kill(null, EntityType.ZOMBIE).getDroppedExp());
	}

	@Test
	void capOfZeroOperatorsAndMessageNone() throws Exception {
		start(config(0, "&cCapped", "false"));
		// A cap of 0 means no cap: the level reaches 26 and nothing is sent.
		assertEquals("", messages(() -> alex.giveExp(1000)));
		assertEquals(26, alex.getLevel());
		start(config(10, "&cCapped", "false"));
		Player op = server.join("Op", true);
		assertEquals("", messages(() -> op.giveExp(1000)));
		assertEquals(26, op.getLevel());
		// Message none suppresses the message, but the cap of 10 still applies.
		start(config(10, "none", "false"));
		assertEquals("", messages(() -> alex.giveExp(1000)));
		assertEquals(10, alex.getLevel());
	}
}
