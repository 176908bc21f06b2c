// Stand-in for Minecraft's ServerPlayerInteractionManager (intermediary class_3225): a player
// breaking a block. As in the game, the block is removed before Block.afterBreak is called, and
// afterBreak is not called in creative mode.
package net.minecraft;

public class class_3225 {
    protected class_3222 field_14008;

    public class_3225(class_3222 player) { this.field_14008 = player; }

    public boolean method_14266(class_2338 pos) {
        class_1937 world = field_14008.method_37908();
        class_2680 state = world.method_8320(pos);
        if (state.method_26215()) return false;
        class_2586 blockEntity = world.method_8321(pos);
        class_2248 block = state.method_26204();
        boolean removed = world.method_8650(pos, false);
        if (field_14008.method_7337()) return true;
        class_1799 tool = field_14008.method_5998(class_1268.field_5808).method_7972();
        if (removed) block.method_9556(world, field_14008, pos, state, blockEntity, tool);
        return true;
    }

    /** Stand-in for the player using the stack in a hand on the block at this position. */
    public class_1269 interactBlock(class_1268 hand, class_2338 pos) {
        class_1799 stack = field_14008.method_5998(hand);
        return stack.method_7960() ? class_1269.field_5811 : stack.method_7981(new class_1838(field_14008, hand, pos));
    }
}
