// Stand-in for Minecraft's Biome (intermediary class_1959): only its registry entry matters.
package net.minecraft;

public class class_1959 {
}
