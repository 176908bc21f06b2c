// Stand-in for Minecraft's ItemStack (intermediary class_1799): an item, a count and its enchantments.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final class_1792 item;
    private int count;
    private final Map<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1792 item) { this(item, 1); }

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean method_7960() { return this == field_8037 || item == null || item == class_1802.field_8162 || count <= 0; }

    public class_1792 method_7909() { return method_7960() ? class_1802.field_8162 : item; }

    public boolean method_31574(class_1792 other) { return method_7909() == other; }

    public int method_7947() { return method_7960() ? 0 : count; }

    public void method_7939(int count) { this.count = count; }

    public void method_7934(int amount) { this.count -= amount; }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public void method_7978(class_6880<class_1887> enchantment, int level) { enchantments.put(enchantment, level); }

    int level(class_6880<class_1887> enchantment) { return enchantments.getOrDefault(enchantment, 0); }

    /**
     * Unlike the game, this skips the adventure-mode placement check and counts no item-use
     * statistic.
     */
    public class_1269 method_7981(class_1838 context) { return method_7909().method_7884(context); }

    public class_1269 method_7920(class_1657 user, class_1309 entity, class_1268 hand) {
        return method_7909().method_7847(this, user, entity, hand);
    }

    public class_1271<class_1799> method_7913(class_1937 world, class_1657 user, class_1268 hand) {
        return method_7909().method_7836(world, user, hand);
    }

    public class_1799 method_7910(class_1937 world, class_1309 user) { return method_7909().method_7861(this, world, user); }
}
