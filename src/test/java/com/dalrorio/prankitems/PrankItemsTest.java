/*
 * Runs the prank items mod on a small in-process server under JUnit. Mods load once per JVM.
 * Before each test, a fresh server places Alice and Bob three blocks apart on the same row, and
 * Alice runs /prankitems so that her inventory holds the prank set. Each test drives the items
 * through attacks, item use, direct damage calls and server ticks. It then checks attributes,
 * effects, blocks, spawned entities and chat messages. The helpers at the end select a prank by
 * its slot, build registered items by id, fire the ravager crossbow and count entities by class.
 */
package com.dalrorio.prankitems;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.Main;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PrankItemsTest {
	/**
	 * Fall damage with no causing or direct entity, used to check when falls are cancelled and
	 * when they still hurt.
	 */
	private static final DamageSource FALL = new DamageSource(DamageTypes.FALL, null, null);

	/**
	 * These fields are rebuilt before every test, so the level, players and entities never carry
	 * over from one test to the next.
	 */
	private MinecraftServer server;
	private ServerLevel level;
	private ServerPlayer alice;
	private ServerPlayer bob;

	/**
	 * Event listeners live in static fields, so loading the mod a second time would register its
	 * listeners twice; loadMods keeps its own flag so that it runs only once.
	 */
	@BeforeAll
	static void loadMod() throws Exception {
		Main.loadMods();
	}

	@BeforeEach
	void alicePranksBob() {
		// A new server builds a new Commands, which fires the registration callback and puts
		// /prankitems on its dispatcher.
		server = new MinecraftServer();
		level = server.getLevel(Level.OVERWORLD);
		alice = server.join("Alice", 0.5D, 64.0D, 0.5D);
		bob = server.join("Bob", 3.5D, 64.0D, 0.5D);
		server.getCommands().performPrefixedCommand(alice.createCommandSourceStack(), "/prankitems");
	}

	@Test
	void commandGivesPlayersTheSetAndRefusesTheConsole() {
		// Items follow PrankAction order, one per slot, except that a stack of 64 arrows sits
		// right after the ravager crossbow and pushes each later action one slot on.
		ItemStack[] items = alice.getInventory().items;
		int slot = 0;
		for (PrankAction action : PrankAction.values()) {
			assertEquals(action.displayName(), items[slot].getHoverName().getString());
			// Each item carries its action id under the prankitems_action key of its custom data.
			assertEquals(action.id(), items[slot++].get(DataComponents.CUSTOM_DATA).copyTag().getStringOr("prankitems_action", ""));
			if (action == PrankAction.RAVAGER_CROSSBOW) {
				assertEquals(Items.ARROW, items[slot].getItem());
				assertEquals(64, items[slot++].getCount());
			}
		}
		// Slot 0 is unbreakable, and slot 8, which later tests use as the flying boots, is dyed
		// white.
		assertNotNull(items[0].get(DataComponents.UNBREAKABLE));
		assertEquals(DyeColor.WHITE.getFireworkColor(), items[8].get(DataComponents.DYED_COLOR).rgb());
		// The first message after the command carries exactly one style, green.
		assertEquals(List.of(ChatFormatting.GREEN), alice.messages.get(0).style);

		// A source with no player acts as the console: getPlayerOrException throws, and Commands
		// turns that into a failure that is kept in consoleMessages.
		CommandSourceStack console = server.createCommandSourceStack();
		server.getCommands().performPrefixedCommand(console, "/prankitems");
		assertEquals("Only a player can run this command", console.consoleMessages.get(0).getString());
		// Bob never ran the command, and the console run handed nothing to anyone, so his first
		// slot stays empty.
		assertTrue(bob.getInventory().items[0].isEmpty());
	}

	@Test
	void sizeWandGrowsAndSneakingShrinksToTheFloor() {
		// Alice's selected first slot is the size wand, so one hit raises Bob's scale by 0.05,
		// from 1.0 to 1.05, and reports it in chat.
		alice.attack(bob);
		assertEquals(1.05D, bob.getAttribute(Attributes.SCALE).getBaseValue());
		assertEquals("Bob size 1.05", last(alice));
		// While Alice sneaks, each hit takes 0.05 off instead. Twenty-one hits from 1.05 would
		// reach 0.0, but the scale stops at 0.05.
		alice.shiftKeyDown = true;
		for (int i = 0; i < 21; i++) {
			alice.attack(bob);
		}
		assertEquals(0.05D, bob.getAttribute(Attributes.SCALE).getBaseValue());
	}

	@Test
	void webTrapFillsOnlyTheAir() {
		BlockPos feet = bob.blockPosition();
		// Bedrock inside the trap box shows that only air turns into cobweb.
		level.setBlock(feet.offset(1, 1, 1), Blocks.BEDROCK.defaultBlockState(), Block.UPDATE_ALL);
		hold(PrankAction.WEB_TRAP);
		alice.attack(bob);
		// The box runs one block out on each side, from one layer under Bob's feet to three above.
		// The layer under his feet stays stone, his feet layer and the two above it become cobweb,
		// and the top layer stays air.
		for (BlockPos pos : BlockPos.betweenClosed(feet.offset(-1, -1, -1), feet.offset(1, 3, 1))) {
			Block expected = pos.equals(feet.offset(1, 1, 1)) ? Blocks.BEDROCK : pos.getY() < feet.getY() ? Blocks.STONE
					: pos.getY() > feet.getY() + 2 ? Blocks.AIR : Blocks.COBWEB;
			assertTrue(level.getBlockState(pos).is(expected), pos.toString());
		}
	}

	@Test
	void hitsLeaveTheirEffects() {
		// Each hit stores its own effect on Bob: levitation at amplifier 2 for 140 ticks, 180
		// frozen ticks, blindness for 160 ticks, and 160 fire ticks.
		hold(PrankAction.LEVITATION_ROD);
		alice.attack(bob);
		assertEquals(new MobEffectInstance(MobEffects.LEVITATION, 140, 2), bob.effects.get(MobEffects.LEVITATION));
		hold(PrankAction.FREEZE_WAND);
		alice.attack(bob);
		assertEquals(180, bob.ticksFrozen);
		hold(PrankAction.BLINDNESS_STAFF);
		alice.attack(bob);
		assertEquals(new MobEffectInstance(MobEffects.BLINDNESS, 160, 0), bob.effects.get(MobEffects.BLINDNESS));
		hold(PrankAction.FIRE_STICK);
		alice.attack(bob);
		assertEquals(160, bob.remainingFireTicks);
		// The scythe's hit leaves shorter levitation and blindness in Bob's effect map, sets his
		// upward speed to 0.9, and sets hurtMarked so that the new motion is pushed to the client.
		hold(PrankAction.GOD_SCYTHE);
		alice.attack(bob);
		assertEquals(new MobEffectInstance(MobEffects.LEVITATION, 80, 4), bob.effects.get(MobEffects.LEVITATION));
		assertEquals(new MobEffectInstance(MobEffects.BLINDNESS, 100, 0), bob.effects.get(MobEffects.BLINDNESS));
		assertEquals(0.9D, bob.getDeltaMovement().y());
		assertTrue(bob.hurtMarked);
	}

	@Test
	void hungryBerryPrefersTheMainHand() {
		// With both of Bob's hands empty, the berry only reports that. With both hands full, only
		// the main-hand stack gains food and consumable components; once the main hand is emptied,
		// the next hit works on the offhand.
		hold(PrankAction.HUNGRY_BERRY);
		alice.attack(bob);
		assertEquals("Bob is not holding an item.", last(alice));
		ItemStack main = new ItemStack(Items.TNT);
		ItemStack offhand = new ItemStack(Items.ARROW);
		bob.setItemSlot(EquipmentSlot.MAINHAND, main);
		bob.setItemSlot(EquipmentSlot.OFFHAND, offhand);
		alice.attack(bob);
		assertEquals("Bob can now eat tnt.", last(alice));
		assertNotNull(main.get(DataComponents.FOOD));
		assertNotNull(main.get(DataComponents.CONSUMABLE));
		assertNull(offhand.get(DataComponents.FOOD));
		bob.setItemSlot(EquipmentSlot.MAINHAND, ItemStack.EMPTY);
		alice.attack(bob);
		assertNotNull(offhand.get(DataComponents.FOOD));
	}

	@Test
	void spookyArrowSummonsRavagersOnceForAWhile() {
		// Firing the after-damage event by hand, with blocked set to true, summons no ravagers.
		DamageSource hit = shootSpookyArrow(InteractionHand.MAIN_HAND);
		ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(bob, hit, 2.0F, 0.0F, true);
		assertEquals(0, all(Ravager.class).size());
		// Two hits by the same arrow give five ravagers, not ten, so a single arrow summons only
		// once.
		bob.hurtServer(level, hit, 2.0F);
		bob.hurtServer(level, hit, 2.0F);
		List<Ravager> ravagers = all(Ravager.class);
		assertEquals(5, ravagers.size());
		for (Ravager ravager : ravagers) {
			assertEquals(bob, ravager.getTarget());
			// Each ravager spawns at a squared distance of 9, that is three blocks from Bob, and
			// targets him.
			assertEquals(9.0D, ravager.position().distanceToSqr(bob.position()), 1.0E-9D);
		}
		// A bite from a summoned ravager is refused on Alice, the shooter, but lands on Bob.
		DamageSource bite = new DamageSource(DamageTypes.MOB_ATTACK, ravagers.get(0), ravagers.get(0));
		assertFalse(alice.hurtServer(level, bite, 1.0F));
		assertTrue(bob.hurtServer(level, bite, 1.0F));
		// The ravagers stay through 5999 ticks and are all gone on tick 6000, which is five
		// minutes at 20 ticks a second.
		ticks(5999);
		assertEquals(5, all(Ravager.class).size());
		ticks(1);
		assertEquals(0, all(Ravager.class).size());

		// A second shot summons them again. After Bob takes a 100-point bite, the next tick
		// removes them long before their timer runs out.
		bob.hurtServer(level, shootSpookyArrow(InteractionHand.MAIN_HAND), 2.0F);
		Ravager ravager = all(Ravager.class).get(0);
		bite = new DamageSource(DamageTypes.MOB_ATTACK, ravager, ravager);
		bob.hurtServer(level, bite, 100.0F);
		ticks(1);
		assertEquals(0, all(Ravager.class).size());
	}

	@Test
	void flyingBootsGrantFlightToSurvivalPlayersAndCancelFalls() {
		// Slot 8's boots make Bob able to fly after one tick and cancel his fall damage. Taking
		// them off, even mid-flight, clears both mayfly and flying on the next tick, and falls
		// hurt again.
		ItemStack boots = alice.getInventory().items[8];
		bob.setItemSlot(EquipmentSlot.FEET, boots);
		ticks(1);
		assertTrue(bob.getAbilities().mayfly);
		assertFalse(bob.hurtServer(level, FALL, 5.0F));
		bob.getAbilities().flying = true;
		bob.setItemSlot(EquipmentSlot.FEET, ItemStack.EMPTY);
		ticks(1);
		assertFalse(bob.getAbilities().mayfly);
		assertFalse(bob.getAbilities().flying);
		assertTrue(bob.hurtServer(level, FALL, 5.0F));

		// A creative player wearing the boots gets no mayfly from them.
		alice.creative = true;
		alice.setItemSlot(EquipmentSlot.FEET, boots);
		ticks(1);
		assertFalse(alice.getAbilities().mayfly);
	}

	@Test
	void fakeTntFillsTheAirAheadAndVanishes() {
		// Looking level, one use fills the air ahead with 1000 primed TNT. Looking straight down,
		// at a pitch of 90, gives only 300.
		hold(PrankAction.FAKE_TNT);
		alice.gameMode.useItem(InteractionHand.MAIN_HAND);
		assertEquals("Spawned 1000 active Fake TNT. It disappears safely in 3 seconds.", last(alice));
		alice.xRot = 90.0F;
		alice.gameMode.useItem(InteractionHand.MAIN_HAND);
		assertEquals("Spawned 300 active Fake TNT. It disappears safely in 3 seconds.", last(alice));
		assertEquals(1300, all(PrimedTnt.class).size());
		// All 1300 entities last through 59 ticks and vanish on tick 60, three seconds as the
		// message says, each sending one particle.
		ticks(59);
		assertEquals(1300, all(PrimedTnt.class).size());
		ticks(1);
		assertEquals(0, all(PrimedTnt.class).size());
		assertEquals(1300, level.particlesSent);
	}

	@Test
	void fakeVoidTrapOpensUnderTheNearestPlayerAndCloses() {
		// Bob, three blocks from Alice, is nearer to her than Carol, who is about ten blocks away,
		// so the trap opens under Bob.
		alice.teleportTo(0.5D, -55.0D, 0.5D);
		bob.teleportTo(3.5D, -55.0D, 0.5D);
		ServerPlayer carol = server.join("Carol", 3.5D, -55.0D, 10.5D);
		hold(PrankAction.FAKE_VOID_TRAP);
		alice.gameMode.useItem(InteractionHand.MAIN_HAND);
		assertEquals("Fake Void Trap opened under Bob.", last(alice));
		// The hole is a 3 by 3 column around Bob, cleared from y -56 down to y -63. The bedrock at
		// y -64 and the stone two blocks to the side stay in place.
		assertTrue(level.getBlockState(new BlockPos(2, -56, -1)).isAir());
		assertTrue(level.getBlockState(new BlockPos(4, -63, 1)).isAir());
		assertTrue(level.getBlockState(new BlockPos(3, -64, 0)).is(Blocks.BEDROCK));
		assertTrue(level.getBlockState(new BlockPos(5, -56, 0)).is(Blocks.STONE));
		// While Bob is in the hole his fall damage is cancelled, but Alice's is not. After 60
		// ticks the stone is back and Bob stands at y -54, just above the column.
		bob.teleportTo(3.5D, -60.0D, 0.5D);
		assertFalse(bob.hurtServer(level, FALL, 5.0F));
		assertTrue(alice.hurtServer(level, FALL, 5.0F));
		ticks(60);
		assertTrue(level.getBlockState(new BlockPos(4, -63, 1)).is(Blocks.STONE));
		assertEquals(new BlockPos(3, -54, 0), bob.blockPosition());

		// Carol, about sixteen blocks from both others, uses the same item and the trap opens
		// under her.
		carol.teleportTo(3.5D, -55.0D, 16.5D);
		carol.setItemSlot(EquipmentSlot.MAINHAND, alice.getMainHandItem());
		carol.gameMode.useItem(InteractionHand.MAIN_HAND);
		assertEquals("Fake Void Trap opened under Carol.", last(carol));
	}

	@Test
	void registeredItemsActOnUserTargetAndBlockFace() {
		alice.getInventory().selected = 20;
		hold("fire_stick");
		// Used in the air, the registered fire stick sets its user alight for 160 ticks, and a
		// sneaking use of the size wand shrinks Alice herself to 0.95.
		alice.gameMode.useItem(InteractionHand.MAIN_HAND);
		assertEquals(160, alice.remainingFireTicks);
		hold("size_wand");
		alice.shiftKeyDown = true;
		alice.gameMode.useItem(InteractionHand.MAIN_HAND);
		assertEquals(0.95D, alice.getAttribute(Attributes.SCALE).getBaseValue());
		alice.shiftKeyDown = false;
		// A right-click on Bob and a hit each grow him by 0.05, so 1.0 becomes 1.1.
		alice.interactOn(bob, InteractionHand.MAIN_HAND);
		alice.attack(bob);
		assertEquals(1.1D, bob.getAttribute(Attributes.SCALE).getBaseValue());

		hold("fake_tnt");
		// Used on the block under Alice's feet, at y 63, the fake TNT gives a green message. On y
		// 60, three blocks deeper, it spawns 700 and the message is yellow.
		alice.gameMode.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(new BlockPos(0, 63, 0), Direction.UP));
		assertEquals(List.of(ChatFormatting.GREEN), alice.messages.get(alice.messages.size() - 1).style);
		alice.gameMode.useItemOn(InteractionHand.MAIN_HAND, new BlockHitResult(new BlockPos(0, 60, 0), Direction.UP));
		assertEquals("Spawned 700 active Fake TNT. It disappears safely in 3 seconds.", last(alice));
		assertEquals(List.of(ChatFormatting.YELLOW), alice.messages.get(alice.messages.size() - 1).style);

		// The crossbow also works from the offhand: shootSpookyArrow skips hold for OFF_HAND and
		// uses whatever is already there.
		alice.setItemSlot(EquipmentSlot.OFFHAND, registered("ravager_crossbow"));
		bob.hurtServer(level, shootSpookyArrow(InteractionHand.OFF_HAND), 2.0F);
		assertEquals(5, all(Ravager.class).size());
	}

	private void hold(PrankAction action) {
		// The arrow stack after the crossbow shifts every later action one slot right, so an
		// action with ordinal 7 that comes after the crossbow sits in slot 8.
		alice.getInventory().selected = action.ordinal() + (action.compareTo(PrankAction.RAVAGER_CROSSBOW) > 0 ? 1 : 0);
	}

	private void hold(String id) {
		// Replaces whatever is in Alice's main hand with a new stack of the registered item.
		alice.setItemSlot(EquipmentSlot.MAINHAND, registered(id));
	}

	private static ItemStack registered(String id) {
		// Looks the item up under the prankitems namespace; the test registry gives null for an id
		// that was never registered.
		return new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.fromNamespaceAndPath("prankitems", id)));
	}

	private DamageSource shootSpookyArrow(InteractionHand hand) {
		// For OFF_HAND the caller must already have put a crossbow in that hand.
		if (hand == InteractionHand.MAIN_HAND) {
			hold(PrankAction.RAVAGER_CROSSBOW);
		}
		alice.gameMode.useItem(hand);
		List<AbstractArrow> arrows = all(AbstractArrow.class);
		// Takes the last arrow listed as this shot, and its owner becomes the causing entity of
		// the returned arrow damage.
		AbstractArrow arrow = arrows.get(arrows.size() - 1);
		return new DamageSource(DamageTypes.ARROW, arrow, arrow.getOwner());
	}

	private <T extends Entity> List<T> all(Class<T> type) {
		// Matches with isInstance, so subclasses of the given type are counted too.
		return level.entities.values().stream().filter(type::isInstance).map(type::cast).toList();
	}

	private void ticks(int count) {
		for (int i = 0; i < count; i++) {
			// Each call only fires the end-of-tick event once.
			server.tickServer();
		}
	}

	private static String last(ServerPlayer player) {
		// Text of the newest message the player received; this throws if the player has none.
		return player.messages.get(player.messages.size() - 1).getString();
	}
}
