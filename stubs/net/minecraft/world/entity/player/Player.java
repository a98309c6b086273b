// Stand-in for Minecraft's player: name, abilities, game mode and inventory, attacking and right-clicking.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
	public boolean creative;
	public boolean spectator;
	private final String name;
	private final Abilities abilities = new Abilities();
	private final Inventory inventory = new Inventory();

	protected Player(Level level, String name) {
		super(level);
		this.name = name;
	}

	@Override
	public Component getName() {
		return Component.literal(name);
	}

	public Abilities getAbilities() {
		return abilities;
	}

	// Tells the client of the abilities; there is no client here.
	public void onUpdateAbilities() {
	}

	public boolean isCreative() {
		return creative;
	}

	public boolean isSpectator() {
		return spectator;
	}

	public Inventory getInventory() {
		return inventory;
	}

	@Override
	public ItemStack getItemBySlot(EquipmentSlot slot) {
		return slot == EquipmentSlot.MAINHAND ? inventory.items[inventory.selected] : super.getItemBySlot(slot);
	}

	@Override
	public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
		if (slot == EquipmentSlot.MAINHAND) {
			inventory.items[inventory.selected] = stack;
		} else {
			super.setItemSlot(slot, stack);
		}
	}

	public InteractionResult interactOn(LivingEntity target, InteractionHand hand) {
		ItemStack stack = getItemInHand(hand);
		// Asks only the item; Minecraft first lets the target entity handle the interaction.
		return stack.getItem().interactLivingEntity(stack, this, target, hand);
	}

	public void attack(LivingEntity target) {
		ItemStack stack = getMainHandItem();
		// Always deals 1 damage; Minecraft works out damage from attributes, enchantments and
		// critical hits.
		if (target.hurtServer((ServerLevel) level(), new DamageSource(DamageTypes.PLAYER_ATTACK, this, this), 1.0F)) {
			stack.getItem().hurtEnemy(stack, target, this);
		}
	}
}
