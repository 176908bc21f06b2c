// Stand-in for Minecraft's WanderingTraderEntity (intermediary class_3989): a click makes the player its customer.
package net.minecraft;

public class class_3989 extends class_3988 {
    public class_3989(class_1299<? extends class_3989> type, class_1937 world) { super(type, world); }

    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        if (method_8264().isEmpty() || method_8257() != null) return class_1269.field_5811;
        // No offers are sent and no trade screen opens, unlike the game.
        if (!method_37908().field_9236) method_8259(player);
        return class_1269.method_29236(method_37908().field_9236);
    }

    @Override
    protected void method_7237() {
        addOffer(item("iron_ingot"), 1, 4);
        addOffer(item("iron_ingot"), 3, 8);
    }
}
