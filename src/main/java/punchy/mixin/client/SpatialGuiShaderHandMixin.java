package punchy.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.client.renderer.RenderBuffers;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import punchy.AllRightsReserved;
import punchy.compat.IrisShaderPackCompat;
import punchy.compat.SpatialGuiCompat;

@AllRightsReserved
@Mixin(GameRenderer.class)
public class SpatialGuiShaderHandMixin {

	@Shadow
	@Final
	private RenderBuffers renderBuffers;

	/**
	 * Set by punchy$keepHandPoseStack and consumed by punchy$renderHandAfterSpatialGui within one
	 * renderItemInHand call; otherwise null.
	 */
	@Unique
	private PoseStack punchy$handPoseStack;

	@ModifyArg(
			method = "renderItemInHand",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/client/renderer/ItemInHandRenderer;renderHandsWithItems(FLcom/mojang/blaze3d/vertex/PoseStack;Lnet/minecraft/client/renderer/MultiBufferSource$BufferSource;Lnet/minecraft/client/player/LocalPlayer;I)V"),
			index = 1,
			require = 1)
	private PoseStack punchy$keepHandPoseStack(PoseStack poseStack) {
		// Only records the argument; the vanilla call still receives it unchanged.
		punchy$handPoseStack = poseStack;
		return poseStack;
	}

	@Inject(
			method = "renderItemInHand",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/client/renderer/LightTexture;turnOffLightLayer()V"),
			require = 1)
	private void punchy$renderHandAfterSpatialGui(
			Camera camera,
			float partialTick,
			Matrix4f modelView,
			CallbackInfo ci) {
		PoseStack poseStack = punchy$handPoseStack;
		// Cleared before the checks, so an early return also drops the stack.
		punchy$handPoseStack = null;
		Minecraft client = Minecraft.getInstance();
		// A null stack means renderHandsWithItems was not reached in this call, so there is no
		// transform to reuse.
		if (poseStack == null
				|| client.player == null
				|| !IrisShaderPackCompat.isShaderPackInUse()
				|| !SpatialGuiCompat.isHandlingScreen(client)) {
			return;
		}

		// Draw the hand that Iris skipped earlier, on top of the spatial GUI
		((GameRenderer) (Object) this).itemInHandRenderer.renderHandsWithItems(
				partialTick,
				poseStack,
				renderBuffers.bufferSource(),
				client.player,
				client.getEntityRenderDispatcher().getPackedLightCoords(client.player, partialTick));
	}
}
