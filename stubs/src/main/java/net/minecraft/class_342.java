// Stand-in for Minecraft's TextFieldWidget (intermediary class_342): typing appends, backspace deletes the last char.
package net.minecraft;

import java.util.Objects;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;
    private boolean editable = true;
    private int editableColor = 0xE0E0E0;
    private Consumer<String> changedListener;
    private Predicate<String> textPredicate = Objects::nonNull;
    private class_2561 placeholder;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
    }

    public void method_1852(String text) {
        if (!textPredicate.test(text)) return;
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
        changed();
    }

    public String method_1882() { return text; }

    public void method_1863(Consumer<String> listener) { this.changedListener = listener; }

    public void method_1890(Predicate<String> predicate) { this.textPredicate = predicate; }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) {
            text = text.substring(0, maxLength);
            changed();
        }
    }

    public void method_1888(boolean editable) { this.editable = editable; }

    public void method_1868(int color) { this.editableColor = color; }

    public void method_47404(class_2561 placeholder) { this.placeholder = placeholder; }

    private void changed() {
        if (changedListener != null) changedListener.accept(text);
    }

    private void replace(String newText) {
        if (!textPredicate.test(newText)) return;
        text = newText;
        changed();
    }

    private boolean isActive() { return field_22764 && method_25370() && editable; }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!isActive() || chr < ' ' || chr == 127 || chr == '\u00a7') return false;
        if (text.length() < maxLength) replace(text + chr);
        return true;
    }

    @Override
    public boolean method_25404(int keyCode, int scanCode, int modifiers) {
        // Only backspace is handled and modifiers are ignored; the game's field also handles
        // delete, arrows, Home, End, word deletion with Ctrl and clipboard keys.
        if (!isActive() || keyCode != 259) return false;
        if (!text.isEmpty()) replace(text.substring(0, text.length() - 1));
        return true;
    }

    /**
     * Only the text or placeholder is drawn; the game's field also draws its border, background
     * and cursor.
     */
    @Override
    protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
        int textY = method_46427() + (field_22759 - 8) / 2;
        if (text.isEmpty() && placeholder != null && !method_25370()) {
            context.method_27535(textRenderer, placeholder, method_46426() + 4, textY, 0x808080);
        } else if (!text.isEmpty()) {
            context.method_25303(textRenderer, text, method_46426() + 4, textY, editable ? editableColor : 0x707070);
        }
    }
}
