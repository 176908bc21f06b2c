// Stand-in for Mojang's RenderSystem: scissoring does nothing, since nothing is rendered.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    public static void enableScissor(int x, int y, int width, int height) {}

    public static void disableScissor() {}
}
