// Stand-in for Minecraft's Blocks (intermediary class_2246): the few blocks the jobs need.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10124 = register("air", new class_2248(0.0F));
    public static final class_2248 field_10340 = register("stone", new class_2248(1.5F));
    public static final class_2248 field_10566 = register("dirt", new class_2248(0.5F));
    public static final class_2248 field_10085 = register("iron_block", new class_2248(5.0F));
    public static final class_2248 field_10293 = register("wheat", new class_2302());
    public static final class_2248 field_46282 = register("pumpkin", new class_2248(1.0F));
    public static final class_2248 field_46283 = register("melon", new class_2248(1.0F));
    public static final class_2248 field_10147 = register("carved_pumpkin", new class_2248(1.0F));
    /**
     * The rail is a plain block here rather than the game's rail block type, so it has no shape
     * states.
     */
    public static final class_2248 field_10167 = register("rail", new class_2248(0.7F));

    private static class_2248 register(String path, class_2248 block) {
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", path), block);
    }

    static void init() {}
}
