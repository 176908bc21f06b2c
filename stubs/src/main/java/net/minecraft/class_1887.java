// Stand-in for Minecraft's Enchantment (intermediary class_1887): read from data/<ns>/enchantment/<name>.json.
package net.minecraft;

import com.google.gson.annotations.SerializedName;

public class class_1887 {
    @SerializedName("max_level")
    private int maxLevel = 1;

    public int method_8183() { return maxLevel; }
}
