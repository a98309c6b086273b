// Stand-in for Brigadier's dispatcher: runs a registered literal command by its name.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final Map<String, Command<S>> commands = new HashMap<>();

	public void register(LiteralArgumentBuilder<S> command) {
		commands.put(command.getLiteral(), command.getCommand());
	}

	/**
	 * The whole input must equal a literal; Brigadier parses arguments and child nodes.
	 */
	public int execute(String input, S source) throws CommandSyntaxException {
		Command<S> command = commands.get(input);
		if (command == null) {
			throw new CommandSyntaxException("Unknown command: " + input);
		}
		return command.run(new CommandContext<>(source));
	}
}
