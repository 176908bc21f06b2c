// Stand-in for Minecraft's SugarCaneBlock (intermediary class_2523).
package net.minecraft;

public class class_2523 extends class_2248 {
    public class_2523() { super(0.0F); }
}
