// Stand-in for Sword Blocking Mechanics' handler: a use blocks with that hand, a stop ends it.
package fuzs.swordblockingmechanics.handler;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class SwordBlockingHandler {
	// Declined while the player already uses an item.
	public static Object onUseItem(Player player, Level level, InteractionHand hand) {
		if (!player.isUsingItem()) {
			player.startUsingItem(hand);
		}
		return hand;
	}

	public static Object onUseItemStop(LivingEntity entity, ItemStack stack, int remainingUseDuration) {
		entity.stopUsingItem();
		return stack;
	}
}
