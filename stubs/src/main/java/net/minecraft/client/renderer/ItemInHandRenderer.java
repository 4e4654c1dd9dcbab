// Stand-in for Minecraft's ItemInHandRenderer: each draw of the hands keeps its PoseStack.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.player.LocalPlayer;

public class ItemInHandRenderer {
	public final List<PoseStack> drawn = new ArrayList<>();

	public void renderHandsWithItems(float partialTick, PoseStack poseStack, MultiBufferSource.BufferSource buffers, LocalPlayer player, int light) {
		drawn.add(poseStack);
	}
}
