// Stand-in for Minecraft's block position; a record, so it serves as a map key.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.Vec3;

public record BlockPos(int getX, int getY, int getZ) {
	public static BlockPos containing(Vec3 vec) {
		return new BlockPos((int) Math.floor(vec.x()), (int) Math.floor(vec.y()), (int) Math.floor(vec.z()));
	}

	/**
	 * Gives fresh positions; Minecraft's version reuses one mutable position, so its callers copy
	 * each one with immutable().
	 */
	public static Iterable<BlockPos> betweenClosed(BlockPos from, BlockPos to) {
		List<BlockPos> box = new ArrayList<>();
		for (int x = Math.min(from.getX, to.getX); x <= Math.max(from.getX, to.getX); x++) {
			for (int y = Math.min(from.getY, to.getY); y <= Math.max(from.getY, to.getY); y++) {
				for (int z = Math.min(from.getZ, to.getZ); z <= Math.max(from.getZ, to.getZ); z++) {
					box.add(new BlockPos(x, y, z));
				}
			}
		}
		return box;
	}

	public BlockPos offset(int x, int y, int z) {
		return new BlockPos(getX + x, getY + y, getZ + z);
	}

	public BlockPos below() {
		return offset(0, -1, 0);
	}

	public BlockPos relative(Direction direction) {
		return offset(direction.stepX, direction.stepY, direction.stepZ);
	}

	public BlockPos immutable() {
		return this;
	}
}
