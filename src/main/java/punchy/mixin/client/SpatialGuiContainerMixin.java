/*
 * Hooks container screens to report GUI input to SpatialGuiCompat: clicks the base Screen handled,
 * slots newly added to a quick-craft drag, and cursor stack changes from slot clicks. Each drag
 * and slot click is wrapped by a HEAD injection that snapshots state into a unique field and a
 * RETURN injection that compares it with the live state. Creative screens are left to
 * SpatialGuiCreativeContainerMixin.
 */
package punchy.mixin.client;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import punchy.AllRightsReserved;
import punchy.compat.SpatialGuiCompat;

@AllRightsReserved
@Mixin(AbstractContainerScreen.class)
public abstract class SpatialGuiContainerMixin {

	@Shadow
	protected AbstractContainerMenu menu;

	@Shadow
	@Final
	protected Set<Slot> quickCraftSlots;

	/**
	 * Copy of the carried stack taken at the start of slotClicked, so the RETURN hook can compare
	 * before and after.
	 */
	@Unique
	private ItemStack punchy$cursorBefore = ItemStack.EMPTY;

	/**
	 * Quick-craft slots as they were when the current mouseDragged call began; starts as an empty
	 * set.
	 */
	@Unique
	private Set<Slot> punchy$quickCraftBefore = Set.of();

	@ModifyExpressionValue(
			method = "mouseClicked(DDI)Z",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/client/gui/screens/Screen;mouseClicked(DDI)Z"))
	private boolean punchy$onContainerControlClick(boolean handled) {
		// Reports only when the inherited Screen.mouseClicked said a widget consumed the click.
		// The value is returned unchanged, so vanilla handling is unaffected.
		if (handled) {
			SpatialGuiCompat.onInterfaceControlClicked();
		}
		return handled;
	}

	@Inject(method = "mouseDragged", at = @At("HEAD"))
	private void punchy$beforeSpatialDrag(
			double mouseX,
			double mouseY,
			int button,
			double deltaX,
			double deltaY,
			CallbackInfoReturnable<Boolean> cir) {
		// A new set is needed because quickCraftSlots is the live set that the drag fills in;
		// keeping a reference would make the before and after views identical.
		punchy$quickCraftBefore = new HashSet<>(quickCraftSlots);
	}

	@Inject(method = "mouseDragged", at = @At("RETURN"))
	private void punchy$afterSpatialDrag(
			double mouseX,
			double mouseY,
			int button,
			double deltaX,
			double deltaY,
			CallbackInfoReturnable<Boolean> cir) {
		// Nothing is reported unless the set grew: not when it kept its size, shrank or was
		// cleared.
		if (quickCraftSlots.size() <= punchy$quickCraftBefore.size()) {
			return;
		}
		// Notify once for every slot the drag newly covered
		for (Slot slot : quickCraftSlots) {
			// With before {A, B} and after {A, B, C}, one call is made. Each call passes the
			// screen and the carried stack, not the slot.
			if (!punchy$quickCraftBefore.contains(slot)) {
				SpatialGuiCompat.onDragSlotAdded(
						(AbstractContainerScreen<?>) (Object) this,
						menu.getCarried());
			}
		}
	}

	@Inject(method = "slotClicked(Lnet/minecraft/world/inventory/Slot;IILnet/minecraft/world/inventory/ClickType;)V", at = @At("HEAD"))
	private void punchy$beforeSpatialClick(
			Slot slot,
			int slotId,
			int button,
			ClickType type,
			CallbackInfo ci) {
		// Creative slot clicks are reported by SpatialGuiCreativeContainerMixin, which reads the
		// cursor through ItemPickerMenu.
		if ((Object) this instanceof CreativeModeInventoryScreen) {
			return;
		}
		punchy$cursorBefore = menu.getCarried().copy();
	}

	@Inject(method = "slotClicked(Lnet/minecraft/world/inventory/Slot;IILnet/minecraft/world/inventory/ClickType;)V", at = @At("RETURN"))
	private void punchy$afterSpatialClick(
			Slot slot,
			int slotId,
			int button,
			ClickType type,
			CallbackInfo ci) {
		if ((Object) this instanceof CreativeModeInventoryScreen) {
			return;
		}
		// Passes the snapshot from HEAD with the stack carried after the click, plus the click
		// type.
		SpatialGuiCompat.onCursorChanged(
				(AbstractContainerScreen<?>) (Object) this,
				slot,
				punchy$cursorBefore,
				menu.getCarried(),
				type);
	}
}
