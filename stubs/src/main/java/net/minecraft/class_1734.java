// Stand-in for Minecraft's CraftingResultSlot (intermediary class_1734).
package net.minecraft;

public class class_1734 extends class_1735 {
    @Override
    public void method_7667(class_1657 player, class_1799 stack) {
        super.method_7667(player, stack);
    }
}
