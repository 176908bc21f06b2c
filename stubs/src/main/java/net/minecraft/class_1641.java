// Stand-in for Minecraft's ZombieVillagerEntity (intermediary class_1641): a golden apple given
// while it is weak starts its conversion.
package net.minecraft;

import java.util.UUID;

public class class_1641 extends class_1642 {
    private int conversionTimer;

    public class_1641(class_1299<? extends class_1641> type, class_1937 world) { super(type, world); }

    @Override
    protected class_1269 method_5992(class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        if (!stack.method_31574(class_1802.field_8463)) return super.method_5992(player, hand);
        if (!method_6059(class_1294.field_5911)) return class_1269.field_21466;
        if (!player.method_31549().field_7477) stack.method_7934(1);
        if (!method_37908().field_9236) method_7199(player.method_5667(), method_59922().method_43048(2401) + 3600);
        return class_1269.field_5812;
    }

    public boolean method_7198() { return conversionTimer > 0; }

    /** Ticks until the conversion ends; 0 when not converting. */
    public int conversionTimer() { return conversionTimer; }

    private void method_7199(UUID converter, int delay) {
        this.conversionTimer = delay;
        method_6016(class_1294.field_5911);
        method_6092(new class_1293(class_1294.field_5910, delay, 0));
    }
}
