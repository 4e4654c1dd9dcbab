// Stand-in for Minecraft's creative inventory: its slots hand out copies, its tabs can be selected.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;

public class CreativeModeInventoryScreen extends AbstractContainerScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
	public CreativeModeTab hoveredTab;
	public CreativeModeTab selectedTab;

	public CreativeModeInventoryScreen() {
		super(new ItemPickerMenu());
	}

	// An empty cursor takes a copy of the slot's stack; a full one is emptied.
	@Override
	protected void slotClicked(Slot slot, int slotId, int button, ClickType type) {
		menu.carried = menu.carried.isEmpty() ? slot.stack.copy() : ItemStack.EMPTY;
	}

	public boolean mouseReleased(double mouseX, double mouseY, int button) {
		if (hoveredTab != null) {
			selectTab(hoveredTab);
		}
		return hoveredTab != null;
	}

	private void selectTab(CreativeModeTab tab) {
		selectedTab = tab;
	}

	public static class ItemPickerMenu extends AbstractContainerMenu {
	}
}
