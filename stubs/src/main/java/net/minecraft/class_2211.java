// Stand-in for Minecraft's BambooBlock (intermediary class_2211).
package net.minecraft;

public class class_2211 extends class_2248 {
    public class_2211() { super(0.0F); }
}
