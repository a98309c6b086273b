// Stand-in for Minecraft's registries: values by id.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

public final class Registry<V> {
	private final Map<Identifier, V> values = new HashMap<>();

	public static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		// Duplicate ids overwrite here; Minecraft throws.
		registry.values.put(key.location(), value);
		return value;
	}

	public V getValue(Identifier id) {
		return values.get(id);
	}
}
