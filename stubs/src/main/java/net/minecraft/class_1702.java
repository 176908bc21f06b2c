// Stand-in for Minecraft's HungerManager (intermediary class_1702): food level and saturation.
package net.minecraft;

public class class_1702 {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;

    /** Eating adds the food's nutrition and saturation. */
    public void method_19239(class_4174 food) { method_7585(food.comp_2491(), food.comp_2492()); }

    private void method_7585(int nutrition, float saturation) {
        foodLevel = class_3532.method_15340(nutrition + foodLevel, 0, 20);
        saturationLevel = class_3532.method_15363(saturation + saturationLevel, 0.0F, foodLevel);
    }

    /** The per-tick update for this player. */
    public void method_7588(class_1657 player) {}

    public int method_7586() { return foodLevel; }

    public void method_7580(int foodLevel) { this.foodLevel = foodLevel; }

    public float method_7589() { return saturationLevel; }

    public void method_7581(float saturationLevel) { this.saturationLevel = saturationLevel; }
}
