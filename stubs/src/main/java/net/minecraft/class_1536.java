// Stand-in for Minecraft's FishingBobberEntity (intermediary class_1536): reeled in, it brings its
// catch once a fish has bitten.
package net.minecraft;

public class class_1536 extends class_1297 {
    private final class_1657 owner;
    private boolean fishBiting;
    private boolean onGround;

    public class_1536(class_1657 owner, class_1937 world) {
        super(class_1299.field_6103, world);
        this.owner = owner;
        method_5814(owner.method_23317(), owner.method_23318(), owner.method_23321() + 3);
    }

    public class_1657 method_6947() { return owner; }

    /** Stand-in for a fish biting the hook. */
    public void bite() { fishBiting = true; }

    /** Stand-in for the hook landing on a block. */
    public void land() { onGround = true; }

    /** Reels in: the damage done to the rod, 1 for a catch, which goes to the player, 2 from the ground, else 0. */
    public int method_6957(class_1799 usedItem) {
        int damage = 0;
        if (!method_37908().field_9236 && fishBiting) {
            class_1799 fish = new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655("minecraft", "cod")));
            method_37908().method_8649(new class_1542(method_37908(), owner.method_23317(), owner.method_23318(), owner.method_23321(), fish));
            damage = 1;
        }
        if (onGround) damage = 2;
        method_31472();
        owner.field_7513 = null;
        return damage;
    }
}
