// Stand-in for Minecraft's projectile, which remembers who shot it.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class Projectile extends Entity {
	private final Entity owner;

	public Projectile(Level level, Entity owner) {
		super(level);
		this.owner = owner;
	}

	public Entity getOwner() {
		return owner;
	}
}
