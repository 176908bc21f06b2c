// Stand-in for Minecraft's PrioritizedGoal (intermediary class_4135).
package net.minecraft;

public class class_4135 {
    private final class_1352 goal;

    public class_4135(int priority, class_1352 goal) {
        this.goal = goal;
    }

    public class_1352 method_19058() { return goal; }
}
