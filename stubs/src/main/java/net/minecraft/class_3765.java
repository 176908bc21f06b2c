// Stand-in for Minecraft's Raid (intermediary class_3765): it is won when every raider has died,
// and lost when the village at its center is gone; both are decided in its tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class class_3765 {
    private final class_3218 field_16619;
    private final Set<UUID> field_19021 = new HashSet<>();
    private final List<class_1297> raiders = new ArrayList<>();
    private boolean villageGone;
    private class_4259 field_19023 = class_4259.field_19026;

    public class_3765(class_3218 world) {
        this.field_16619 = world;
    }

    /** A player who takes part in the raid. */
    public void method_20017(class_1297 hero) { field_19021.add(hero.method_5667()); }

    /** Stand-in for a raider of the current wave. */
    public void addRaider(class_1297 raider) { raiders.add(raider); }

    /** Stand-in for the village at the center being destroyed. */
    public void destroyVillage() { villageGone = true; }

    public boolean method_20023() { return field_19023 == class_4259.field_19027; }

    public boolean method_20024() { return field_19023 == class_4259.field_19028; }

    public void method_16509() {
        if (field_19023 != class_4259.field_19026) return;
        if (villageGone) {
            field_19023 = class_4259.field_19028;
        } else if (!raiders.isEmpty() && raiders.stream().allMatch(class_1297::method_31481)) {
            field_19023 = class_4259.field_19027;
        }
    }

    /** Stand-in for Raid.Status (class_3765.class_4259). */
    public enum class_4259 {
        field_19026,
        field_19027,
        field_19028
    }
}
