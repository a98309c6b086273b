// Stand-in for Minecraft's attribute value on one entity.
package net.minecraft.world.entity.ai.attributes;

public final class AttributeInstance {
	private double baseValue = 1.0D;

	public double getBaseValue() {
		return baseValue;
	}

	public void setBaseValue(double baseValue) {
		this.baseValue = baseValue;
	}
}
