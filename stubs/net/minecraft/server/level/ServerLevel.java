// Stand-in for Minecraft's world on the server: finds entities, counts particles, fires ENTITY_LOAD.
package net.minecraft.server.level;

import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
	public int particlesSent;

	public ServerLevel(ResourceKey<Level> dimension) {
		super(dimension);
	}

	public Entity getEntity(UUID id) {
		return entities.get(id);
	}

	public int sendParticles(ParticleTypes type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		// Only adds count to particlesSent, where Minecraft sends particle packets to nearby
		// players.
		particlesSent += count;
		return count;
	}

	@Override
	public boolean addFreshEntity(Entity entity) {
		super.addFreshEntity(entity);
		ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(entity, this);
		return true;
	}
}
