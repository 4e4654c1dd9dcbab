/*
 * Forwards Sword Blocking Mechanics handler events to SwordBlockingMechanicsCompat, recording when
 * a player starts and stops blocking with a hand. Both hooks are @Pseudo with require = 0, so they
 * are skipped if the handler class or its methods are absent. remap = false keeps the method names
 * as written rather than mapping them.
 */
package punchy.mixin.client;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import punchy.AllRightsReserved;
import punchy.compat.SwordBlockingMechanicsCompat;

@AllRightsReserved
@Pseudo
@Mixin(targets = "fuzs.swordblockingmechanics.handler.SwordBlockingHandler", remap = false)
public class SwordBlockingMechanicsHandlerMixin {

	@Inject(method = "onUseItem", at = @At("RETURN"), require = 0)
	private static void punchy$onSwordBlockingUseItem(
			Player player,
			Level level,
			InteractionHand interactionHand,
			CallbackInfoReturnable<Object> cir) {
		// Runs at RETURN, so a start is recorded only if the player actually ended up using an
		// item in that same hand; a use the handler declined is ignored.
		if (player != null && player.isUsingItem() && player.getUsedItemHand() == interactionHand) {
			SwordBlockingMechanicsCompat.recordBlockingStart(player, interactionHand);
		}
	}

	@Inject(method = "onUseItemStop", at = @At("HEAD"), require = 0)
	private static void punchy$onSwordBlockingUseItemStop(
			LivingEntity livingEntity,
			ItemStack itemStack,
			int remainingUseDuration,
			CallbackInfoReturnable<Object> cir) {
		// Non-player entities are ignored. The hand is read at HEAD, before the use is cleared, so
		// it is still the hand that was blocking.
		if (livingEntity instanceof Player player) {
			SwordBlockingMechanicsCompat.recordBlockingStop(player, player.getUsedItemHand());
		}
	}
}
