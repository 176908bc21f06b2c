// Stand-in for Minecraft's CubeMapRenderer (intermediary class_751): draws nothing.
package net.minecraft;

public class class_751 {
    public class_751(class_2960 id) {}
}
