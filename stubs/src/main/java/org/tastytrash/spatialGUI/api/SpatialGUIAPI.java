// Stand-in for Spatial GUI's API: when enabled it shows the open container screen in the world.
package org.tastytrash.spatialGUI.api;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public class SpatialGUIAPI {
	public static boolean enabled;

	public static boolean isActive() {
		return getCurrentScreen() != null;
	}

	public static Screen getCurrentScreen() {
		Screen screen = Minecraft.getInstance().screen;
		return enabled && screen instanceof AbstractContainerScreen ? screen : null;
	}
}
