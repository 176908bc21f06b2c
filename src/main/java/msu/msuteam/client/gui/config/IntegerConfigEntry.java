/*
 * Splits a labelled integer setting into magnitude and sign: the text field holds the absolute
 * value, and a button labelled "+" or "-" holds the sign. Each text change or sign press
 * recombines the two into value, which save passes to saveConsumer.
 */
package msu.msuteam.client.gui.config;

import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;

public class IntegerConfigEntry extends ConfigEntry {

    private final class_342 textField;
    /**
     * Its label text is the sign state, and updateValue reads it back.
     */
    private final class_4185 signButton;

    private int value;
    private final int initialValue;
    private final Consumer<Integer> saveConsumer;
    private final Supplier<Integer> defaultValueSupplier;

    public IntegerConfigEntry(class_2561 label, int value, int defaultValue, Consumer<Integer> saveConsumer) {
        super(label);
        this.value = value;
        this.initialValue = value;
        this.saveConsumer = saveConsumer;
        this.defaultValueSupplier = () -> defaultValue;

        this.textField = new class_342(class_310.method_1551().field_1772, 0, 0, 50, 18, class_2561.method_43473());
        // Only the magnitude is shown; the sign goes on the button.
        this.textField.method_1852(String.valueOf(Math.abs(value)));
        this.textField.method_1863(text -> updateValue());

        this.signButton = class_4185.method_46430(class_2561.method_43470(value >= 0 ? "+" : "-"),
                button -> {
                    // Flips by reading its own label, then recomputes value with the new sign.
                    boolean isPositive = button.method_25369().getString().equals("+");
                    button.method_25355(class_2561.method_43470(isPositive ? "-" : "+"));
                    updateValue();
                })
                .method_46434(0, 0, 20, 20)
                .method_46431();
    }

    private void updateValue() {
        // Field "7" with "-" gives -7, while field "-7" with "+" gives 7, since the typed sign is
        // dropped.
        int absVal = parseValue(textField.method_1882());
        boolean isPositive = signButton.method_25369().getString().equals("+");
        this.value = isPositive ? absVal : -absVal;
    }

    private int parseValue(String text) {
        try {
            // Text that does not parse, including an empty field or a number outside the int
            // range, gives 0.
            return Math.abs(Integer.parseInt(text.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getValue() {
        return value;
    }

    @Override
    public void save() {
        if (saveConsumer != null) saveConsumer.accept(value);
    }

    @Override
    public void render(class_332 graphics, int x, int y, int width, int height, int mouseX, int mouseY, boolean hovered, float delta) {
        graphics.method_27535(class_310.method_1551().field_1772, this.label, x + 5, y + 6, 0xFFFFFF);

        int right = x + width;
        int padding = 4;

        int controlRight = right - padding;
        int textFieldWidth = 50;
        int signButtonWidth = 20;
        int gap = 2;

        // The field is right-aligned 4 px from the edge and the sign button sits 2 px to its left,
        // both 3 px down. EditableRuleEntry places its edit button from the same figures.
        textField.method_46421(controlRight - textFieldWidth);
        textField.method_46419(y + 3);
        textField.method_53533(18);
        textField.method_25358(textFieldWidth);

        signButton.method_46421(textField.method_46426() - signButtonWidth - gap);
        signButton.method_46419(y + 3);
        signButton.method_25358(signButtonWidth);
        signButton.method_53533(18);

        signButton.method_25394(graphics, mouseX, mouseY, delta);
        textField.method_25394(graphics, mouseX, mouseY, delta);
    }

    @Override
    public List<? extends class_364> method_25396() {
        return List.of(textField, signButton);
    }
}
