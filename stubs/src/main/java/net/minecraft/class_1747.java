// Stand-in for Minecraft's BlockItem (intermediary class_1747).
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1793 settings) {
        super(settings);
        this.block = block;
    }

    public class_2248 method_7711() { return block; }

    @Override
    public class_1269 method_7884(class_1838 context) {
        return method_7712(new class_1750(context));
    }

    /** Places the block where the context points, if that spot is free, using up one item unless in creative. */
    public class_1269 method_7712(class_1750 context) {
        class_1937 world = context.method_8045();
        class_2338 pos = context.method_8037();
        if (!world.method_8320(pos).method_26215()) return class_1269.field_5814;
        world.method_8652(pos, block.method_9564(), 3);
        class_1657 player = context.method_8036();
        if (player == null || !player.method_31549().field_7477) context.method_8041().method_7934(1);
        return class_1269.method_29236(world.field_9236);
    }
}
