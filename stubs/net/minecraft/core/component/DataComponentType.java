// Stand-in for Minecraft's item component types: a key for values of type T.
package net.minecraft.core.component;

public final class DataComponentType<T> {
}
