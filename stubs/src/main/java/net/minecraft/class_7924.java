// Stand-in for Minecraft's RegistryKeys (intermediary class_7924).
package net.minecraft;

/**
 * Declares only six registry keys, built the same way as Minecraft's RegistryKeys, which declares
 * many more.
 */
public final class class_7924 {
    public static final class_5321<class_2378<class_2248>> field_41254 = class_5321.method_29180(class_2960.method_60655("minecraft", "block"));
    public static final class_5321<class_2378<class_1792>> field_41197 = class_5321.method_29180(class_2960.method_60655("minecraft", "item"));
    public static final class_5321<class_2378<class_1299<?>>> field_41266 = class_5321.method_29180(class_2960.method_60655("minecraft", "entity_type"));
    public static final class_5321<class_2378<class_1291>> field_41208 = class_5321.method_29180(class_2960.method_60655("minecraft", "mob_effect"));
    public static final class_5321<class_2378<class_1887>> field_41265 = class_5321.method_29180(class_2960.method_60655("minecraft", "enchantment"));
    public static final class_5321<class_2378<class_1959>> field_41236 = class_5321.method_29180(class_2960.method_60655("minecraft", "worldgen/biome"));
}
