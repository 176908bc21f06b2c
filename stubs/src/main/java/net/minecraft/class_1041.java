// Stand-in for Minecraft's Window (intermediary class_1041): an 854x480 framebuffer at GUI scale 2.
package net.minecraft;

public class class_1041 {
    public double method_4495() { return 2.0; }

    public int method_4506() { return 480; }

    public int method_4486() { return 427; }

    public int method_4502() { return 240; }
}
