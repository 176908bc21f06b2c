// Stand-in for Minecraft's StatusEffectInstance (intermediary class_1293): an effect, its time left and level.
package net.minecraft;

public class class_1293 {
    private final class_6880<class_1291> type;
    private int duration;
    private final int amplifier;

    public class_1293(class_6880<class_1291> type, int duration, int amplifier) {
        this(type, duration, amplifier, false, true, true);
    }

    public class_1293(class_6880<class_1291> type, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
        this.type = type;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public class_6880<class_1291> method_5579() { return type; }

    public int method_5584() { return duration; }

    public int method_5578() { return amplifier; }

    public boolean method_55654(class_6880<class_1291> effect) { return type == effect; }

    /** Counts one tick down; false once the effect has run out. */
    boolean tick() { return --duration > 0; }
}
