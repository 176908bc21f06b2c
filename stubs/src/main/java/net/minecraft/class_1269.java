// Stand-in for Minecraft's ActionResult (intermediary class_1269).
package net.minecraft;

public enum class_1269 {
    field_5812,
    field_21466,
    field_5811,
    field_5814;

    /** True for SUCCESS and CONSUME, the results that mean the action happened. */
    public boolean method_23665() { return this == field_5812 || this == field_21466; }

    /** SUCCESS on the client side, CONSUME on the server side. */
    public static class_1269 method_29236(boolean swingHand) { return swingHand ? field_5812 : field_21466; }
}
