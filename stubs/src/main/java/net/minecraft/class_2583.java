// Stand-in for Minecraft's Style (intermediary class_2583): nothing of it is kept.
package net.minecraft;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583();

    public class_2583 method_36139(int rgb) { return this; }
}
