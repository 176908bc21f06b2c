// Stand-in for Minecraft's StatusEffect (intermediary class_1291).
package net.minecraft;

public class class_1291 {
    private final class_4081 category;

    /**
     * Takes no color, unlike Minecraft's constructor.
     */
    public class_1291(class_4081 category) { this.category = category; }

    public class_4081 method_18792() { return category; }

    public class_2561 method_5560() {
        class_2960 id = class_7923.field_41174.method_10221(this);
        return class_2561.method_43471("effect." + id.method_12836() + "." + id.method_12832());
    }
}
