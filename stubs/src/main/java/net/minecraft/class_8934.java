// Stand-in for Minecraft's LootableInventory (intermediary class_8934): a container whose loot is
// made from its loot table the first time it is opened.
package net.minecraft;

public interface class_8934 {
    class_5321<class_52> method_54869();

    void method_11285(class_5321<class_52> lootTable);

    /** Makes the loot, once: the loot table is cleared. */
    default void method_54873(class_1657 player) {
        if (method_54869() != null) method_11285(null);
    }
}
