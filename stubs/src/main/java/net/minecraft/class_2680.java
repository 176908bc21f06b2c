// Stand-in for Minecraft's BlockState (intermediary class_2680): a block and its age (the only property used).
package net.minecraft;

public final class class_2680 {
    private final class_2248 block;
    private final int age;

    class_2680(class_2248 block, int age) {
        this.block = block;
        this.age = age;
    }

    public class_2248 method_26204() { return block; }

    public boolean method_26215() { return block == class_2246.field_10124; }

    public float method_26214(class_1922 world, class_2338 pos) { return block.hardness(); }

    int age() { return age; }

    class_2680 withAge(int age) { return new class_2680(block, age); }
}
