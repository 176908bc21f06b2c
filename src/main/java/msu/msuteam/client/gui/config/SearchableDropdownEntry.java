/*
 * Holds a value chosen from a private copy of an option list and shows it on a single button whose
 * clicks step through the options in order. Every change goes through setSelectedValue, which
 * relabels the button and passes the value to the change callback, and save passes the current
 * value again when one is set. The button is built once the client font exists, either in the
 * constructor or on the first render, and each render then places it right-aligned beside the
 * label. filterOptions and matchesSearch match case-insensitive substrings of the search
 * formatter's text.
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

/**
 * A dropdown selector with search capability.
 */
public class SearchableDropdownEntry<T> extends ConfigEntry {

    private final List<T> allOptions;
    private final Function<T, class_2561> displayFormatter;
    private final Function<T, String> searchFormatter;

    private final Consumer<T> onChanged;
    private final List<class_364> childrenList = new ArrayList<>();
    private T selectedValue;
    private class_4185 selectButton;

    public SearchableDropdownEntry(class_2561 label, List<T> options, T currentValue,
                                   Function<T, class_2561> displayFormatter,
                                   Function<T, String> searchFormatter,
                                   Consumer<T> onChanged) {
        super(label);
        // Copying the list means later changes to the caller's list do not change which options
        // are cycled or filtered.
        this.allOptions = new ArrayList<>(options);
        this.displayFormatter = displayFormatter;
        this.searchFormatter = searchFormatter;
        this.onChanged = onChanged;
        this.selectedValue = currentValue;

        initWidgets();
    }

    private void initWidgets() {
        class_310 mc = class_310.method_1551();
        // Without a loaded font no button is built yet, and the entry has no child widgets until
        // the first render builds it.
        if (mc.field_1772 == null) return;

        // The position and 200x20 size given here only serve until the first render, which sets x,
        // y and width every frame.
        this.selectButton = class_4185.method_46430(getDisplayText(), btn -> openSelector())
            .method_46434(0, 0, 200, 20).method_46431();

        childrenList.clear();
        childrenList.add(selectButton);
    }

    private class_2561 getDisplayText() {
        if (selectedValue == null) {
            return class_2561.method_43470("Select...");
        }
        return displayFormatter.apply(selectedValue);
    }

    private void openSelector() {
        // Cycle to the next option on click
        if (allOptions.isEmpty()) return;

        // An unset value, or one not in the list (indexOf gives -1), makes the next index 0. With
        // three options and index 2 selected, (2 + 1) % 3 wraps back to 0. With duplicate options,
        // indexOf finds the first copy, so cycling restarts from there.
        int currentIndex = selectedValue != null ? allOptions.indexOf(selectedValue) : -1;
        int nextIndex = (currentIndex + 1) % allOptions.size();
        setSelectedValue(allOptions.get(nextIndex));
    }

    public T getSelectedValue() {
        return selectedValue;
    }

    public void setSelectedValue(T value) {
        this.selectedValue = value;
        // The button may not be built yet, in which case only the value and callback are updated
        // and the first render takes the new text.
        if (selectButton != null) selectButton.method_25355(getDisplayText());
        if (onChanged != null) {
            onChanged.accept(value);
        }
    }

    /**
     * Filter options based on search query.
     */
    public List<T> filterOptions(String query) {
        // Returns a fresh list in every case, so callers may change the result without touching
        // the options.
        if (query == null || query.isEmpty()) {
            return new ArrayList<>(allOptions);
        }
        String q = query.toLowerCase();
        List<T> filtered = new ArrayList<>();
        for (T option : allOptions) {
            String searchText = searchFormatter.apply(option).toLowerCase();
            if (searchText.contains(q)) {
                filtered.add(option);
            }
        }
        return filtered;
    }

    @Override
    public void render(class_332 guiGraphics, int x, int y, int width, int height,
                       int mouseX, int mouseY, boolean hovered, float partialTick) {
        class_310 mc = class_310.method_1551();
        if (selectButton == null) initWidgets();

        guiGraphics.method_27535(mc.field_1772, getLabel(), x, y + 6, 0xFFFFFF);

        // The button is at most 200 wide and leaves 10 pixels after the label: a 300-wide row with
        // a 60-wide label gives min(200, 230) = 200, placed at x + 100.
        int btnWidth = Math.min(200, width - mc.field_1772.method_27525(getLabel()) - 10);
        selectButton.method_46421(x + width - btnWidth);
        selectButton.method_46419(y);
        selectButton.method_25358(btnWidth);
        selectButton.method_25394(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public int getHeight() {
        return 24;
    }

    @Override
    public void save() {
        // An unset selection sends nothing on save.
        if (onChanged != null && selectedValue != null) {
            onChanged.accept(selectedValue);
        }
    }

    @Override
    public boolean matchesSearch(String query) {
        String q = query.toLowerCase();
        if (getLabel().getString().toLowerCase().contains(q)) return true;
        // Besides the label, the current value's search text is checked, so a row can be found by
        // what it is set to.
        if (selectedValue != null && searchFormatter.apply(selectedValue).toLowerCase().contains(q)) return true;
        return false;
    }

    @Override
    public List<? extends class_364> method_25396() {
        return childrenList;
    }
}
