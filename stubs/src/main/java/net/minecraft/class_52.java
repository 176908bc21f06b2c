// Stand-in for Minecraft's LootTable (intermediary class_52): only its registry key is used.
package net.minecraft;

public class class_52 {
}
