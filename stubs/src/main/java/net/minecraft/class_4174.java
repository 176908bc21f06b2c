// Stand-in for Minecraft's FoodComponent (intermediary class_4174): nutrition, saturation and the effects eating gives.
package net.minecraft;

import java.util.List;

public record class_4174(int comp_2491, float comp_2492, List<class_1293> effects) {
}
