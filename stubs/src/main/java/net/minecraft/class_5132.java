// Stand-in for Minecraft's DefaultAttributeContainer (intermediary class_5132): the base attributes of an entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_6880<class_1320>, class_1324> field_23713;

    class_5132(Map<class_6880<class_1320>, class_1324> instances) { this.field_23713 = instances; }

    public static class_5133 method_26861() { return new class_5133(); }

    public boolean method_27310(class_6880<class_1320> attribute) { return field_23713.containsKey(attribute); }

    /** Stand-in for DefaultAttributeContainer.Builder (class_5132.class_5133). */
    public static class class_5133 {
        private final Map<class_6880<class_1320>, class_1324> instances = new HashMap<>();

        public class_5133 method_26868(class_6880<class_1320> attribute, double baseValue) {
            instances.put(attribute, new class_1324(attribute, baseValue));
            return this;
        }

        public class_5133 method_26867(class_6880<class_1320> attribute) {
            return method_26868(attribute, attribute.comp_349().method_6169());
        }

        public class_5132 method_26866() { return new class_5132(Map.copyOf(instances)); }
    }
}
