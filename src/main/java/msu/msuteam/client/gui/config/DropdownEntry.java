/*
 * Builds a labelled row with one right-aligned button that steps through a fixed list of options,
 * showing the selected option through displayFormatter. The selection is an index into options.
 * Each step wraps around and passes the new value to onChanged, and save passes the current value
 * again.
 */
package msu.msuteam.client.gui.config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;

public class DropdownEntry<T> extends ConfigEntry {

    private final List<T> options;
    private final Function<T, class_2561> displayFormatter;
    private final Consumer<T> onChanged;
    /**
     * Is -1 only when options is empty; otherwise it is a valid index.
     */
    private int selectedIndex;

    private final class_4185 dropdownButton;
    private final List<class_364> childrenList = new ArrayList<>();

    public DropdownEntry(class_2561 label, List<T> options, T currentValue,
                         Function<T, class_2561> displayFormatter, Consumer<T> onChanged) {
        super(label);
        this.options = options;
        this.displayFormatter = displayFormatter;
        this.onChanged = onChanged;

        this.selectedIndex = options.indexOf(currentValue);
        // A current value not in the list falls back to the first option. An empty list leaves -1,
        // which is shown as "---".
        if (this.selectedIndex < 0 && !options.isEmpty()) {
            this.selectedIndex = 0;
        }

        class_310 mc = class_310.method_1551();
        // When the client has no field_1772, no button is made and childrenList stays empty.
        if (mc.field_1772 == null) {
            dropdownButton = null;
            return;
        }

        this.dropdownButton = class_4185.method_46430(
                getCurrentDisplayText(),
                btn -> cycleSelection()
        ).method_46434(0, 0, 150, 20).method_46431();

        this.childrenList.add(dropdownButton);
    }

    private void cycleSelection() {
        if (options.isEmpty()) return;

        // Wraps past the end: with three options, index 2 goes to 0.
        selectedIndex = (selectedIndex + 1) % options.size();
        dropdownButton.method_25355(getCurrentDisplayText());

        if (onChanged != null) {
            onChanged.accept(getSelectedValue());
        }
    }

    private class_2561 getCurrentDisplayText() {
        if (options.isEmpty() || selectedIndex < 0 || selectedIndex >= options.size()) {
            return class_2561.method_43470("---");
        }
        return displayFormatter.apply(options.get(selectedIndex));
    }

    public T getSelectedValue() {
        if (options.isEmpty() || selectedIndex < 0 || selectedIndex >= options.size()) {
            return null;
        }
        return options.get(selectedIndex);
    }

    public void setSelectedValue(T value) {
        // Values not in the list are ignored. This updates the button text without calling
        // onChanged.
        int index = options.indexOf(value);
        if (index >= 0) {
            this.selectedIndex = index;
            dropdownButton.method_25355(getCurrentDisplayText());
        }
    }

    @Override
    public void render(class_332 guiGraphics, int x, int y, int width, int height, int mouseX, int mouseY, boolean hovered, float delta) {
        class_310 mc = class_310.method_1551();

        guiGraphics.method_27535(mc.field_1772, getLabel(), x, y + 6, 0xFFFFFF);

        int btnWidth = 150;
        // The 150 px button is right-aligned in the row and top-aligned with it, while the label
        // sits 6 px down.
        dropdownButton.method_46421(x + width - btnWidth);
        dropdownButton.method_46419(y);
        dropdownButton.method_25358(btnWidth);
        dropdownButton.method_25394(guiGraphics, mouseX, mouseY, delta);
    }

    @Override
    public int getHeight() {
        // Four pixels taller than the 20 px button.
        return 24;
    }

    @Override
    public void save() {
        // With an empty list nothing is passed, so onChanged never receives the null that
        // getSelectedValue returns in that case.
        if (onChanged != null && !options.isEmpty()) {
            onChanged.accept(getSelectedValue());
        }
    }

    @Override
    public boolean matchesSearch(String query) {
        String q = query.toLowerCase();
        if (getLabel().getString().toLowerCase().contains(q)) return true;
        // The shown option text also counts, so cycling can change whether the row passes a
        // search.
        if (getCurrentDisplayText().getString().toLowerCase().contains(q)) return true;
        return false;
    }

    @Override
    public List<? extends class_364> method_25396() {
        return childrenList;
    }
}
