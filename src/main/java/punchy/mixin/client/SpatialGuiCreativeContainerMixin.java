/*
 * Tracks cursor changes for the creative inventory screen, reading the carried stack through its
 * ItemPickerMenu, and reports creative tab selections. The HEAD injection on slotClicked copies
 * the cursor stack into a unique field, and the RETURN injection passes that copy with the stack
 * carried afterwards to SpatialGuiCompat.onCursorChanged, matching what the general container
 * mixin does for other screens.
 */
package punchy.mixin.client;

import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import punchy.AllRightsReserved;
import punchy.compat.SpatialGuiCompat;

@AllRightsReserved
@Mixin(CreativeModeInventoryScreen.class)
public abstract class SpatialGuiCreativeContainerMixin {

	/**
	 * Cursor stack from before the current creative click; empty until the first click.
	 */
	@Unique
	private ItemStack punchy$creativeCursorBefore = ItemStack.EMPTY;

	@Inject(method = "slotClicked(Lnet/minecraft/world/inventory/Slot;IILnet/minecraft/world/inventory/ClickType;)V", at = @At("HEAD"))
	private void punchy$beforeCreativeClick(
			Slot slot,
			int slotId,
			int button,
			ClickType type,
			CallbackInfo ci) {
		CreativeModeInventoryScreen screen = (CreativeModeInventoryScreen) (Object) this;
		// Copied so that changes made to the carried stack during the click do not alter the
		// snapshot.
		punchy$creativeCursorBefore = screen.getMenu().getCarried().copy();
	}

	@Inject(method = "slotClicked(Lnet/minecraft/world/inventory/Slot;IILnet/minecraft/world/inventory/ClickType;)V", at = @At("RETURN"))
	private void punchy$afterCreativeClick(
			Slot slot,
			int slotId,
			int button,
			ClickType type,
			CallbackInfo ci) {
		CreativeModeInventoryScreen screen = (CreativeModeInventoryScreen) (Object) this;
		// The same callback as the general container mixin, so both screen kinds report cursor
		// changes alike.
		SpatialGuiCompat.onCursorChanged(
				screen,
				slot,
				punchy$creativeCursorBefore,
				screen.getMenu().getCarried(),
				type);
	}

	/**
	 * Fires at the selectTab call inside mouseReleased, so onTabClicked runs only on the path that
	 * selects a tab, and before the new tab is applied.
	 */
	@Inject(
			method = "mouseReleased(DDI)Z",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/client/gui/screens/inventory/CreativeModeInventoryScreen;selectTab(Lnet/minecraft/world/item/CreativeModeTab;)V"))
	private void punchy$onCreativeTabClick(
			double mouseX,
			double mouseY,
			int button,
			CallbackInfoReturnable<Boolean> cir) {
		SpatialGuiCompat.onTabClicked((CreativeModeInventoryScreen) (Object) this);
	}
}
