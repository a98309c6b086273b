/*
 * Wraps one PrankAction as an item and routes the game's interaction callbacks to it. Using the
 * item in the air applies the action to the holder. Right-clicking or hitting another player
 * applies it to that player. Clicking a block is handled only for FAKE_TNT and FAKE_VOID_TRAP.
 * Those two are driven through PrankItems rather than PrankAction.apply, and each reports its
 * result to the user in chat. Effects run only when the acting player is a ServerPlayer.
 */
package com.dalrorio.prankitems;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public final class PrankItem extends Item {
    /**
     * Fixed at construction, so each item instance always triggers the same prank.
     */
    private final PrankAction action;

    public PrankItem(PrankAction action, Properties properties) {
        super(properties);
        this.action = action;
    }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // FLYING_BOOTS skips all prank logic and returns whatever the base Item.use returns.
        if (action == PrankAction.FLYING_BOOTS) {
            return super.use(level, player, hand);
        }
        // Everything else runs only on the server; the client side still falls through to SUCCESS.
        if (!level.isClientSide() && player instanceof ServerPlayer serverPlayer) {
            if (action == PrankAction.FAKE_TNT) {
                // Aims at the block containing the point 8 blocks along the look direction from
                // the eyes, whatever lies in between.
                BlockPos origin = BlockPos.containing(serverPlayer.getEyePosition().add(serverPlayer.getLookAngle().scale(8.0D)));
                int placed = PrankItems.placeFakeTnt(level, origin);
                // The colour is green only when placeFakeTnt reports exactly 1000 placed, and
                // yellow otherwise.
                serverPlayer.sendSystemMessage(Component.literal("Spawned " + placed + " active Fake TNT in front of you. It disappears safely in 3 seconds.")
                        .withStyle(placed == 1000 ? ChatFormatting.GREEN : ChatFormatting.YELLOW));
                return InteractionResult.SUCCESS;
            }
            if (action == PrankAction.FAKE_VOID_TRAP) {
                // A null result means no target was found and gets the yellow message.
                ServerPlayer target = PrankItems.triggerFakeVoidTrap(serverPlayer);
                serverPlayer.sendSystemMessage(target == null
                        ? Component.literal("No other player is within 15 blocks.").withStyle(ChatFormatting.YELLOW)
                        : Component.literal("Fake Void Trap shown under " + target.getName().getString() + ".").withStyle(ChatFormatting.GREEN));
                return InteractionResult.SUCCESS;
            }
            // Other actions target the user itself; sneaking passes shrink = true, which only
            // SIZE_WAND reads.
            action.apply(serverPlayer, serverPlayer, player.isShiftKeyDown());
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResult interactLivingEntity(ItemStack stack, Player player, LivingEntity target, InteractionHand hand) {
        // Only player targets are affected; any other entity is ignored, though SUCCESS is still
        // returned.
        if (!player.level().isClientSide() && player instanceof ServerPlayer serverPlayer && target instanceof ServerPlayer targetPlayer) {
            action.apply(serverPlayer, targetPlayer, player.isShiftKeyDown());
        }
        return InteractionResult.SUCCESS;
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        if (action == PrankAction.FAKE_TNT) {
            if (!context.getLevel().isClientSide()) {
                // Starts at the block touching the clicked face: clicking the top of a block at y
                // 64 places from y 65.
                int placed = PrankItems.placeFakeTnt(context.getLevel(), context.getClickedPos().relative(context.getClickedFace()));
                if (context.getPlayer() instanceof ServerPlayer player) {
                    player.sendSystemMessage(Component.literal("Spawned " + placed + " active Fake TNT. It disappears safely in 3 seconds.")
                            .withStyle(placed == 1000 ? ChatFormatting.GREEN : ChatFormatting.YELLOW));
                }
            }
            return InteractionResult.SUCCESS;
        }
        if (action == PrankAction.FAKE_VOID_TRAP) {
            if (!context.getLevel().isClientSide() && context.getPlayer() instanceof ServerPlayer player) {
                ServerPlayer target = PrankItems.triggerFakeVoidTrap(player);
                player.sendSystemMessage(target == null
                        ? Component.literal("No other player is within 15 blocks.").withStyle(ChatFormatting.YELLOW)
                        : Component.literal("Fake Void Trap shown under " + target.getName().getString() + ".").withStyle(ChatFormatting.GREEN));
            }
            return InteractionResult.SUCCESS;
        }
        // Other actions fall back to the base item's block-click handling.
        return super.useOn(context);
    }

    @Override
    public void hurtEnemy(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Runs on each hit that lands on a player, so a hit applies the same effect as a
        // right-click, with shrink taken from the attacker's sneak state.
        if (attacker instanceof ServerPlayer serverPlayer && target instanceof ServerPlayer targetPlayer) {
            action.apply(serverPlayer, targetPlayer, serverPlayer.isShiftKeyDown());
        }
    }
}
