// Stand-in for Minecraft's MutableText (intermediary class_5250): a literal or translatable text with a style.
package net.minecraft;

import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private final String literal;
    private final String key;
    private final Object[] args;
    private class_2583 style = class_2583.field_24360;

    class_5250(String literal, String key, Object[] args) {
        this.literal = literal;
        this.key = key;
        this.args = args;
    }

    public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
        this.style = styleUpdater.apply(style);
        return this;
    }

    @Override
    public String getString() {
        if (key == null) return literal;
        String pattern = class_2477.method_10517().method_48307(key);
        if (args.length == 0) return pattern;
        Object[] shown = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            shown[i] = args[i] instanceof class_2561 text ? text.getString() : args[i];
        }
        try {
            // Formats with String.format, which Minecraft's translatable text does not use.
            return String.format(pattern, shown);
        } catch (java.util.IllegalFormatException e) {
            return pattern;
        }
    }
}
