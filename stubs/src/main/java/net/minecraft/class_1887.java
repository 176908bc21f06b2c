// Stand-in for Minecraft's Enchantment (intermediary class_1887): read from data/<ns>/enchantment/<name>.json.
package net.minecraft;

public class class_1887 {
}
