// Stand-in for Minecraft's BlockEntity (intermediary class_2586).
package net.minecraft;

public class class_2586 {
    protected final class_2338 pos;
    protected class_1937 world;

    public class_2586(class_2338 pos) { this.pos = pos; }

    public void method_31662(class_1937 world) { this.world = world; }

    public class_2338 method_11016() { return pos; }
}
