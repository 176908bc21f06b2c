// Stand-in for Minecraft's TradeOffer (intermediary class_1914): what is asked, and how often.
package net.minecraft;

public class class_1914 {
    private final class_1799 firstBuyItem;
    private int field_9144;
    int field_18676;

    public class_1914(class_1799 firstBuyItem, int maxUses) {
        this.firstBuyItem = firstBuyItem;
        this.field_9144 = maxUses;
    }

    /** The stack asked for: its count plus the special price, at least 1. */
    public class_1799 method_19272() {
        class_1799 price = firstBuyItem.method_7972();
        price.method_7939(Math.max(1, firstBuyItem.method_7947() + field_18676));
        return price;
    }

    public void method_8245(int increment) { field_18676 += increment; }
}
