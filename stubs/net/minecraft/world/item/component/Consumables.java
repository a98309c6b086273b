// Stand-in for Minecraft's ways to consume an item.
package net.minecraft.world.item.component;

public enum Consumables {
	DEFAULT_FOOD
}
