// Stand-in for Minecraft's ItemEntity (intermediary class_1542): a stack lying in the world.
package net.minecraft;

public class class_1542 extends class_1297 {
    private final class_1799 stack;
    private int pickupDelay;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.field_6052, world);
        this.stack = stack;
        method_5814(x, y, z);
    }

    public class_1799 method_6983() { return stack; }

    public void method_6982(int pickupDelay) { this.pickupDelay = pickupDelay; }

    @Override
    public void method_5773() {
        super.method_5773();
        if (pickupDelay > 0) pickupDelay--;
    }

    /** A player touching the item picks it up once it may be picked up. */
    public void method_5694(class_1657 player) {
        if (method_37908().field_9236 || pickupDelay > 0) return;
        int count = stack.method_7947();
        if (player.method_31548().method_7394(stack)) {
            player.method_6103(this, count);
            method_31472();
            stack.method_7939(count);
        }
    }
}
