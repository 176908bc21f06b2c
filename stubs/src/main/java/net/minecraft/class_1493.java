// Stand-in for Minecraft's WolfEntity (intermediary class_1493): a bone tames it.
package net.minecraft;

public class class_1493 extends class_1321 {
    public class_1493(class_1299<? extends class_1493> type, class_1937 world) { super(type, world); }

    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (method_6181() || !stack.method_31574(class_7923.field_41178.method_10223(class_2960.method_60655("minecraft", "bone")))) {
            return class_1269.field_5811;
        }
        if (!player.method_31549().field_7477) stack.method_7934(1);
        // Every bone tames here, whereas Minecraft's wolf tames one time in three.
        if (!method_37908().field_9236) method_6170(player);
        return class_1269.method_29236(method_37908().field_9236);
    }
}
