/*
 * Cancels Iris's own solid and translucent hand passes while a shader pack is in use and a spatial
 * GUI is handling the screen. SpatialGuiShaderHandMixin then draws the hand later. @Pseudo allows
 * the target class to be absent.
 */
package punchy.mixin.client;

import net.minecraft.client.Minecraft;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import punchy.AllRightsReserved;
import punchy.compat.IrisShaderPackCompat;
import punchy.compat.SpatialGuiCompat;

@AllRightsReserved
@Pseudo
@Mixin(targets = "net.irisshaders.iris.pathways.HandRenderer")
public class SpatialGuiIrisHandMixin {

	// With a shader pack active and a spatial GUI open, the hand is drawn later by GameRenderer instead
	private static boolean punchy$useLateHand() {
		// SpatialGuiShaderHandMixin makes the same two checks before drawing, so the hand is drawn
		// once.
		return IrisShaderPackCompat.isShaderPackInUse()
				&& SpatialGuiCompat.isHandlingScreen(Minecraft.getInstance());
	}

	/**
	 * require = 1 makes a missing renderSolid an error whenever the target class is present.
	 */
	@Inject(
			method = "renderSolid",
			at = @At("HEAD"),
			cancellable = true,
			require = 1)
	private void punchy$skipEarlySolidHand(CallbackInfo ci) {
		if (punchy$useLateHand()) {
			ci.cancel();
		}
	}

	@Inject(
			method = "renderTranslucent",
			at = @At("HEAD"),
			cancellable = true,
			require = 1)
	private void punchy$skipEarlyTranslucentHand(CallbackInfo ci) {
		if (punchy$useLateHand()) {
			ci.cancel();
		}
	}
}
