// Stand-in for Minecraft's RenderTickCounter (intermediary class_9779): a fixed tick delta of 1, and
// every frame one tick long.
package net.minecraft;

public class class_9779 {
    public float method_60636() { return 1.0f; }

    public float method_60637(boolean ignoreFreeze) { return 1.0f; }
}
