/*
 * Extends the integer row of IntegerConfigEntry with an edit button that runs onEdit, placed to
 * the left of the parent's sign button. Labels that look like upper-case keys are shown
 * translated.
 */
package msu.msuteam.client.gui.config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;

public class EditableRuleEntry extends IntegerConfigEntry {
    private final class_4185 editButton;
    private final Runnable onEdit;

    public EditableRuleEntry(class_2561 label, int value, int defaultValue, Consumer<Integer> saveConsumer, Runnable onEdit) {
        super(label, value, defaultValue, saveConsumer);
        this.onEdit = onEdit;

        // A null onEdit makes the press do nothing.
        this.editButton = class_4185.method_46430(class_2561.method_43470("✎"), button -> {
            if (this.onEdit != null) {
                this.onEdit.run();
            }
        })
        .method_46434(0, 0, 20, 20)
        .method_46431();
    }

    @Override
    public void render(class_332 graphics, int x, int y, int width, int height, int mouseX, int mouseY, boolean hovered, float delta) {
        class_2561 displayLabel = label;
        // Only labels made of upper-case letters, digits, '_' and '.' are treated as keys. If the
        // key translates to itself, the prefixed lowercase key is tried instead, so "MAX_HP"
        // becomes "config.honormod.rule.max_hp".
        if (label.getString().matches("^[A-Z0-9_.]+$")) {
             displayLabel = class_2561.method_43471(label.getString());
             if (displayLabel.getString().equals(label.getString())) {
                 displayLabel = class_2561.method_43471("config.honormod.rule." + label.getString().toLowerCase());
             }
        }

        int padding = 4;
        int right = x + width;

        int controlRight = right - padding;

        // Mirrors the parent's layout. For x 0 and width 300, the text field is at 246, the sign
        // button at 224 and this button at 202, all 3 px down and 18 px tall.
        int textFieldX = controlRight - 50;
        int signButtonX = textFieldX - 20 - 2;
        int editButtonX = signButtonX - 20 - 2;

        editButton.method_46421(editButtonX);
        editButton.method_46419(y + 3);
        editButton.method_25358(20);
        editButton.method_53533(18);
        editButton.method_25394(graphics, mouseX, mouseY, delta);

        // The parent draws the label, so it is given the translated one for this call alone.
        class_2561 rawLabel = label;
        label = displayLabel;
        super.render(graphics, x, y, width, height, mouseX, mouseY, hovered, delta);
        label = rawLabel;
    }

    @Override
    public List<? extends class_364> method_25396() {
        // Copies the parent's list so the edit button can be appended after its widgets.
        List<class_364> children = new ArrayList<>(super.method_25396());
        children.add(editButton);
        return children;
    }
}
