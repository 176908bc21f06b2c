// Stand-in for Minecraft's Item (intermediary class_1792).
package net.minecraft;

public class class_1792 {
    private final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    /** Use in the air; an ordinary item does nothing. */
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (settings.food != null) {
            user.method_6019(hand);
            return class_1271.method_29237(stack, world.field_9236);
        }
        return class_1271.method_22430(stack);
    }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    public class_1269 method_7847(class_1799 stack, class_1657 user, class_1309 entity, class_1268 hand) { return class_1269.field_5811; }

    /** Finishes using the item: food is eaten. */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        return settings.food != null ? user.method_18866(world, stack, settings.food) : stack;
    }

    public int method_7837() { return settings.enchantability; }

    public class_2561 method_7848() {
        class_2960 id = class_7923.field_41178.method_10221(this);
        return class_2561.method_43471("item." + id.method_12836() + "." + id.method_12832());
    }

    /** Stand-in for Item.Settings (intermediary class_1792.class_1793). */
    public static class class_1793 {
        int enchantability;
        class_4174 food;

        public class_1793 method_7889(int maxCount) { return this; }

        public class_1793 method_19265(class_4174 food) { this.food = food; return this; }

        /** Stand-in for the enchantable component: how well the item takes enchantments. */
        public class_1793 enchantability(int value) { this.enchantability = value; return this; }
    }
}
