// Stand-in for Minecraft's EmptyBlockView (intermediary class_2682): air everywhere.
package net.minecraft;

public enum class_2682 implements class_1922 {
    field_12294;

    @Override
    public class_2680 method_8320(class_2338 pos) { return class_2246.field_10124.method_9564(); }
}
