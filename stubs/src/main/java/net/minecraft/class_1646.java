// Stand-in for Minecraft's VillagerEntity (intermediary class_1646): a click starts trading, for
// which the offers are first prepared for that player; when the customer leaves, the special prices
// are cleared.
package net.minecraft;

public class class_1646 extends class_3988 {
    public class_1646(class_1299<? extends class_1646> type, class_1937 world) { super(type, world); }

    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        if (method_8264().isEmpty() || method_8257() != null) return class_1269.field_5811;
        if (!method_37908().field_9236) method_19191(player);
        return class_1269.method_29236(method_37908().field_9236);
    }

    private void method_19191(class_1657 customer) {
        method_19192(customer);
        method_8259(customer);
    }

    /** Special prices for this player come from its reputation, which the stand-in does not keep. */
    private void method_19192(class_1657 player) {
    }

    @Override
    public void method_8259(class_1657 customer) {
        boolean leaves = method_8257() != null && customer == null;
        super.method_8259(customer);
        if (leaves) method_19181();
    }

    @Override
    protected void method_19181() {
        super.method_19181();
        for (class_1914 offer : method_8264()) offer.field_18676 = 0;
    }

    @Override
    protected void method_7237() {
        addOffer(item("iron_ingot"), 4, 2);
        addOffer(item("bread"), 6, 12);
    }
}
