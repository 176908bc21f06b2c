// Stand-in for Minecraft's MerchantEntity (intermediary class_3988): offers, filled on first use, and a customer.
package net.minecraft;

public abstract class class_3988 extends class_1314 {
    private class_1916 offers;
    private class_1657 customer;

    protected class_3988(class_1299<? extends class_3988> type, class_1937 world) { super(type, world); }

    public class_1916 method_8264() {
        if (offers == null) {
            offers = new class_1916();
            method_7237();
        }
        return offers;
    }

    public class_1657 method_8257() { return customer; }

    public void method_8259(class_1657 customer) { this.customer = customer; }

    /** The customer leaves. */
    protected void method_19181() { method_8259(null); }

    /** The customer takes an offer. */
    public void method_8262(class_1914 offer) {
        // Only afterUsing runs; the game's trade also marks the offer used and plays a sound.
        method_18008(offer);
    }

    protected void method_18008(class_1914 offer) {}

    protected abstract void method_7237();

    protected static class_1792 item(String path) { return class_7923.field_41178.method_10223(class_2960.method_60655("minecraft", path)); }

    protected void addOffer(class_1792 price, int priceCount, int maxUses) {
        offers.add(new class_1914(new class_1799(price, priceCount), maxUses));
    }
}
