// Stand-in for Minecraft's EntityAttributeInstance (intermediary class_1324).
package net.minecraft;

public class class_1324 {
    private final class_6880<class_1320> attribute;
    /**
     * Keeps no modifiers, unlike Minecraft's attribute instance.
     */
    private final double baseValue;

    public class_1324(class_6880<class_1320> attribute, double baseValue) {
        this.attribute = attribute;
        this.baseValue = baseValue;
    }

    public class_6880<class_1320> method_6198() { return attribute; }

    public double method_6201() { return baseValue; }
}
