// Stand-in for Minecraft's MobEntity (intermediary class_1308): goals and a target.
package net.minecraft;

public class class_1308 extends class_1309 {
    protected class_1355 field_6201 = new class_1355();
    private class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
    }

    /** Stand-in access to the goals, for a run to read. */
    public class_1355 goals() { return field_6201; }

    public class_1309 method_5968() { return target; }

    public void method_5980(class_1309 target) { this.target = target; }

    @Override
    public void method_5773() {
        super.method_5773();
    }

    @Override
    public class_1269 method_5688(class_1657 player, class_1268 hand) { return method_5992(player, hand); }

    protected class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; }
}
