// Stand-in for Minecraft's context handed to command registration; nothing here reads it.
package net.minecraft.commands;

public final class CommandBuildContext {
}
