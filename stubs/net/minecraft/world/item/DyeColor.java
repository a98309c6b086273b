// Stand-in for Minecraft's dye colours.
package net.minecraft.world.item;

public enum DyeColor {
	/**
	 * Minecraft has sixteen colours.
	 */
	WHITE(0xFFFFFF);

	private final int fireworkColor;

	DyeColor(int fireworkColor) {
		this.fireworkColor = fireworkColor;
	}

	public int getFireworkColor() {
		return fireworkColor;
	}
}
