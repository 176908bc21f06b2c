// Stand-in for Minecraft's AttachedStemBlock (intermediary class_2195).
package net.minecraft;

public class class_2195 extends class_2248 {
    public class_2195() { super(0.0F); }
}
