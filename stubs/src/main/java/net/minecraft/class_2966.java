// Stand-in for Minecraft's Bootstrap (intermediary class_2966): fills the static registries.
package net.minecraft;

public final class class_2966 {
    public static void method_12851() {
        class_2246.init();
        class_1294.init();
        class_1802.init();
        class_1299.init();
    }
}
