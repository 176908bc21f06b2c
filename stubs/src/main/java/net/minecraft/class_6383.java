// Stand-in for Minecraft's Narratable (intermediary class_6383).
package net.minecraft;

public interface class_6383 {
    default void method_37020(class_6382 builder) {}
}
