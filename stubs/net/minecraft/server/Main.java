// Stand-in for the server's start: loads the mods as the Fabric loader does, then plays a short example session.
package net.minecraft.server;

import java.io.InputStreamReader;
import java.net.URL;
import java.util.Collections;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ModInitializer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.level.Level;

public final class Main {
	private static boolean modsLoaded;

	public static void main(String[] args) throws Exception {
		loadMods();
		MinecraftServer server = new MinecraftServer();
		ServerPlayer alice = server.join("Alice", 0.5D, 64.0D, 0.5D);
		ServerPlayer bob = server.join("Bob", 3.5D, 64.0D, 0.5D);
		System.out.println("Alice runs /prankitems.");
		server.getCommands().performPrefixedCommand(alice.createCommandSourceStack(), "/prankitems");
		System.out.println("Alice hits Bob with the " + alice.getMainHandItem().getHoverName().getString() + ".");
		alice.attack(bob);
		System.out.println("Bob's scale: " + bob.getAttribute(Attributes.SCALE).getBaseValue());
		alice.getInventory().selected = 9;
		System.out.println("Alice uses the " + alice.getMainHandItem().getHoverName().getString() + ".");
		alice.gameMode.useItem(InteractionHand.MAIN_HAND);
		System.out.println("Primed TNT in the world: " + primedTnt(server));
		for (int tick = 0; tick < 60; tick++) {
			server.tickServer();
		}
		System.out.println("Primed TNT after 60 ticks: " + primedTnt(server));
	}

	// Each fabric.mod.json on the classpath names its main entrypoints; each starts once per JVM.
	public static synchronized void loadMods() throws Exception {
		if (modsLoaded) {
			return;
		}
		modsLoaded = true;
		for (URL file : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (InputStreamReader reader = new InputStreamReader(file.openStream(), "UTF-8")) {
				JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
				// Accepts only plain class-name strings; the Fabric loader also takes objects with
				// a value and an adapter, and field or method references.
				for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
					((ModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
				}
			}
		}
	}

	private static long primedTnt(MinecraftServer server) {
		return server.getLevel(Level.OVERWORLD).entities.values().stream().filter(PrimedTnt.class::isInstance).count();
	}
}
