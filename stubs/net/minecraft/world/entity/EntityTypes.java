// Stand-in for Minecraft's entity types: each creates its entity in a level.
package net.minecraft.world.entity;

import java.util.function.Function;

import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.level.Level;

public final class EntityTypes<T extends Entity> {
	public static final EntityTypes<Ravager> RAVAGER = new EntityTypes<>(Ravager::new);

	private final Function<Level, T> factory;

	private EntityTypes(Function<Level, T> factory) {
		this.factory = factory;
	}

	public T create(Level level, EntitySpawnReason reason) {
		return factory.apply(level);
	}
}
