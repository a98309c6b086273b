// Stand-in for Minecraft's lit TNT; its fuse does not count down here.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class PrimedTnt extends Entity {
	public final LivingEntity owner;
	public int fuse;

	public PrimedTnt(Level level, double x, double y, double z, LivingEntity owner) {
		super(level);
		teleportTo(x, y, z);
		this.owner = owner;
	}

	public void setFuse(int fuse) {
		this.fuse = fuse;
	}
}
