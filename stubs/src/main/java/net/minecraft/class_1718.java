// Stand-in for Minecraft's EnchantmentScreenHandler (intermediary class_1718): slot 0 holds the
// item, slot 1 the lapis; button N enchants with the world's first enchantment at level N + 1.
package net.minecraft;

public class class_1718 extends class_1703 {
    public class_1718() {
        slots.add(new class_1735());
        slots.add(new class_1735());
    }

    public boolean method_7604(class_1657 player, int id) {
        class_1799 item = method_7611(0).method_7677();
        class_1799 lapis = method_7611(1).method_7677();
        if (item.method_7960() || item.method_7909().method_7837() <= 0) return false;
        if (!player.method_31549().field_7477 && lapis.method_7947() < id + 1) return false;
        var enchantments = player.method_37908().method_30349().method_30530(class_7924.field_41265);
        var enchantment = enchantments.method_10235().stream().findFirst().flatMap(enchantments::method_55841);
        if (enchantment.isEmpty()) return false;
        item.method_7978(enchantment.get(), id + 1);
        if (!player.method_31549().field_7477) lapis.method_7934(id + 1);
        return true;
    }
}
