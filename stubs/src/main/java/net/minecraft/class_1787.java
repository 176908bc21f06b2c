// Stand-in for Minecraft's FishingRodItem (intermediary class_1787): casts a bobber, or reels it in.
package net.minecraft;

public class class_1787 extends class_1792 {
    public class_1787(class_1793 settings) { super(settings); }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 stack = user.method_5998(hand);
        if (user.field_7513 != null) {
            // Reeling in here leaves the rod undamaged; in the game it loses durability.
            if (!world.field_9236) user.field_7513.method_6957(stack);
        } else if (!world.field_9236) {
            user.field_7513 = new class_1536(user, world);
            world.method_8649(user.field_7513);
        }
        return class_1271.method_29237(stack, world.field_9236);
    }
}
