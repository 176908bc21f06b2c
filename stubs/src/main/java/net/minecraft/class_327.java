// Stand-in for Minecraft's TextRenderer (intermediary class_327): every character is 6 px wide.
package net.minecraft;

public class class_327 {
    public int method_1727(String text) { return text.length() * 6; }

    public int method_27525(class_2561 text) { return method_1727(text.getString()); }
}
