// Stand-in for Minecraft's LootableContainerBlockEntity (intermediary class_2621): a chest that
// makes its loot when a player opens it.
package net.minecraft;

public class class_2621 extends class_2586 implements class_8934, class_1270 {
    private class_5321<class_52> lootTable;

    public class_2621(class_2338 pos) { super(pos); }

    @Override
    public class_5321<class_52> method_54869() { return lootTable; }

    @Override
    public void method_11285(class_5321<class_52> lootTable) { this.lootTable = lootTable; }

    @Override
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        if (player.method_7325() && lootTable != null) return null;
        this.method_54873(playerInventory.field_7546);
        return new class_1703();
    }
}
