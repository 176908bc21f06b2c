// Stand-in for Minecraft's SoundEvents (intermediary class_3417): the two sounds the mod plays.
package net.minecraft;

public final class class_3417 {
    public static final class_3414 field_14627 = new class_3414(class_2960.method_60655("minecraft", "entity.experience_orb.pickup"));
    public static final class_3414 field_15008 = new class_3414(class_2960.method_60655("minecraft", "block.note_block.bass"));
}
