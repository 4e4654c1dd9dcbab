// Stand-in for Minecraft's client start: a short session doing the host's part, printing what the mod did.
package net.minecraft.client.main;

import fuzs.swordblockingmechanics.handler.SwordBlockingHandler;
import net.irisshaders.iris.api.v0.IrisApi;
import net.irisshaders.iris.pathways.HandRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import org.tastytrash.spatialGUI.api.SpatialGUIAPI;
import punchy.compat.SwordBlockingMechanicsCompat;

public class Main {
	/**
	 * Ignores args and runs a fixed session, unlike Minecraft's Main, which parses launch options
	 * and starts the game.
	 */
	public static void main(String[] args) {
		Minecraft client = Minecraft.getInstance();
		LocalPlayer player = client.player = new LocalPlayer();
		AbstractContainerMenu chest = new AbstractContainerMenu();
		AbstractContainerScreen<?> screen = new AbstractContainerScreen<>(chest);
		chest.slots.add(screen.hoveredSlot = new Slot(0, new ItemStack("diamond", 3)));
		client.screen = screen;
		SpatialGUIAPI.enabled = true;
		screen.mouseClicked(0, 0, 0);
		System.out.println("Chest slot clicked in Spatial GUI: cursor " + chest.getCarried() + ", hand swung " + player.swinging);
		IrisApi.getInstance().shaderPackInUse = true;
		new HandRenderer().renderSolid(1);
		client.gameRenderer.renderLevel(1);
		System.out.println("Frame with a shader pack: hands drawn " + client.gameRenderer.itemInHandRenderer.drawn.size() + " times");
		SwordBlockingHandler.onUseItem(player, new Level(), InteractionHand.MAIN_HAND);
		System.out.println("Sword used: blocking recorded " + SwordBlockingMechanicsCompat.isBlocking(player, InteractionHand.MAIN_HAND));
	}
}
