// Stand-in for Minecraft's chat text: plain text and its styles.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;

/**
 * Plain literal text only, with no siblings or translatable text, unlike Minecraft's.
 */
public final class Component {
	public final List<ChatFormatting> style = new ArrayList<>();
	private final String text;

	private Component(String text) {
		this.text = text;
	}

	public static Component literal(String text) {
		return new Component(text);
	}

	public String getString() {
		return text;
	}

	public Component withStyle(ChatFormatting... formats) {
		style.addAll(List.of(formats));
		return this;
	}
}
