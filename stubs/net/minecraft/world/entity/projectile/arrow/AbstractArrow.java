// Stand-in for Minecraft's arrow.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

/**
 * Concrete, unlike Minecraft's abstract class.
 */
public class AbstractArrow extends Projectile {
	public AbstractArrow(Level level, Entity owner) {
		super(level, owner);
	}
}
