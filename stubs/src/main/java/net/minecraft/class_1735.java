// Stand-in for Minecraft's Slot (intermediary class_1735): one stack of a screen.
package net.minecraft;

public class class_1735 {
    private class_1799 stack = class_1799.field_8037;

    public class_1799 method_7677() { return stack; }

    public void method_7673(class_1799 stack) { this.stack = stack; }

    public void method_7667(class_1657 player, class_1799 stack) {}

    /** Stand-in for a player clicking the slot to take its whole stack. */
    public class_1799 takeStack(class_1657 player) {
        class_1799 taken = stack;
        stack = class_1799.field_8037;
        if (!taken.method_7960()) method_7667(player, taken);
        return taken;
    }
}
