// Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222).
package net.minecraft;

public class class_3222 extends class_1657 {
    public final class_3225 field_13974;
    public final class_3244 field_13987;

    public class_3222(class_3218 world, String name) {
        super(world, name);
        this.field_13974 = new class_3225(this);
        this.field_13987 = new class_3244(this);
        method_5814(0.5, 64.0, 0.5);
    }

    /** Drops the stack and puts its item entity into the world. */
    @Override
    public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
        class_1542 item = super.method_7329(stack, throwRandomly, retainOwnership);
        if (item != null) method_37908().method_8649(item);
        return item;
    }

    /** Drops the stack in the main hand, as the drop key does. */
    public boolean method_7290(boolean entireStack) {
        class_1799 held = method_5998(class_1268.field_5808);
        if (held.method_7960()) return false;
        class_1799 dropped = held.method_7972();
        dropped.method_7939(entireStack ? held.method_7947() : 1);
        held.method_7934(dropped.method_7947());
        return method_7329(dropped, false, true) != null;
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);
    }
}
