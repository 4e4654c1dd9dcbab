// Stand-in for Minecraft's PoseStack: only its identity matters here.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
