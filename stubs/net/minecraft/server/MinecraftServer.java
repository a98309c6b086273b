// Stand-in for Minecraft's server: one flat overworld, players who join by name, ticks and commands.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class MinecraftServer {
	private final ServerLevel overworld = new ServerLevel(Level.OVERWORLD);
	private final PlayerList playerList = new PlayerList();
	private final Commands commands = new Commands(Commands.CommandSelection.DEDICATED, new CommandBuildContext());

	public ServerPlayer join(String name, double x, double y, double z) {
		ServerPlayer player = new ServerPlayer(overworld, name);
		player.teleportTo(x, y, z);
		playerList.players.add(player);
		overworld.addFreshEntity(player);
		return player;
	}

	/**
	 * Only fires the end-of-tick event; Minecraft's tick also advances levels, entities and
	 * players before that.
	 */
	public void tickServer() {
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}

	public PlayerList getPlayerList() {
		return playerList;
	}

	public Iterable<ServerLevel> getAllLevels() {
		return List.of(overworld);
	}

	public ServerLevel getLevel(ResourceKey<Level> dimension) {
		return overworld.dimension().equals(dimension) ? overworld : null;
	}

	public Commands getCommands() {
		return commands;
	}

	public CommandSourceStack createCommandSourceStack() {
		return new CommandSourceStack(null);
	}

	public static final class PlayerList {
		private final List<ServerPlayer> players = new ArrayList<>();

		public List<ServerPlayer> getPlayers() {
			return players;
		}
	}
}
