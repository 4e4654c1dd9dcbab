// Stand-in for Minecraft's AbstractContainerScreen: clicks and quick-craft drags on the hovered slot.
package net.minecraft.client.gui.screens.inventory;

import java.util.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.inventory.*;

public class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
	protected final T menu;
	protected final Set<Slot> quickCraftSlots = new HashSet<>();
	public Slot hoveredSlot;

	public AbstractContainerScreen(T menu) {
		this.menu = menu;
	}

	public T getMenu() {
		return menu;
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		if (super.mouseClicked(mouseX, mouseY, button)) {
			return true;
		}
		if (hoveredSlot != null) {
			// Always a PICKUP click. Minecraft picks the type from the button and held keys.
			slotClicked(hoveredSlot, hoveredSlot.index, button, ClickType.PICKUP);
		}
		return hoveredSlot != null;
	}

	public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
		if (hoveredSlot != null && menu.getCarried().getCount() > quickCraftSlots.size()) {
			quickCraftSlots.add(hoveredSlot);
		}
		return true;
	}

	protected void slotClicked(Slot slot, int slotId, int button, ClickType type) {
		menu.clicked(slotId, button, type);
	}
}
