// Stand-in for Minecraft's CropBlock (intermediary class_2302): mature at age 7.
package net.minecraft;

public class class_2302 extends class_2248 {
    public class_2302() { super(0.0F); }

    public int method_9827() { return 7; }

    public class_2680 method_9828(int age) { return method_9564().withAge(age); }

    public boolean method_9825(class_2680 state) { return state.age() >= method_9827(); }
}
