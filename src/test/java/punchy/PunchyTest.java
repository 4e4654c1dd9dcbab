// One test per feature, run through the stand-in client with the five mixins applied.
package punchy;

import static net.minecraft.world.InteractionHand.*;
import static org.junit.jupiter.api.Assertions.*;
import static punchy.compat.SwordBlockingMechanicsCompat.isBlocking;

import fuzs.swordblockingmechanics.handler.SwordBlockingHandler;
import java.awt.geom.Rectangle2D;
import java.util.List;
import net.irisshaders.iris.api.v0.IrisApi;
import net.irisshaders.iris.pathways.HandRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import org.junit.jupiter.api.*;
import org.tastytrash.spatialGUI.api.SpatialGUIAPI;

class PunchyTest {
	/**
	 * getInstance is one shared client and JUnit makes a new test object per test, so each test
	 * puts a fresh player on it. Static switches such as SpatialGUIAPI.enabled carry over unless
	 * reset.
	 */
	final Minecraft client = Minecraft.getInstance();
	final LocalPlayer player = client.player = new LocalPlayer();
	final AbstractContainerMenu chest = new AbstractContainerMenu();
	final AbstractContainerScreen<?> screen = new AbstractContainerScreen<>(chest);

	@BeforeEach
	void openChestInSpatialGui() {
		// Slot 0 holds 4 stone and slot 1 is empty. Indexes equal list positions because clicked
		// looks slots up by index.
		chest.slots.add(new Slot(0, new ItemStack("stone", 4)));
		chest.slots.add(new Slot(1, ItemStack.EMPTY));
		client.screen = screen;
		SpatialGUIAPI.enabled = true;
	}

	boolean swings(Runnable input) {
		// swing only sets the flag, so it is cleared first to see this input alone.
		player.swinging = false;
		input.run();
		return player.swinging;
	}

	boolean click(AbstractContainerScreen<?> on, Slot slot) {
		on.hoveredSlot = slot;
		return swings(() -> on.mouseClicked(50, 50, 0));
	}

	@Test
	void containerInputSwingsTheHand() {
		// Empty cursor on empty slot 1: the swap changes nothing and there is no swing. On slot 0
		// the cursor then takes 4 stone, which swings.
		assertFalse(click(screen, chest.slots.get(1)));
		assertTrue(click(screen, chest.slots.get(0)));
		// No slot and no widget under (50, 50), so the click is not handled and nothing swings.
		assertFalse(click(screen, null));
		screen.widgets.add(new Rectangle2D.Double(40, 40, 20, 20));
		// The widget spans 40 to 60 on both axes, so (50, 50) hits it.
		assertTrue(click(screen, null));
		screen.hoveredSlot = chest.slots.get(1);
		// The cursor holds 4 stone, more than the 0 drag slots, so slot 1 joins the drag and the
		// hand swings. The repeat adds the same slot to the set again, changing nothing, and does
		// not swing.
		assertTrue(swings(() -> screen.mouseDragged(50, 50, 0, 1, 1)));
		assertFalse(swings(() -> screen.mouseDragged(50, 50, 0, 1, 1)));
		SpatialGUIAPI.enabled = false;
		// With Spatial GUI off, the click still swaps the 4 stone into slot 0 but no longer
		// swings.
		assertFalse(click(screen, chest.slots.get(0)));
	}

	@Test
	void creativeTakeAndTabSwingTheHand() {
		CreativeModeInventoryScreen creative = new CreativeModeInventoryScreen();
		creative.getMenu().slots.add(new Slot(0, new ItemStack("dirt", 64)));
		client.screen = creative;
		// The empty cursor takes a copy of 64 dirt, so the cursor changes and the hand swings.
		assertTrue(click(creative, creative.getMenu().slots.get(0)));
		creative.hoveredTab = new CreativeModeTab();
		assertTrue(swings(() -> creative.mouseReleased(50, 50, 0)));
	}

	List<?> frame(boolean shaderPack, boolean spatialGui) {
		IrisApi.getInstance().shaderPackInUse = shaderPack;
		SpatialGUIAPI.enabled = spatialGui;
		List<?> drawn = client.gameRenderer.itemInHandRenderer.drawn;
		// Cleared so the list holds this frame only: one draw per Iris pass plus one from
		// renderLevel.
		drawn.clear();
		new HandRenderer().renderSolid(1);
		new HandRenderer().renderTranslucent(1);
		client.gameRenderer.renderLevel(1);
		return drawn;
	}

	@Test
	void handIsDrawnLateOnlyWithShaderPackAndSpatialGui() {
		List<?> drawn = frame(true, true);
		// With both switches on, two draws remain and both use the same PoseStack. Either switch
		// alone keeps all three.
		assertEquals(2, drawn.size());
		assertSame(drawn.get(0), drawn.get(1));
		assertEquals(3, frame(false, true).size());
		assertEquals(3, frame(true, false).size());
	}

	@Test
	void swordBlockingRecordsTheHandUntilItStops() {
		SwordBlockingHandler.onUseItem(player, new Level(), MAIN_HAND);
		assertTrue(isBlocking(player, MAIN_HAND));
		// The player already uses the main hand, so the handler declines the off-hand use and it
		// is never recorded.
		SwordBlockingHandler.onUseItem(player, new Level(), OFF_HAND);
		assertFalse(isBlocking(player, OFF_HAND));
		SwordBlockingHandler.onUseItemStop(player, ItemStack.EMPTY, 0);
		// After the stop, the main-hand record is gone as well.
		assertFalse(isBlocking(player, MAIN_HAND));
	}
}
