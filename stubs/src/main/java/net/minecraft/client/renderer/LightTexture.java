// Stand-in for Minecraft's LightTexture: there is no light layer to turn off.
package net.minecraft.client.renderer;

public class LightTexture {
	public void turnOffLightLayer() {
	}
}
