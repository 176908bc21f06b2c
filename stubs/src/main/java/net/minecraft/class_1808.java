// Stand-in for Minecraft's MinecartItem (intermediary class_1808): a minecart goes only onto a rail.
package net.minecraft;

public class class_1808 extends class_1792 {
    public class_1808(class_1793 settings) { super(settings); }

    @Override
    public class_1269 method_7884(class_1838 context) {
        class_1937 world = context.method_8045();
        if (world.method_8320(context.method_8037()).method_26204() != class_2246.field_10167) return class_1269.field_5814;
        context.method_8041().method_7934(1);
        return class_1269.method_29236(world.field_9236);
    }
}
