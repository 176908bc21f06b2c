// Stand-in for Minecraft's LifecycledResourceManager (intermediary class_6860): the reloaded resources.
package net.minecraft;

public class class_6860 {
}
