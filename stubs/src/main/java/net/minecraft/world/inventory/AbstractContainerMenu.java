// Stand-in for Minecraft's AbstractContainerMenu: slots and the stack on the cursor.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	public ItemStack carried = ItemStack.EMPTY;

	public ItemStack getCarried() {
		return carried;
	}

	// PICKUP, the only click type here, swaps the cursor and slot stacks.
	public void clicked(int slotId, int button, ClickType type) {
		Slot slot = slots.get(slotId);
		ItemStack taken = slot.stack;
		slot.stack = carried;
		carried = taken;
	}
}
