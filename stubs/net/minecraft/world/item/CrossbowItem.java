// Stand-in for Minecraft's crossbow: using it shoots an arrow at once, as nothing is charged here.
package net.minecraft.world.item;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.level.Level;

public class CrossbowItem extends Item {
	public CrossbowItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		level.addFreshEntity(createProjectile(level, player, player.getItemInHand(hand), new ItemStack(Items.ARROW), false));
		return InteractionResult.SUCCESS;
	}

	protected Projectile createProjectile(Level level, LivingEntity shooter, ItemStack crossbow, ItemStack ammo, boolean critical) {
		// Ignores the ammo and critical flag and sets no velocity, unlike Minecraft.
		AbstractArrow arrow = new AbstractArrow(level, shooter);
		arrow.teleportTo(shooter.getX(), shooter.getEyePosition().y(), shooter.getZ());
		return arrow;
	}
}
