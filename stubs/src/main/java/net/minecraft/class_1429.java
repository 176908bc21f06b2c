// Stand-in for Minecraft's AnimalEntity (intermediary class_1429): an animal in love breeds with one
// of its kind in love nearby, as the mate goal does.
package net.minecraft;

import java.util.UUID;

public abstract class class_1429 extends class_1314 {
    private int loveTicks;
    private UUID lovingPlayer;

    protected class_1429(class_1299<? extends class_1429> type, class_1937 world) { super(type, world); }

    public void method_6480(class_1657 player) {
        loveTicks = 600;
        if (player != null) lovingPlayer = player.method_5667();
    }

    public boolean method_6479() { return loveTicks > 0; }

    public void method_6477() { loveTicks = 0; }

    public class_3222 method_6478() {
        if (lovingPlayer == null || !(method_37908() instanceof class_3218 world)) return null;
        return world.method_8503().method_3760().method_14602(lovingPlayer);
    }

    public boolean method_6474(class_1429 other) {
        return other != this && other.getClass() == getClass() && method_6479() && other.method_6479();
    }

    /** Breeds: a young one of this type appears, and both parents are no longer in love. */
    public void method_24650(class_3218 world, class_1429 other) {
        class_1297 child = method_5864().method_5883(world);
        if (child != null) {
            child.method_5814(method_23317(), method_23318(), method_23321());
            world.method_8649(child);
        }
        method_6477();
        other.method_6477();
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (loveTicks <= 0 || !(method_37908() instanceof class_3218 world)) return;
        loveTicks--;
        for (class_1429 mate : world.method_8390(class_1429.class, method_5829().method_1014(8.0), this::method_6474)) {
            method_24650(world, mate);
            return;
        }
    }
}
