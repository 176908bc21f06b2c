// Stand-in for Minecraft's NetherWartBlock (intermediary class_2421).
package net.minecraft;

public class class_2421 extends class_2248 {
    public class_2421() { super(0.0F); }
}
