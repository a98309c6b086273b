// Stand-in for Minecraft's chat colours and styles.
package net.minecraft;

public enum ChatFormatting {
	GREEN, YELLOW, LIGHT_PURPLE, BOLD
}
