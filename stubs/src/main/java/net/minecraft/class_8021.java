// Stand-in for Minecraft's Widget (intermediary class_8021): a positioned element.
package net.minecraft;

public interface class_8021 {
    void method_46421(int x);

    void method_46419(int y);

    int method_46426();

    int method_46427();
}
