// Stand-in for Minecraft's Slot: its index and the stack it holds.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot {
	public final int index;
	public ItemStack stack;

	public Slot(int index, ItemStack stack) {
		this.index = index;
		this.stack = stack;
	}
}
