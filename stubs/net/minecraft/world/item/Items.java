// Stand-in for Minecraft's items, registered under the minecraft namespace.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Only a handful of Minecraft's items exist here.
 */
public final class Items {
	public static final Item AIR = register("air", Item::new);
	public static final Item WOODEN_SWORD = register("wooden_sword", Item::new);
	public static final Item COBWEB = register("cobweb", Item::new);
	public static final Item GOLDEN_SWORD = register("golden_sword", Item::new);
	public static final Item PACKED_ICE = register("packed_ice", Item::new);
	public static final Item GOLDEN_HOE = register("golden_hoe", Item::new);
	public static final Item BLAZE_ROD = register("blaze_rod", Item::new);
	public static final Item CROSSBOW = register("crossbow", CrossbowItem::new);
	public static final Item IRON_BOOTS = register("iron_boots", Item::new);
	public static final Item TNT = register("tnt", Item::new);
	public static final Item GRASS_BLOCK = register("grass_block", Item::new);
	public static final Item GLOW_BERRIES = register("glow_berries", Item::new);
	public static final Item NETHERITE_SWORD = register("netherite_sword", Item::new);
	public static final Item ARROW = register("arrow", Item::new);

	private static Item register(String name, Function<Item.Properties, Item> factory) {
		ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.fromNamespaceAndPath("minecraft", name));
		return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(new Item.Properties().setId(key)));
	}
}
