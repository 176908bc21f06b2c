// Stand-in for Minecraft's CubeMapRenderer (intermediary class_751): holds its texture id, draws nothing.
package net.minecraft;

public class class_751 {
    private final class_2960 id;

    public class_751(class_2960 id) { this.id = id; }
}
