// Stand-in for Minecraft's damage source: its type, what hit and who caused it.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

public record DamageSource(DamageTypes type, Entity getDirectEntity, Entity getEntity) {
	public boolean is(DamageTypes other) {
		return type == other;
	}
}
