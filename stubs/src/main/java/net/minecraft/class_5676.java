// Stand-in for Minecraft's CyclingButtonWidget (intermediary class_5676): a click moves to the next value.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.function.Function;

public class class_5676<T> extends class_339 {
    private final List<T> values;
    private final Function<T, class_2561> valueToText;
    private final class_2561 optionText;
    private final boolean omitKeyText;
    private final class_5678<T> callback;
    private int index;
    private T value;

    private class_5676(int x, int y, int width, int height, class_2561 optionText, class_5677<T> builder, class_5678<T> callback) {
        super(x, y, width, height, optionText);
        this.values = builder.values;
        this.valueToText = builder.valueToText;
        this.optionText = optionText;
        this.omitKeyText = builder.omitKeyText;
        this.callback = callback;
        this.value = builder.value != null ? builder.value : values.get(0);
        this.index = Math.max(0, values.indexOf(value));
        method_25355(composeText(value));
    }

    public static <T> class_5677<T> method_32606(Function<T, class_2561> valueToText) { return new class_5677<>(valueToText); }

    public static class_5677<Boolean> method_32613(boolean initialValue) {
        return new class_5677<Boolean>(on -> class_2561.method_43471(on ? "options.on" : "options.off"))
                .method_32624(true, false).method_32619(initialValue);
    }

    public T method_32603() { return value; }

    private class_2561 composeText(T value) {
        class_2561 valueText = valueToText.apply(value);
        // Builds a literal "name: value" text, while Minecraft's button uses the translatable
        // options.generic_value text.
        return omitKeyText ? valueText : class_2561.method_43470(optionText.getString() + ": " + valueText.getString());
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        // A click always steps forward here; Minecraft's button steps back while Shift is held.
        index = (index + 1) % values.size();
        value = values.get(index);
        method_25355(composeText(value));
        callback.onValueChange(this, value);
    }

    /** Stand-in for CyclingButtonWidget.Builder. */
    public static class class_5677<T> {
        private final Function<T, class_2561> valueToText;
        private List<T> values = List.of();
        private T value;
        private boolean omitKeyText;

        class_5677(Function<T, class_2561> valueToText) { this.valueToText = valueToText; }

        public class_5677<T> method_32620(Collection<T> values) {
            this.values = new ArrayList<>(values);
            return this;
        }

        @SafeVarargs
        public final class_5677<T> method_32624(T... values) { return method_32620(Arrays.asList(values)); }

        public class_5677<T> method_32619(T value) {
            this.value = value;
            return this;
        }

        public class_5677<T> method_32616() {
            this.omitKeyText = true;
            return this;
        }

        public class_5676<T> method_35723(int x, int y, int width, int height, class_2561 optionText) {
            return method_32617(x, y, width, height, optionText, (button, value) -> {});
        }

        public class_5676<T> method_32617(int x, int y, int width, int height, class_2561 optionText, class_5678<T> callback) {
            if (values.isEmpty()) throw new IllegalStateException("No values for cycle button");
            return new class_5676<>(x, y, width, height, optionText, this, callback);
        }
    }

    /** Stand-in for CyclingButtonWidget.UpdateCallback. */
    public interface class_5678<T> {
        void onValueChange(class_5676<T> button, T value);
    }
}
