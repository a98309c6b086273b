// Stand-in for Minecraft's valueless marker.
package net.minecraft.util;

public enum Unit {
	INSTANCE
}
