// Stand-in for Iris's HandRenderer: its solid and translucent passes each draw the hands.
package net.irisshaders.iris.pathways;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;

public class HandRenderer {
	public void renderSolid(float partialTick) {
		renderHands(partialTick);
	}

	public void renderTranslucent(float partialTick) {
		renderHands(partialTick);
	}

	private void renderHands(float partialTick) {
		Minecraft client = Minecraft.getInstance();
		client.gameRenderer.itemInHandRenderer.renderHandsWithItems(partialTick, new PoseStack(), null, client.player, 0xF000F0);
	}
}
