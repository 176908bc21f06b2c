// Stand-in for Minecraft's EnchantmentHelper (intermediary class_1890).
package net.minecraft;

public final class class_1890 {
    public static int method_8225(class_6880<class_1887> enchantment, class_1799 stack) { return stack.level(enchantment); }
}
