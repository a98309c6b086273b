// Stand-in for Minecraft's damage types.
package net.minecraft.world.damagesource;

public enum DamageTypes {
	FALL, PLAYER_ATTACK, MOB_ATTACK, ARROW
}
