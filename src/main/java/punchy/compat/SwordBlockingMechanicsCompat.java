// Keeps which hand each player blocks with in Sword Blocking Mechanics; players are held weakly.
package punchy.compat;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

public final class SwordBlockingMechanicsCompat {

	/**
	 * Weak keys let a discarded player's entry vanish, and the synchronized wrapper makes each
	 * put, remove and get atomic.
	 */
	private static final Map<Player, InteractionHand> BLOCKING_HANDS = Collections.synchronizedMap(new WeakHashMap<>());

	public static void recordBlockingStart(Player player, InteractionHand hand) {
		BLOCKING_HANDS.put(player, hand);
	}

	public static void recordBlockingStop(Player player, InteractionHand hand) {
		// Removes only if the player is still recorded with this hand, so a stop for the other
		// hand leaves the entry in place.
		BLOCKING_HANDS.remove(player, hand);
	}

	public static boolean isBlocking(Player player, InteractionHand hand) {
		// A null hand gives false even for an unrecorded player, whose get also yields null.
		return hand != null && BLOCKING_HANDS.get(player) == hand;
	}
}
