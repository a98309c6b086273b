// Stand-in for Minecraft's entity: an id, a level, a place and plain state, with no physics.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
	public boolean hurtMarked;
	public boolean shiftKeyDown;
	public int ticksFrozen;
	public int remainingFireTicks;
	public float yRot;
	public float xRot;
	private final UUID uuid = UUID.randomUUID();
	private final Level level;
	private Vec3 position = Vec3.ZERO;
	private Vec3 deltaMovement = Vec3.ZERO;
	private boolean removed;

	protected Entity(Level level) {
		this.level = level;
	}

	public UUID getUUID() {
		return uuid;
	}

	public Level level() {
		return level;
	}

	public double getX() {
		return position.x();
	}

	public double getY() {
		return position.y();
	}

	public double getZ() {
		return position.z();
	}

	public Vec3 position() {
		return position;
	}

	public BlockPos blockPosition() {
		return BlockPos.containing(position);
	}

	public float getYRot() {
		return yRot;
	}

	public Component getName() {
		// Gives the Java class name, where Minecraft gives the entity type's name.
		return Component.literal(getClass().getSimpleName());
	}

	public Vec3 getDeltaMovement() {
		return deltaMovement;
	}

	public void setDeltaMovement(Vec3 deltaMovement) {
		this.deltaMovement = deltaMovement;
	}

	public void discard() {
		removed = true;
		level.entities.remove(uuid);
	}

	public boolean isAlive() {
		return !removed;
	}

	public void setTicksFrozen(int ticks) {
		ticksFrozen = ticks;
	}

	public void igniteForSeconds(float seconds) {
		// Always overwrites the fire ticks; Minecraft only raises them when they are lower.
		remainingFireTicks = (int) (seconds * 20.0F);
	}

	public void snapTo(double x, double y, double z, float yRot, float xRot) {
		teleportTo(x, y, z);
		this.yRot = yRot;
		this.xRot = xRot;
	}

	public void teleportTo(double x, double y, double z) {
		position = new Vec3(x, y, z);
	}

	public boolean isShiftKeyDown() {
		return shiftKeyDown;
	}

	// Players are the only ones whose eyes are read, so their height serves all.
	public Vec3 getEyePosition() {
		return position.add(0.0D, 1.62D, 0.0D);
	}

	// Yaw 0 faces +Z and pitch 90 faces down.
	public Vec3 getLookAngle() {
		double yaw = Math.toRadians(yRot);
		double pitch = Math.toRadians(xRot);
		return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
}
