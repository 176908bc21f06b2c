// Stand-in for Minecraft's StemBlock (intermediary class_2513).
package net.minecraft;

public class class_2513 extends class_2248 {
    public class_2513() { super(0.0F); }
}
