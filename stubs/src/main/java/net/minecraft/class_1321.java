// Stand-in for Minecraft's TameableEntity (intermediary class_1321).
package net.minecraft;

import java.util.UUID;

public abstract class class_1321 extends class_1429 {
    private UUID owner;

    protected class_1321(class_1299<? extends class_1321> type, class_1937 world) { super(type, world); }

    public void method_6170(class_1657 player) { owner = player.method_5667(); }

    public boolean method_6181() { return owner != null; }
}
