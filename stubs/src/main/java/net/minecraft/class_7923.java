// Stand-in for Minecraft's Registries (intermediary class_7923): the static registries, filled by class_2966.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>(class_7924.field_41254);
    public static final class_2378<class_1792> field_41178 = new class_2378<>(class_7924.field_41197);
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>(class_7924.field_41266);
    public static final class_2378<class_1291> field_41174 = new class_2378<>(class_7924.field_41208);
}
