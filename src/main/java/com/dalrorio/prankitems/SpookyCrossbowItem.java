/*
 * Crossbow that marks each projectile through PrankItems.markSpookyArrow when a player fires it on
 * the server, so that arrow's first unblocked hit on a player spawns ravagers.
 */
package com.dalrorio.prankitems;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class SpookyCrossbowItem extends CrossbowItem {
	public SpookyCrossbowItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	protected Projectile createProjectile(
			Level level,
			LivingEntity shooter,
			ItemStack crossbow,
			ItemStack ammo,
			boolean critical) {
		Projectile projectile = super.createProjectile(level, shooter, crossbow, ammo, critical);
		// Client-side and non-player shots stay unmarked; only the server-side UUID is checked
		// later by AFTER_DAMAGE.
		if (!level.isClientSide() && shooter instanceof ServerPlayer) {
			PrankItems.markSpookyArrow(projectile.getUUID());
		}
		return projectile;
	}
}
