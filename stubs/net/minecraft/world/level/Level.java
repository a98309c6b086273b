// Stand-in for Minecraft's world: placed blocks over a flat default ground, and entities by id.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level {
	public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", "dimension"), Identifier.fromNamespaceAndPath("minecraft", "overworld"));

	public final Map<UUID, Entity> entities = new LinkedHashMap<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final ResourceKey<Level> dimension;

	protected Level(ResourceKey<Level> dimension) {
		this.dimension = dimension;
	}

	public boolean isClientSide() {
		return false;
	}

	public boolean isInWorldBounds(BlockPos pos) {
		// Checks only height, fixed at -64 to 319; Minecraft also bounds x and z.
		return pos.getY() >= -64 && pos.getY() <= 319;
	}

	public BlockState getBlockState(BlockPos pos) {
		Block ground = pos.getY() == -64 ? Blocks.BEDROCK : pos.getY() > -64 && pos.getY() <= 63 ? Blocks.STONE : Blocks.AIR;
		return blocks.getOrDefault(pos, ground.defaultBlockState());
	}

	public boolean setBlock(BlockPos pos, BlockState state, int flags) {
		// Ignores the flags, so no neighbours or clients are updated.
		blocks.put(pos, state);
		return true;
	}

	public boolean addFreshEntity(Entity entity) {
		entities.put(entity.getUUID(), entity);
		return true;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	public List<Player> players() {
		return entities.values().stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
	}
}
