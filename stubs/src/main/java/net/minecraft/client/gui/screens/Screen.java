// Stand-in for Minecraft's Screen: its widgets are rectangles that take a click.
package net.minecraft.client.gui.screens;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

public class Screen {
	public final List<Rectangle2D> widgets = new ArrayList<>();

	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		return widgets.stream().anyMatch(widget -> widget.contains(mouseX, mouseY));
	}
}
