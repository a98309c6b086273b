// Stand-in for Minecraft's outcome of using an item.
package net.minecraft.world;

public enum InteractionResult {
	SUCCESS, PASS
}
