// Stand-in for Minecraft's EquipmentSlot (intermediary class_1304): the armor slot the jobs use.
package net.minecraft;

public enum class_1304 {
    field_6174
}
