// Stand-in for Minecraft's DefaultAttributeRegistry (intermediary class_5135): base attributes by entity type.
package net.minecraft;

public final class class_5135 {
    /** Every living type gets health and speed; monsters and golems also attack damage. */
    public static class_5132 method_26873(class_1299<? extends class_1309> type) {
        class_5132.class_5133 builder = class_5132.method_26861().method_26867(class_5134.field_23716).method_26867(class_5134.field_23719);
        if (type.method_5891() == class_1311.field_6302 || type == class_1299.field_6147 || type == class_1299.field_6055) {
            builder.method_26867(class_5134.field_23721);
        }
        return builder.method_26866();
    }
}
