// Stand-in for Minecraft's RotatingCubeMapRenderer (intermediary class_766): draws nothing.
package net.minecraft;

public class class_766 {
    public class_766(class_751 cubeMap) {}

    public void method_3317(class_332 context, int width, int height, float alpha, float delta) {}
}
