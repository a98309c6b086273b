/*
 * Defines the twelve prank kinds, each with a lower-case id and a display name, and carries out
 * the effect a prank item triggers on a target player. PrankItem calls apply with the user, the
 * target and the sneak state. Most cases add a potion effect, set freeze or fire ticks, fill
 * blocks around the target or change the target's held item. FAKE_TNT, FAKE_VOID_TRAP,
 * RAVAGER_CROSSBOW and FLYING_BOOTS do nothing in apply. spawnRavagersFor is a separate public
 * entry point that places five ravagers around a player and reports each one to PrankItems.
 */
package com.dalrorio.prankitems;

import java.util.Locale;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityTypes;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Ravager;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumables;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public enum PrankAction {
    SIZE_WAND("size_wand", "Size Wand"),
    WEB_TRAP("web_trap", "Web Trap"),
    LEVITATION_ROD("levitation_rod", "Levitation Rod"),
    FREEZE_WAND("freeze_wand", "Freeze Wand"),
    BLINDNESS_STAFF("blindness_staff", "Blindness Staff"),
    FIRE_STICK("fire_stick", "Fire Stick"),
    RAVAGER_CROSSBOW("ravager_crossbow", "Spooky Crossbow"),
    FLYING_BOOTS("flying_boots", "Flying Boots"),
    FAKE_TNT("fake_tnt", "Fake TNT"),
    FAKE_VOID_TRAP("fake_void_trap", "Fake Void Trap"),
    HUNGRY_BERRY("hungry_berry", "Hungry Berry"),
    GOD_SCYTHE("god_scythe", "God Scythe");

    private final String id;
    private final String displayName;

    PrankAction(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
    }

    public String id() {
        return id;
    }

    public String displayName() {
        return displayName;
    }

    /**
     * Dispatches on the constant; shrink is read only by SIZE_WAND, where it picks a step of -0.05
     * instead of +0.05. Durations are in ticks, so at 20 ticks per second LEVITATION_ROD lifts for
     * 7 seconds at amplifier 2 (level III) and BLINDNESS_STAFF blinds for 8 seconds.
     */
    public void apply(ServerPlayer user, ServerPlayer target, boolean shrink) {
        switch (this) {
            case SIZE_WAND -> changeScale(user, target, shrink ? -0.05D : 0.05D);
            case WEB_TRAP -> webTrap(target);
            case LEVITATION_ROD -> target.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 140, 2));
            // Sets the frozen-tick counter to 180 rather than adding to it, so repeated use does
            // not stack.
            case FREEZE_WAND -> target.setTicksFrozen(180);
            case BLINDNESS_STAFF -> target.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 160, 0));
            case FIRE_STICK -> target.igniteForSeconds(8.0F);
            case FAKE_TNT -> { /* right-click item handles world placement */ }
            case FAKE_VOID_TRAP -> { /* use item/block logic in PrankItem */ }
            case HUNGRY_BERRY -> makeHeldItemEdible(user, target);
            // Combines a strong short lift (80 ticks, amplifier 4), 5 seconds of blindness and an
            // immediate upward push of 0.9.
            case GOD_SCYTHE -> {
                target.addEffect(new MobEffectInstance(MobEffects.LEVITATION, 80, 4));
                target.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 100, 0));
                target.setDeltaMovement(target.getDeltaMovement().add(0.0D, 0.9D, 0.0D));
                // Marks the motion as changed so the server sends the new velocity to the client;
                // without it the push may not show up for the player.
                target.hurtMarked = true;
            }
            case RAVAGER_CROSSBOW, FLYING_BOOTS -> { /* no effect applied here */ }
        }
    }

    private static void changeScale(ServerPlayer user, ServerPlayer target, double amount) {
        AttributeInstance scale = target.getAttribute(Attributes.SCALE);
        // A target without a scale attribute is left unchanged and the user gets no message.
        if (scale != null) {
            // Adds the step, rounds to two decimals so float drift does not build up over many
            // clicks, then clamps at 0.05. From 1.00 a shrink gives 0.95, while from 0.07 it gives
            // 0.02, which the floor raises to 0.05. No upper bound is applied.
            double newScale = Math.max(0.05D, Math.round((scale.getBaseValue() + amount) * 100.0D) / 100.0D);
            scale.setBaseValue(newScale);
            user.sendSystemMessage(Component.literal(target.getName().getString() + " size " + String.format(Locale.ROOT, "%.2f", newScale)));
        }
    }

    private static void webTrap(ServerPlayer target) {
        Level level = target.level();
        BlockPos origin = target.blockPosition();
        // Covers a 3 by 3 area from the target's feet block up two blocks, 27 positions in all;
        // only air is filled, so existing blocks are never replaced.
        for (BlockPos pos : BlockPos.betweenClosed(origin.offset(-1, 0, -1), origin.offset(1, 2, 1))) {
            if (level.getBlockState(pos).isAir()) {
                level.setBlock(pos, Blocks.COBWEB.defaultBlockState(), Block.UPDATE_ALL);
            }
        }
    }

    private static void makeHeldItemEdible(ServerPlayer user, ServerPlayer target) {
        // The main hand wins; the offhand is tried only when the main hand is empty.
        ItemStack heldItem = target.getMainHandItem();
        if (heldItem.isEmpty()) {
            heldItem = target.getOffhandItem();
        }
        if (heldItem.isEmpty()) {
            user.sendSystemMessage(Component.literal(target.getName().getString() + " is not holding an item."));
            return;
        }

        // Nutrition 4, saturation modifier 0.3 and always-edible true, so the target can eat it
        // even when not hungry. The stack in the target's hand is changed in place, so the change
        // stays on that item.
        heldItem.set(DataComponents.FOOD, new FoodProperties(4, 0.3F, true));
        // Adds the default food consumable component alongside the food values.
        heldItem.set(DataComponents.CONSUMABLE, Consumables.DEFAULT_FOOD);
        user.sendSystemMessage(Component.literal(target.getName().getString() + " can now eat " + heldItem.getHoverName().getString() + "."));
    }

    public static void spawnRavagersFor(ServerPlayer target) {
        ServerLevel level = target.level();
        for (int i = 0; i < 5; i++) {
            // Spaces five ravagers evenly, 72 degrees apart, on a circle of radius 3. For i = 1
            // the angle is about 1.257 radians, giving offsets of about +0.93 in x and +2.85 in z.
            double angle = Math.PI * 2.0D / 5.0D * i;
            Ravager ravager = EntityTypes.RAVAGER.create(level, EntitySpawnReason.COMMAND);
            // If create returns null, that slot is skipped and fewer than five ravagers appear.
            if (ravager != null) {
                // Spawns at the target's height with the target's yaw, and the target is set as
                // the attack target before the ravager enters the world.
                ravager.snapTo(target.getX() + Math.cos(angle) * 3.0D, target.getY(), target.getZ() + Math.sin(angle) * 3.0D, target.getYRot(), 0.0F);
                ravager.setTarget(target);
                level.addFreshEntity(ravager);
                // Reported to PrankItems with both UUIDs only after the ravager has been added to
                // the level.
                PrankItems.makeRavagerTemporary(ravager.getUUID(), target.getUUID());
            }
        }
    }
}
