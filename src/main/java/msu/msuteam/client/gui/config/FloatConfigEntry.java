/*
 * Edits a labelled float setting through a text field, with a reset button that writes the default
 * back into the field. Each text change reparses and clamps the held value, and save passes that
 * value to saveConsumer.
 */
package msu.msuteam.client.gui.config;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;

public class FloatConfigEntry extends ConfigEntry {

    private final class_342 textField;
    private final class_4185 resetButton;

    /**
     * Stays within [minValue, maxValue] after any edit; the value passed to the constructor is
     * taken unclamped.
     */
    private float value;
    private final float initialValue;
    private final float defaultValue;
    private final float minValue;
    private final float maxValue;
    private final Consumer<Float> saveConsumer;

    public FloatConfigEntry(class_2561 label, float value, float defaultValue, float minValue, float maxValue,
                            Consumer<Float> saveConsumer) {
        super(label);
        this.value = value;
        this.initialValue = value;
        this.defaultValue = defaultValue;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.saveConsumer = saveConsumer;

        this.textField = new class_342(class_310.method_1551().field_1772, 0, 0, 70, 18, class_2561.method_43473());
        // Shown with two decimals, while value keeps the exact number until the field is edited.
        this.textField.method_1852(String.format("%.2f", value));
        this.textField.method_1863(text -> updateValue());

        this.resetButton = class_4185.method_46430(class_2561.method_43471("config.honormod.reset"),
                button -> {
                    textField.method_1852(String.format("%.2f", defaultValue));
                    updateValue();
                })
                .method_46434(0, 0, 50, 20)
                .method_46431();
        // Enabled only when the value is more than 0.001 away from the default.
        this.resetButton.field_22763 = Math.abs(this.value - defaultValue) > 0.001f;
    }

    private void updateValue() {
        float parsed = parseValue(textField.method_1882());
        // Clamped without rewriting the field: "1,5" with a max of 1 holds 1.0 while the field
        // still shows "1,5".
        this.value = Math.max(minValue, Math.min(maxValue, parsed));
        this.resetButton.field_22763 = Math.abs(this.value - defaultValue) > 0.001f;
    }

    private float parseValue(String text) {
        try {
            // Accepts a comma as the decimal separator, which String.format can write under some
            // default locales. Text that does not parse, including an empty field, counts as the
            // default.
            return Float.parseFloat(text.trim().replace(',', '.'));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public float getValue() {
        return value;
    }

    @Override
    public void save() {
        if (saveConsumer != null) saveConsumer.accept(value);
    }

    @Override
    public void render(class_332 graphics, int x, int y, int width, int height, int mouseX, int mouseY, boolean hovered, float delta) {
        graphics.method_27535(class_310.method_1551().field_1772, this.label, x + 5, y + 6, 0xFFFFFF);

        int btnW = 50;
        int gap = 4;

        // The reset button is right-aligned, and the 70 px field sits 4 px to its left.
        resetButton.method_46421(x + width - btnW);
        resetButton.method_46419(y);
        resetButton.method_25358(btnW);
        resetButton.method_53533(20);

        int currentRight = resetButton.method_46426() - gap;

        textField.method_46421(currentRight - 70);
        textField.method_46419(y + 1);
        textField.method_53533(18);
        textField.method_25358(70);

        textField.method_25394(graphics, mouseX, mouseY, delta);
        resetButton.method_25394(graphics, mouseX, mouseY, delta);
    }

    @Override
    public List<? extends class_364> method_25396() {
        return List.of(textField, resetButton);
    }
}
