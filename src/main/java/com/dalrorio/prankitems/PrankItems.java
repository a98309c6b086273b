/*
 * Registers one item per PrankAction and wires Fabric server events so those items take effect. A
 * stack counts as a prank item when its custom data holds a "prankitems_action" string, which
 * giveAll writes and actionOf reads back. Callbacks react to item use, damage and arrow loading.
 * The end-of-tick handler advances the timed state kept in the static collections: flight granted
 * by boots, temporary ravagers and their targets, marked arrows, primed TNT awaiting removal and
 * void traps awaiting refill. This state is shared across all players and dimensions.
 */
package com.dalrorio.prankitems;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.entity.player.Abilities;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.DyedItemColor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public final class PrankItems implements ModInitializer {
	public static final String MOD_ID = "prankitems";

	/**
	 * Maps each action to the vanilla item its handed-out stacks are built from; giveAll uses
	 * these and not the registered mod items, and LinkedHashMap keeps enum declaration order for
	 * the handout.
	 */
	private static final Map<PrankAction, Item> ITEMS = new LinkedHashMap<>();
	/**
	 * Remaining lifetime in ticks per ravager UUID, counted down once per server tick.
	 */
	private static final Map<UUID, Integer> TEMPORARY_RAVAGERS = new HashMap<>();
	/**
	 * Ravager UUID to the UUID of the only player that ravager may damage.
	 */
	private static final Map<UUID, UUID> RAVAGER_TARGETS = new HashMap<>();
	/**
	 * Arrows whose first unblocked hit on a player spawns ravagers; each entry is removed on that
	 * hit.
	 */
	private static final Set<UUID> SPOOKY_ARROWS = new HashSet<>();
	/**
	 * Players whose mayfly was switched on by the boots, so taking the boots off revokes only
	 * flight the boots gave.
	 */
	private static final Set<UUID> BOOT_GRANTED_FLIGHT = new HashSet<>();
	/**
	 * Pending fake TNT batches, each counted down and then discarded by updateFakeTnt.
	 */
	private static final List<ActiveFakeTnt> ACTIVE_FAKE_TNT = new ArrayList<>();
	private static final List<ActiveVoidTrap> ACTIVE_VOID_TRAPS = new ArrayList<>();

	@Override
	public void onInitialize() {
		for (PrankAction action : PrankAction.values()) {
			ITEMS.put(action, baseItem(action));
			ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath(MOD_ID, action.id()));
			Item.Properties properties = new Item.Properties().setId(key);
			// The crossbow action gets SpookyCrossbowItem so its projectiles are marked when
			// fired; every other action gets a PrankItem.
			Registry.register(BuiltInRegistries.ITEM, key, action == PrankAction.RAVAGER_CROSSBOW ? new SpookyCrossbowItem(properties) : new PrankItem(action, properties));
		}
		// "/prankitems" with no arguments gives the full set to the executing player;
		// getPlayerOrException fails the command for non-player sources.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(Commands.literal(MOD_ID).executes(context -> {
			giveAll(context.getSource().getPlayerOrException());
			return 1;
		})));

		// Both item use and block use go to the same handler, so the fake TNT and void trap fire
		// whether the player aims at air or at a block; PASS leaves all other items to vanilla
		// handling.
		UseItemCallback.EVENT.register((player, level, hand) -> handleVanillaItemUse(player, level, hand));
		UseBlockCallback.EVENT.register((player, level, hand, hitResult) -> handleVanillaItemUse(player, level, hand));

		// Second marking path: any arrow loaded while its owning player holds a crossbow-tagged
		// stack in the main hand is marked too.
		ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
			if (entity instanceof AbstractArrow arrow
					&& arrow.getOwner() instanceof ServerPlayer player
					&& actionOf(player.getMainHandItem()) == PrankAction.RAVAGER_CROSSBOW) {
				markSpookyArrow(arrow.getUUID());
			}
		});

		// Fall damage inside an active void trap is cancelled before any other check, so the trap
		// drop never hurts.
		ServerLivingEntityEvents.ALLOW_DAMAGE.register((entity, source, amount) -> {
			if (source.is(DamageTypes.FALL)
					&& entity instanceof ServerPlayer player
					&& isInsideActiveVoidTrap(player)) {
				return false;
			}

			// A player hitting a player while holding a prank item applies that action, passing
			// whether the user is sneaking; the crossbow is excluded because it acts through its
			// arrows, and the hit itself still goes through.
			if (source.getEntity() instanceof ServerPlayer user && entity instanceof ServerPlayer target) {
				PrankAction userAction = actionOf(user.getMainHandItem());
				if (userAction != null && userAction != PrankAction.RAVAGER_CROSSBOW) {
					userAction.apply(user, target, user.isShiftKeyDown());
				}
			}
			// Tracked ravagers may damage only their assigned player; every other entity ignores
			// their attacks.
			if (source.getEntity() instanceof Ravager ravager && RAVAGER_TARGETS.containsKey(ravager.getUUID())) {
				UUID allowedTarget = RAVAGER_TARGETS.get(ravager.getUUID());
				return entity instanceof ServerPlayer allowed && allowed.getUUID().equals(allowedTarget);
			}
			// Otherwise only fall damage to a player wearing flying boots is cancelled.
			return !source.is(DamageTypes.FALL)
					|| !(entity instanceof Player wearer)
					|| !isFlyingBoots(wearer.getItemBySlot(EquipmentSlot.FEET));
		});

		ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, source, baseDamageTaken, damageTaken, blocked) -> {
			if (!blocked
					&& entity instanceof ServerPlayer player
					&& source.getDirectEntity() instanceof AbstractArrow arrow
					&& SPOOKY_ARROWS.remove(arrow.getUUID())) {
				PrankAction.spawnRavagersFor(player);
			}
		});

		// Runs once per server tick, so every remaining-ticks count below is measured in ticks.
		ServerTickEvents.END_SERVER_TICK.register(server -> {
			updateFlyingBoots(server.getPlayerList().getPlayers());
			updateRavagerTargets(server);
			removeExpiredRavagers(server);
			updateFakeTnt(server);
			updateVoidTraps(server);
		});
	}

	private static Item baseItem(PrankAction action) {
		// The switch expression has no default, so a new PrankAction constant will not compile
		// until it gets a base item here.
		return switch (action) {
			case SIZE_WAND -> Items.WOODEN_SWORD;
			case WEB_TRAP -> Items.COBWEB;
			case LEVITATION_ROD -> Items.GOLDEN_SWORD;
			case FREEZE_WAND -> Items.PACKED_ICE;
			case BLINDNESS_STAFF -> Items.GOLDEN_HOE;
			case FIRE_STICK -> Items.BLAZE_ROD;
			case RAVAGER_CROSSBOW -> Items.CROSSBOW;
			case FLYING_BOOTS -> Items.IRON_BOOTS;
			case FAKE_TNT -> Items.TNT;
			case FAKE_VOID_TRAP -> Items.GRASS_BLOCK;
			case HUNGRY_BERRY -> Items.GLOW_BERRIES;
			case GOD_SCYTHE -> Items.NETHERITE_SWORD;
		};
	}

	public static boolean isFlyingBoots(ItemStack stack) {
		return actionOf(stack) == PrankAction.FLYING_BOOTS;
	}

	public static boolean isFakeVoidTrap(ItemStack stack) {
		return actionOf(stack) == PrankAction.FAKE_VOID_TRAP;
	}

	public static void useFakeVoidTrap(ServerPlayer player) {
		ServerPlayer target = triggerFakeVoidTrap(player);
		player.sendSystemMessage(Component.literal("Fake Void Trap opened under " + target.getName().getString() + "."));
	}

	/**
	 * Returns null for stacks without custom data or whose stored id matches no action; otherwise
	 * a linear scan over PrankAction values finds the match.
	 */
	private static PrankAction actionOf(ItemStack stack) {
		CustomData data = stack.get(DataComponents.CUSTOM_DATA);
		if (data == null) {
			return null;
		}
		String id = data.copyTag().getStringOr("prankitems_action", "");
		for (PrankAction action : PrankAction.values()) {
			if (action.id().equals(id)) {
				return action;
			}
		}
		return null;
	}

	/**
	 * Acts only for fake TNT and the void trap. On the client it returns SUCCESS without doing
	 * anything, and any non-PASS result stops vanilla use, so the TNT or grass block stack is not
	 * placed.
	 */
	private static InteractionResult handleVanillaItemUse(Player player, Level level, InteractionHand hand) {
		PrankAction action = actionOf(player.getItemInHand(hand));
		if (action != PrankAction.FAKE_TNT && action != PrankAction.FAKE_VOID_TRAP) {
			return InteractionResult.PASS;
		}
		if (level.isClientSide()) {
			return InteractionResult.SUCCESS;
		}
		if (player instanceof ServerPlayer serverPlayer) {
			if (action == PrankAction.FAKE_TNT) {
				// Origin is the block containing the point 8 blocks along the look direction from
				// the eyes.
				BlockPos origin = BlockPos.containing(serverPlayer.getEyePosition().add(serverPlayer.getLookAngle().scale(8)));
				int placed = placeFakeTnt(level, origin);
				serverPlayer.sendSystemMessage(Component.literal("Spawned " + placed + " active Fake TNT. It disappears safely in 3 seconds."));
			} else if (action == PrankAction.FAKE_VOID_TRAP) {
				useFakeVoidTrap(serverPlayer);
			}
			return InteractionResult.SUCCESS;
		}
		return InteractionResult.PASS;
	}

	/**
	 * Fills a 10x10x10 cube (x and z from -5 to 4, y from 0 to 9 above origin) with primed TNT at
	 * each in-bounds air block, up to 1000 entities. The fuse is 80 ticks but the batch is
	 * discarded after 60, so none of it explodes. Returns the number actually added.
	 */
	public static int placeFakeTnt(Level level, BlockPos origin) {
		int placed = 0;
		List<UUID> primedTnt = new ArrayList<>();
		for (int y = 0; y < 10; y++) {
			for (int x = -5; x < 5; x++) {
				for (int z = -5; z < 5; z++) {
					BlockPos position = origin.offset(x, y, z);
					if (level.isInWorldBounds(position) && level.getBlockState(position).isAir()) {
						PrimedTnt tnt = new PrimedTnt(
								level,
								position.getX() + 0.5,
								position.getY(),
								position.getZ() + 0.5,
								null);
						tnt.setFuse(80);
						if (level.addFreshEntity(tnt)) {
							primedTnt.add(tnt.getUUID());
							placed++;
						}
					}
				}
			}
		}
		if (!primedTnt.isEmpty()) {
			// An empty batch is never recorded, so updateFakeTnt only handles batches with
			// entities.
			ACTIVE_FAKE_TNT.add(new ActiveFakeTnt(level.dimension(), primedTnt, 60));
		}
		return placed;
	}

	/**
	 * Picks the nearest other player within 15 blocks (225 is 15 squared), or the viewer when none
	 * is close enough. Then it clears a 3x3 column up to 90 blocks deep, starting at the block
	 * under the target's feet, skipping air and bedrock. Removed states are remembered and
	 * restored 60 ticks later by updateVoidTraps.
	 */
	public static ServerPlayer triggerFakeVoidTrap(ServerPlayer viewer) {
		Level level = viewer.level();
		ServerPlayer target = level.players().stream()
				.filter(ServerPlayer.class::isInstance)
				.map(ServerPlayer.class::cast)
				.filter(player -> player != viewer && player.position().distanceToSqr(viewer.position()) <= 225)
				.min(Comparator.comparingDouble(player -> player.position().distanceToSqr(viewer.position())))
				.orElse(viewer);

		Map<BlockPos, BlockState> replacedBlocks = new HashMap<>();
		BlockPos origin = target.blockPosition().below();
		for (int x = -1; x <= 1; x++) {
			for (int z = -1; z <= 1; z++) {
				for (int y = 0; y < 90; y++) {
					BlockPos position = origin.offset(x, -y, z);
					if (!level.isInWorldBounds(position)) {
						continue;
					}
					BlockState state = level.getBlockState(position);
					if (!state.isAir() && !state.is(Blocks.BEDROCK)) {
						// Stored as immutable keys so the map's hashing cannot change after
						// insertion.
						replacedBlocks.put(position.immutable(), state);
						level.setBlock(position, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
					}
				}
			}
		}
		// When nothing was removed no trap is recorded, so neither fall protection nor restoration
		// applies.
		if (!replacedBlocks.isEmpty()) {
			ACTIVE_VOID_TRAPS.add(new ActiveVoidTrap(
					level.dimension(),
					origin.immutable(),
					replacedBlocks,
					60));
		}
		return target;
	}

	public static void giveAll(ServerPlayer player) {
		// A full inventory refuses a stack; the message must not claim it was added.
		boolean[] allAdded = {true};
		// Each stack is named, tagged with the action id that actionOf reads, and given extras:
		// the size wand is unbreakable and the boots are dyed white.
		ITEMS.forEach((action, item) -> {
			ItemStack stack = new ItemStack(item);
			stack.set(
					DataComponents.CUSTOM_NAME,
					Component.literal(action.displayName()).withStyle(ChatFormatting.LIGHT_PURPLE, ChatFormatting.BOLD));
			CompoundTag tag = new CompoundTag();
			tag.putString("prankitems_action", action.id());
			stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));

			if (action == PrankAction.SIZE_WAND) {
				stack.set(DataComponents.UNBREAKABLE, Unit.INSTANCE);
			}
			if (action == PrankAction.FLYING_BOOTS) {
				stack.set(DataComponents.DYED_COLOR, new DyedItemColor(DyeColor.WHITE.getFireworkColor()));
			}
			allAdded[0] &= player.getInventory().add(stack);
			// The crossbow comes with 64 arrows.
			if (action == PrankAction.RAVAGER_CROSSBOW) {
				allAdded[0] &= player.getInventory().add(new ItemStack(Items.ARROW, 64));
			}
		});
		if (!allAdded[0]) {
			player.sendSystemMessage(Component.literal("Your inventory is full: some prank items were not added.").withStyle(ChatFormatting.YELLOW));
			return;
		}
		player.sendSystemMessage(Component.literal("Prank item set added to your inventory.").withStyle(ChatFormatting.GREEN));
	}

	public static void markSpookyArrow(UUID arrowId) {
		SPOOKY_ARROWS.add(arrowId);
	}

	public static void makeRavagerTemporary(UUID ravagerId, UUID targetId) {
		// 20 * 300 = 6000 ticks, which is 300 seconds at 20 ticks per second.
		TEMPORARY_RAVAGERS.put(ravagerId, 20 * 300);
		RAVAGER_TARGETS.put(ravagerId, targetId);
	}

	/**
	 * Creative and spectator players are skipped because flight is already theirs. Flight is
	 * granted only if mayfly was off, and revoked only for players recorded in
	 * BOOT_GRANTED_FLIGHT. retainAll drops offline players' records.
	 */
	private static void updateFlyingBoots(Iterable<ServerPlayer> players) {
		Set<UUID> onlinePlayers = new HashSet<>();
		for (ServerPlayer player : players) {
			UUID playerId = player.getUUID();
			onlinePlayers.add(playerId);
			if (player.isCreative() || player.isSpectator()) {
				continue;
			}
			Abilities abilities = player.getAbilities();
			if (isFlyingBoots(player.getItemBySlot(EquipmentSlot.FEET))) {
				if (!abilities.mayfly) {
					abilities.mayfly = true;
					BOOT_GRANTED_FLIGHT.add(playerId);
					player.onUpdateAbilities();
				}
			} else if (BOOT_GRANTED_FLIGHT.remove(playerId)) {
				abilities.mayfly = false;
				abilities.flying = false;
				player.onUpdateAbilities();
			}
		}
		BOOT_GRANTED_FLIGHT.retainAll(onlinePlayers);
	}

	/**
	 * Decrements every lifetime, then discards each expired ravager from the first level that
	 * holds it. Its entries in both maps are removed only when the entity was found; otherwise
	 * they stay and are retried next tick.
	 */
	private static void removeExpiredRavagers(MinecraftServer server) {
		TEMPORARY_RAVAGERS.replaceAll((ravagerId, ticks) -> ticks - 1);
		List<UUID> expired = TEMPORARY_RAVAGERS.entrySet().stream()
				.filter(entry -> entry.getValue() <= 0)
				.map(Map.Entry::getKey)
				.toList();
		for (UUID ravagerId : expired) {
			boolean removed = false;
			for (ServerLevel level : server.getAllLevels()) {
				Entity entity = level.getEntity(ravagerId);
				if (entity != null) {
					entity.discard();
					removed = true;
					break;
				}
			}
			if (removed) {
				TEMPORARY_RAVAGERS.remove(ravagerId);
				RAVAGER_TARGETS.remove(ravagerId);
			}
		}
	}

	/**
	 * Iterates over a copy because entries are removed mid-loop. A ravager whose target is offline
	 * or dead is discarded and forgotten. Otherwise it is aimed at the target, but only when both
	 * share a level.
	 */
	private static void updateRavagerTargets(MinecraftServer server) {
		for (Map.Entry<UUID, UUID> entry : List.copyOf(RAVAGER_TARGETS.entrySet())) {
			ServerPlayer target = findPlayer(server, entry.getValue());
			if (target == null || !target.isAlive()) {
				discardRavager(server, entry.getKey());
				TEMPORARY_RAVAGERS.remove(entry.getKey());
				RAVAGER_TARGETS.remove(entry.getKey());
				continue;
			}
			for (ServerLevel level : server.getAllLevels()) {
				Entity ravager = level.getEntity(entry.getKey());
				if (ravager instanceof Ravager targetSeeker && ravager.level() == target.level()) {
					targetSeeker.setTarget(target);
					break;
				}
			}
		}
	}

	/**
	 * Stops at the first level that holds the UUID; does nothing if none does.
	 */
	private static void discardRavager(MinecraftServer server, UUID ravagerId) {
		for (ServerLevel level : server.getAllLevels()) {
			Entity entity = level.getEntity(ravagerId);
			if (entity != null) {
				entity.discard();
				return;
			}
		}
	}

	/**
	 * Works on a copy so finished batches can be removed mid-loop. When a batch reaches zero, each
	 * entity still a PrimedTnt gets one explosion particle and is discarded. The batch is dropped
	 * even if its level is gone.
	 */
	private static void updateFakeTnt(MinecraftServer server) {
		for (ActiveFakeTnt fakeTnt : List.copyOf(ACTIVE_FAKE_TNT)) {
			fakeTnt.remainingTicks--;
			if (fakeTnt.remainingTicks > 0) {
				continue;
			}
			var level = server.getLevel(fakeTnt.dimension);
			if (level != null) {
				for (UUID tntId : fakeTnt.entities) {
					Entity entity = level.getEntity(tntId);
					if (entity instanceof PrimedTnt) {
						level.sendParticles(
								ParticleTypes.EXPLOSION,
								entity.getX(),
								entity.getY() + 0.5,
								entity.getZ(),
								1,
								0.0,
								0.0,
								0.0,
								0.0);
						entity.discard();
					}
				}
			}
			ACTIVE_FAKE_TNT.remove(fakeTnt);
		}
	}

	/**
	 * Linear scan of online players; null when the player is offline.
	 */
	private static ServerPlayer findPlayer(MinecraftServer server, UUID playerId) {
		return server.getPlayerList().getPlayers().stream()
				.filter(player -> player.getUUID().equals(playerId))
				.findFirst()
				.orElse(null);
	}

	/**
	 * Used by ALLOW_DAMAGE to cancel fall damage for players in any trap column.
	 */
	private static boolean isInsideActiveVoidTrap(ServerPlayer player) {
		return ACTIVE_VOID_TRAPS.stream().anyMatch(trap -> isInsideTrap(player, trap));
	}

	/**
	 * At expiry, players still in the column are first moved to origin + 2, one block above where
	 * the target stood, and only then are blocks restored, so nobody ends up inside the refilled
	 * column.
	 */
	private static void updateVoidTraps(MinecraftServer server) {
		for (ActiveVoidTrap trap : List.copyOf(ACTIVE_VOID_TRAPS)) {
			trap.remainingTicks--;
			if (trap.remainingTicks > 0) {
				continue;
			}
			ServerLevel level = server.getLevel(trap.dimension);
			if (level != null) {
				for (ServerPlayer player : server.getPlayerList().getPlayers()) {
					if (isInsideTrap(player, trap)) {
						player.teleportTo(trap.origin.getX() + 0.5, trap.origin.getY() + 2.0, trap.origin.getZ() + 0.5);
					}
				}
				// UPDATE_ALL updates neighbours and sends the change to clients.
				trap.replacedBlocks.forEach((position, state) -> level.setBlock(position, state, Block.UPDATE_ALL));
			}
			ACTIVE_VOID_TRAPS.remove(trap);
		}
	}

	/**
	 * Inside means same dimension, block x and z within 1 of origin, and height at most origin +
	 * 1, the target's original feet level. For example, a target on y 64 gives origin y 63, so
	 * players count while y is 64 or lower.
	 */
	private static boolean isInsideTrap(ServerPlayer player, ActiveVoidTrap trap) {
		BlockPos position = player.blockPosition();
		return player.level().dimension().equals(trap.dimension)
				&& position.getX() >= trap.origin.getX() - 1
				&& position.getX() <= trap.origin.getX() + 1
				&& position.getZ() >= trap.origin.getZ() - 1
				&& position.getZ() <= trap.origin.getZ() + 1
				&& player.getY() <= trap.origin.getY() + 1;
	}

	/**
	 * One fake TNT batch: the UUIDs of its entities in one dimension plus a countdown that
	 * updateFakeTnt decrements.
	 */
	private static final class ActiveFakeTnt {
		private final ResourceKey<Level> dimension;
		private final List<UUID> entities;
		private int remainingTicks;

		private ActiveFakeTnt(ResourceKey<Level> dimension, List<UUID> entities, int remainingTicks) {
			this.dimension = dimension;
			this.entities = entities;
			this.remainingTicks = remainingTicks;
		}
	}

	/**
	 * One cleared column: origin is the block under the target's feet, and replacedBlocks holds
	 * each removed state for restoration.
	 */
	private static final class ActiveVoidTrap {
		private final ResourceKey<Level> dimension;
		private final BlockPos origin;
		private final Map<BlockPos, BlockState> replacedBlocks;
		private int remainingTicks;

		private ActiveVoidTrap(
				ResourceKey<Level> dimension,
				BlockPos origin,
				Map<BlockPos, BlockState> replacedBlocks,
				int remainingTicks) {
			this.dimension = dimension;
			this.origin = origin;
			this.replacedBlocks = replacedBlocks;
			this.remainingTicks = remainingTicks;
		}
	}
}
