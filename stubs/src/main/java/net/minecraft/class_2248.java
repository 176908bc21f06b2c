// Stand-in for Minecraft's Block (intermediary class_2248).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2248 {
    static final Map<class_2248, class_1792> ITEMS = new HashMap<>();

    private final float hardness;
    private final class_2680 defaultState;

    public class_2248(float hardness) {
        this.hardness = hardness;
        this.defaultState = new class_2680(this, 0);
    }

    public class_2680 method_9564() { return defaultState; }

    float hardness() { return hardness; }

    public class_2561 method_9518() {
        class_2960 id = class_7923.field_41175.method_10221(this);
        return class_2561.method_43471("block." + id.method_12836() + "." + id.method_12832());
    }

    /**
     * Blocks given no item in class_1802, such as wheat, yield air here; in the game wheat yields
     * its seeds.
     */
    public class_1792 method_8389() { return ITEMS.getOrDefault(this, class_1802.field_8162); }

    /** Called once a player has broken the block: drops nothing here. */
    public void method_9556(class_1937 world, class_1657 player, class_2338 pos, class_2680 state, class_2586 blockEntity, class_1799 tool) {
    }
}
