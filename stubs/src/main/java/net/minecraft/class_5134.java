// Stand-in for Minecraft's EntityAttributes (intermediary class_5134): the attributes the jobs use.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<class_1320> field_23716 = attribute("generic.max_health", 20.0);
    public static final class_6880<class_1320> field_23719 = attribute("generic.movement_speed", 0.7);
    public static final class_6880<class_1320> field_23721 = attribute("generic.attack_damage", 2.0);

    private static class_6880<class_1320> attribute(String name, double fallback) {
        // Name ignored, and key null, unlike Minecraft's registered attributes.
        return new class_6880.class_6883<>(null, new class_1320(fallback));
    }
}
