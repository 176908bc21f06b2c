// Stand-in for Minecraft's EmptyBlockView (intermediary class_2682).
package net.minecraft;

public enum class_2682 implements class_1922 {
    field_12294
}
