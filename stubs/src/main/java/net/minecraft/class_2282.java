// Stand-in for Minecraft's CocoaBlock (intermediary class_2282).
package net.minecraft;

public class class_2282 extends class_2248 {
    public class_2282() { super(0.0F); }
}
