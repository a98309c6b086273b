// Stand-in for Minecraft's dyed colour of an item.
package net.minecraft.world.item.component;

public record DyedItemColor(int rgb) {
}
