// Stand-in for Minecraft's SweetBerryBushBlock (intermediary class_3830).
package net.minecraft;

public class class_3830 extends class_2248 {
    public class_3830() { super(0.0F); }
}
