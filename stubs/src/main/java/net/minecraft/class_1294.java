// Stand-in for Minecraft's StatusEffects (intermediary class_1294): the effects the jobs use.
package net.minecraft;

public final class class_1294 {
    /**
     * Only five effects are registered, unlike Minecraft's full list.
     */
    public static final class_6880<class_1291> field_5904 = register("speed", class_4081.field_18271);
    public static final class_6880<class_1291> field_5910 = register("strength", class_4081.field_18271);
    public static final class_6880<class_1291> field_5903 = register("hunger", class_4081.field_18272);
    public static final class_6880<class_1291> field_5911 = register("weakness", class_4081.field_18272);
    public static final class_6880<class_1291> field_5912 = register("glowing", class_4081.field_18273);

    private static class_6880<class_1291> register(String path, class_4081 category) {
        class_1291 effect = class_2378.method_10230(class_7923.field_41174, class_2960.method_60655("minecraft", path), new class_1291(category));
        return class_7923.field_41174.method_47983(effect);
    }

    static void init() {}
}
