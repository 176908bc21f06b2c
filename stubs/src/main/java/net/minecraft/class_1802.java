// Stand-in for Minecraft's Items (intermediary class_1802): the items the mod names, and a few that
// the jobs use, looked up by id in class_7923.field_41178.
package net.minecraft;

import java.util.List;

public final class class_1802 {
    public static final class_1792 field_8162 = register("air", new class_1792(new class_1792.class_1793()));
    // Rotten flesh always gives hunger here; the game gives it four times in five.
    public static final class_1792 field_8511 = register("rotten_flesh", new class_1792(new class_1792.class_1793()
            .method_19265(new class_4174(4, 0.8F, List.of(new class_1293(class_1294.field_5903, 600, 0))))));
    /**
     * The golden apple gives no effects here; in the game it gives regeneration and absorption.
     */
    public static final class_1792 field_8463 = register("golden_apple", new class_1792(new class_1792.class_1793()
            .method_19265(new class_4174(4, 9.6F, List.of()))));
    /**
     * These operator items are plain items here, so using them does nothing, unlike the game.
     */
    public static final class_1792 field_8866 = admin("command_block");
    public static final class_1792 field_8799 = admin("chain_command_block");
    public static final class_1792 field_8468 = admin("repeating_command_block");
    public static final class_1792 field_8220 = admin("command_block_minecart");
    public static final class_1792 field_8238 = admin("structure_block");
    public static final class_1792 field_8615 = admin("structure_void");
    public static final class_1792 field_16538 = admin("jigsaw");
    public static final class_1792 field_8077 = admin("barrier");
    public static final class_1792 field_8542 = admin("bedrock");
    public static final class_1792 field_8849 = admin("spawner");
    public static final class_1792 field_8688 = admin("debug_stick");
    public static final class_1792 field_8361 = admin("knowledge_book");
    public static final class_1792 field_30904 = admin("light");

    static {
        register("bread", new class_1792(new class_1792.class_1793().method_19265(new class_4174(5, 6.0F, List.of()))));
        register("iron_ingot", new class_1792(new class_1792.class_1793()));
        // The size given to method_7889 is ignored here, so nothing caps these stacks; in the game
        // they hold one.
        register("iron_chestplate", new class_1792(new class_1792.class_1793().method_7889(1).enchantability(9)));
        register("diamond_sword", new class_1792(new class_1792.class_1793().method_7889(1).enchantability(10)));
        register("book", new class_1751(new class_1792.class_1793()));
        register("fishing_rod", new class_1787(new class_1792.class_1793().method_7889(1).enchantability(1)));
        register("name_tag", new class_1823(new class_1792.class_1793()));
        register("lapis_lazuli", new class_1792(new class_1792.class_1793()));
        register("bone", new class_1792(new class_1792.class_1793()));
        register("cod", new class_1792(new class_1792.class_1793()));
        register("minecart", new class_1808(new class_1792.class_1793().method_7889(1)));
        for (class_2248 block : List.of(class_2246.field_10340, class_2246.field_10566, class_2246.field_10085, class_2246.field_46282,
                class_2246.field_46283, class_2246.field_10147, class_2246.field_10167)) {
            class_1747 item = new class_1747(block, new class_1792.class_1793());
            register(class_7923.field_41175.method_10221(block).method_12832(), item);
            class_2248.ITEMS.put(block, item);
        }
    }

    private static class_1792 admin(String path) { return register(path, new class_1792(new class_1792.class_1793())); }

    private static class_1792 register(String path, class_1792 item) {
        return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", path), item);
    }

    static void init() {}
}
