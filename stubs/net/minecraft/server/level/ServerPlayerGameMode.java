// Stand-in for Minecraft's handling of a player's item use: Fabric's callbacks first, then the item.
package net.minecraft.server.level;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
	private final ServerPlayer player;

	ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	/**
	 * Takes only the hand, unlike Minecraft's useItem, which also takes the player, level and
	 * stack.
	 */
	public InteractionResult useItem(InteractionHand hand) {
		InteractionResult result = UseItemCallback.EVENT.invoker().interact(player, player.level(), hand);
		return result != InteractionResult.PASS ? result : player.getItemInHand(hand).getItem().use(player.level(), player, hand);
	}

	public InteractionResult useItemOn(InteractionHand hand, BlockHitResult hitResult) {
		InteractionResult result = UseBlockCallback.EVENT.invoker().interact(player, player.level(), hand, hitResult);
		return result != InteractionResult.PASS ? result : player.getItemInHand(hand).getItem().useOn(new UseOnContext(player, hand, hitResult));
	}
}
