// Stand-in for Minecraft's command source: a player, or the console when there is none.
package net.minecraft.commands;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

public class CommandSourceStack {
	public final List<Component> consoleMessages = new ArrayList<>();
	private final ServerPlayer player;

	public CommandSourceStack(ServerPlayer player) {
		this.player = player;
	}

	public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
		if (player == null) {
			throw new CommandSyntaxException("Only a player can run this command");
		}
		return player;
	}

	/**
	 * Adds no red style, unlike Minecraft, which shows command failures in red.
	 */
	public void sendFailure(Component message) {
		if (player != null) {
			player.sendSystemMessage(message);
		} else {
			consoleMessages.add(message);
			System.out.println("[Server] " + message.getString());
		}
	}
}
