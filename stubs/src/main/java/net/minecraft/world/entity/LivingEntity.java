// Stand-in for Minecraft's LivingEntity: arm swings and item use.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;

public class LivingEntity {
	public boolean swinging;
	private InteractionHand usedHand;

	public void swing(InteractionHand hand) {
		// Ignores hand. Minecraft also records which arm swings.
		swinging = true;
	}

	public void startUsingItem(InteractionHand hand) {
		usedHand = hand;
	}

	public void stopUsingItem() {
		usedHand = null;
	}

	public boolean isUsingItem() {
		return usedHand != null;
	}

	public InteractionHand getUsedItemHand() {
		return usedHand;
	}
}
