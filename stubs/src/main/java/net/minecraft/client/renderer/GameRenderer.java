// Stand-in for Minecraft's GameRenderer: a level frame ends with the hands, then the light layer off.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;

import org.joml.Matrix4f;

public class GameRenderer {
	private final RenderBuffers renderBuffers = new RenderBuffers();
	private final LightTexture lightTexture = new LightTexture();
	public final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();

	public void renderLevel(float partialTick) {
		renderItemInHand(new Camera(), partialTick, new Matrix4f());
	}

	private void renderItemInHand(Camera camera, float partialTick, Matrix4f modelView) {
		Minecraft client = Minecraft.getInstance();
		// Always draws here. Minecraft skips the hands, for example when the GUI is hidden.
		itemInHandRenderer.renderHandsWithItems(partialTick, new PoseStack(), renderBuffers.bufferSource(), client.player,
				client.getEntityRenderDispatcher().getPackedLightCoords(client.player, partialTick));
		lightTexture.turnOffLightLayer();
	}
}
