// Stand-in for Minecraft's Selectable (intermediary class_6379).
package net.minecraft;

public interface class_6379 extends class_6383 {
    default class_6380 method_37018() { return class_6380.field_33784; }

    /** Stand-in for Selectable.SelectionType. */
    enum class_6380 { field_33784 }
}
