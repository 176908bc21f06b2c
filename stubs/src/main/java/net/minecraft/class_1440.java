// Stand-in for Minecraft's PandaEntity (intermediary class_1440).
package net.minecraft;

public class class_1440 extends class_1429 {
    public class_1440(class_1299<? extends class_1440> type, class_1937 world) { super(type, world); }
}
