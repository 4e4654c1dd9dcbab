// GUI input on a container screen that Spatial GUI shows in the world swings the main hand.
package punchy.compat;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.tastytrash.spatialGUI.api.SpatialGUIAPI;

/**
 * Every hook below ends in swingMainHand, which swings only while a player exists and Spatial GUI
 * reports the open screen, so input on an ordinary screen never swings.
 */
public final class SpatialGuiCompat {

	/**
	 * Computed once at class load. When false, the && in isHandlingScreen stops before any
	 * SpatialGUIAPI call, so that class is not needed when the mod is absent.
	 */
	private static final boolean SPATIAL_GUI_PRESENT = isPresent("org.tastytrash.spatialGUI.api.SpatialGUIAPI");

	// Whether an optional mod's class is on the class path; checked once per mod.
	static boolean isPresent(String className) {
		try {
			// Passing false for initialize checks that the class is there without running its
			// static initializers.
			Class.forName(className, false, SpatialGuiCompat.class.getClassLoader());
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	public static boolean isHandlingScreen(Minecraft client) {
		// Compared by identity with client.screen, so the screen Spatial GUI reports must be the
		// very object now open.
		return SPATIAL_GUI_PRESENT
				&& SpatialGUIAPI.isActive()
				&& SpatialGUIAPI.getCurrentScreen() == client.screen;
	}

	public static void onInterfaceControlClicked() {
		swingMainHand();
	}

	public static void onTabClicked(CreativeModeInventoryScreen screen) {
		swingMainHand();
	}

	public static void onDragSlotAdded(AbstractContainerScreen<?> screen, ItemStack carried) {
		swingMainHand();
	}

	public static void onCursorChanged(AbstractContainerScreen<?> screen, Slot slot, ItemStack before, ItemStack after, ClickType type) {
		// A click that leaves the cursor unchanged does not swing. For example, an empty cursor on
		// an empty slot gives two empty stacks, which match.
		if (!ItemStack.matches(before, after)) {
			swingMainHand();
		}
	}

	private static void swingMainHand() {
		Minecraft client = Minecraft.getInstance();
		// player is null while no world is loaded, so it is checked before swinging.
		if (client.player != null && isHandlingScreen(client)) {
			client.player.swing(InteractionHand.MAIN_HAND);
		}
	}
}
