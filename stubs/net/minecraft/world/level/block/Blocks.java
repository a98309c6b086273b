// Stand-in for Minecraft's blocks.
package net.minecraft.world.level.block;

/**
 * Holds only four blocks, unlike Minecraft's.
 */
public final class Blocks {
	public static final Block AIR = new Block();
	public static final Block STONE = new Block();
	public static final Block BEDROCK = new Block();
	public static final Block COBWEB = new Block();
}
