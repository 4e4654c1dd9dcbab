// Stand-in for Minecraft's EntityRenderDispatcher: every entity is fully lit.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.LivingEntity;

public class EntityRenderDispatcher {
	public int getPackedLightCoords(LivingEntity entity, float partialTick) {
		return 0xF000F0;
	}
}
