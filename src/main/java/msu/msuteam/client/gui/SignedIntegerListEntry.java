/*
 * A Cloth Config list entry that edits a signed integer in two parts: a +/- button whose label
 * holds the sign, and a text field holding the magnitude. Every text edit, sign press or reset
 * calls updateValue, which rebuilds value from both widgets and re-checks the reset button's flag
 * against the default. render lays the three widgets out from the right edge on each frame, and
 * save passes the current value to the consumer.
 */
package msu.msuteam.client.gui;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Supplier;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_364;
import net.minecraft.class_4185;
import net.minecraft.class_6379;

/**
 * Configuration entry for integers with sign selection (+/-).
 */
public class SignedIntegerListEntry extends AbstractConfigListEntry<Integer> {
    
    private final class_342 textField;
    private final class_4185 signButton;
    private final class_4185 resetButton;
    /**
     * The current signed value; after construction it changes only in updateValue, which rebuilds
     * it from the widgets.
     */
    private int value;
    /**
     * Value at construction; isEdited compares against it, so changing the number and then
     * restoring it counts as unedited.
     */
    private final int initialValue;
    private final Consumer<Integer> saveConsumer;
    private final Supplier<Integer> defaultValueSupplier;

    public SignedIntegerListEntry(class_2561 fieldName, int value, class_2561 resetButtonKey, 
                                  Supplier<Integer> defaultValue, Consumer<Integer> saveConsumer) {
        super(fieldName, false);
        this.value = value;
        this.initialValue = value;
        this.saveConsumer = saveConsumer;
        this.defaultValueSupplier = defaultValue;
        
        this.textField = new class_342(class_310.method_1551().field_1772, 0, 0, 50, 18, class_2561.method_43473());
        // The field shows only the magnitude, because the sign lives in signButton's label.
        this.textField.method_1852(String.valueOf(Math.abs(value)));
        // Every text change recomputes value.
        this.textField.method_1863(s -> updateValue());

        // The label is the only sign state: a press reads it, flips it and then calls updateValue,
        // which reads the flipped label; zero starts as +.
        this.signButton = class_4185.method_46430(class_2561.method_43470(value >= 0 ? "+" : "-"), button -> {
            boolean isPos = button.method_25369().getString().equals("+");
            button.method_25355(class_2561.method_43470(isPos ? "-" : "+"));
            updateValue();
        }).method_46434(0, 0, 20, 20).method_46431();

        // Reset writes the default's sign and magnitude into the widgets (a default of -20 becomes
        // label - and text 20), then recomputes value.
        this.resetButton = class_4185.method_46430(class_2561.method_43471("config.honormod.reset"), button -> {
            int def = defaultValueSupplier.get();
            signButton.method_25355(class_2561.method_43470(def >= 0 ? "+" : "-"));
            this.textField.method_1852(String.valueOf(Math.abs(def)));
            updateValue();
        }).method_46434(0, 0, 50, 20).method_46431();
        
        // The reset button's flag is set while the value differs from the default.
        this.resetButton.field_22763 = this.value != defaultValueSupplier.get();
    }
    
    public static SignedIntegerListEntry create(class_2561 fieldName, int value, int defaultValue, Consumer<Integer> saveConsumer) {
        // Wraps the fixed default in a supplier.
        return new SignedIntegerListEntry(fieldName, value, class_2561.method_43471("config.honormod.reset"), () -> defaultValue, saveConsumer);
    }

    private void updateValue() {
        // Text 15 with label - gives -15; empty, non-numeric or out-of-int-range text parses to 0.
        int absVal = parseValue(textField.method_1882());
        boolean isPos = signButton.method_25369().getString().equals("+");
        this.value = isPos ? absVal : -absVal;
        
        this.resetButton.field_22763 = this.value != defaultValueSupplier.get();
    }
    
    private int parseValue(String in) {
        try {
            return Integer.parseInt(in.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public Integer getValue() {
        return this.value;
    }

    @Override
    public Optional<Integer> getDefaultValue() {
        // Uses ofNullable, so a supplier that returns null gives an empty Optional.
        return Optional.ofNullable(defaultValueSupplier.get());
    }

    @Override
    public boolean isEdited() {
        return value != initialValue;
    }

    @Override
    public void save() {
        // Without a consumer, save does nothing.
        if (saveConsumer != null) saveConsumer.accept(value);
    }

    @Override
    public void render(class_332 graphics, int index, int y, int x, int entryWidth, int entryHeight, int mouseX, int mouseY, boolean isHovered, float delta) {
        graphics.method_27535(class_310.method_1551().field_1772, getFieldName(), x + 5, y + 6, 0xFFFFFF);
        
        int len = 50;
        int spacing = 4;
        // Widgets are laid out right to left: reset flush with the right edge, the text field 54
        // pixels to its left, and the sign button 22 pixels left of the field. With x 10 and width
        // 300, they sit at 260, 206 and 184. Positions are set on every frame because the
        // constructor places everything at 0, 0.
        int startX = x + entryWidth - len;
        
        this.resetButton.method_46421(startX);
        this.resetButton.method_46419(y);
        this.resetButton.method_25358(len);
        this.resetButton.method_53533(20);
        
        startX -= (len + spacing);
        this.textField.method_46421(startX);
        this.textField.method_46419(y + 1);
        this.textField.method_53533(18);
        this.textField.method_25358(50);

        this.signButton.method_46421(this.textField.method_46426() - 20 - 2);
        this.signButton.method_46419(y + 1);
        this.signButton.method_25358(20);
        this.signButton.method_53533(18);
        
        this.signButton.method_25394(graphics, mouseX, mouseY, delta);
        this.textField.method_25394(graphics, mouseX, mouseY, delta);
        this.resetButton.method_25394(graphics, mouseX, mouseY, delta);
    }

    @Override
    public List<? extends class_364> method_25396() {
        // Returns a new list on each call, ordered text field, sign button, reset button.
        return Lists.newArrayList(textField, signButton, resetButton);
    }

    @Override
    public List<? extends class_6379> narratables() {
        return Lists.newArrayList(textField, signButton, resetButton);
    }
}
