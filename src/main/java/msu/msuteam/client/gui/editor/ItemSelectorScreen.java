/*
 * A searchable, paged picker over the entries of registry class_7923.field_41178 that pass a
 * caller-given Predicate, plus an empty-string entry labelled "(Any Item)". The chosen id goes to
 * a Consumer. method_25426 loads the ids that pass, sizes the page to the screen height, builds a
 * fixed set of entry buttons and runs updateFilter with an empty query. updateFilter fills
 * filteredItems and relabels the buttons through updateButtonStates. Search, the arrows and the
 * wheel only change filteredItems or scrollOffset and relabel the same buttons. A click passes the
 * row's id to onSelect and returns to parent.
 */
package msu.msuteam.client.gui.editor;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7923;

/**
 * A scrolling list selector for items from the registry.
 */
public class ItemSelectorScreen extends class_437 {

    private final class_437 parent;
    private final Consumer<String> onSelect;
    /**
     * A null argument is stored as "", so the "(Any Item)" row is checked when no value was given.
     */
    private final String currentValue;
    /**
     * Tested once per registry entry in method_25426, not on each search. The three-argument
     * constructor passes a predicate that accepts every item.
     */
    private final Predicate<class_1792> filter;

    private class_342 searchBox;
    private List<String> allItems = new ArrayList<>();
    /**
     * The matching ids, with the empty entry first when the query is empty. Slot i shows the
     * element at scrollOffset + i.
     */
    private List<String> filteredItems = new ArrayList<>();

    private int scrollOffset = 0;
    private int itemsPerPage = 8;
    private int startY = 60;
    private int itemHeight = 24;

    // Entry buttons, reused while scrolling
    private List<class_4185> entryButtons = new ArrayList<>();

    public ItemSelectorScreen(class_437 parent, String currentValue, Consumer<String> onSelect) {
        // Delegates with a predicate that accepts every item, so only the search query narrows the
        // list.
        this(parent, currentValue, item -> true, onSelect);
    }

    public ItemSelectorScreen(class_437 parent, String currentValue, Predicate<class_1792> filter, Consumer<String> onSelect) {
        super(class_2561.method_43470("Select Item"));
        this.parent = parent;
        this.currentValue = currentValue != null ? currentValue : "";
        this.filter = filter;
        this.onSelect = onSelect;
    }

    @Override
    protected void method_25426() {
        // Load all items from the registry
        allItems.clear();
        // The empty entry is added whatever the predicate says, so "(Any Item)" is offered even
        // when the filter rejects every item. Picking it passes "" to onSelect.
        allItems.add(""); // Add empty option for "any item"
        // This walks entries rather than keys so the predicate can test the item value, then
        // stores the id of each item that passes.
        class_7923.field_41178.method_29722().forEach(entry -> {
            if (filter.test(entry.getValue())) {
                allItems.add(entry.getKey().method_29177().toString());
            }
        });

        int availableHeight = this.field_22790 - startY - 50;
        // This is the rows between startY and a 50-pixel bottom margin, at least 3. For example, a
        // height of 250 gives 140 / 24 = 5 rows.
        itemsPerPage = Math.max(3, availableHeight / itemHeight);

        int centerX = this.field_22789 / 2;

        // Search box
        this.searchBox = new class_342(this.field_22793, centerX - 100, 30, 200, 20, class_2561.method_43470("Search"));
        this.searchBox.method_1863(this::updateFilter);
        this.searchBox.method_1880(100);
        this.method_37063(this.searchBox);

        // Create entry buttons (reused, content updated on scroll/filter)
        entryButtons.clear();
        for (int i = 0; i < itemsPerPage; i++) {
            final int index = i;
            // Each slot keeps only its row number; the item is looked up from scrollOffset at
            // click time. Out-of-range rows are ignored.
            class_4185 btn = class_4185.method_46430(class_2561.method_43473(), b -> {
                int realIndex = scrollOffset + index;
                if (realIndex >= 0 && realIndex < filteredItems.size()) {
                    selectItem(filteredItems.get(realIndex));
                }
            }).method_46434(centerX - 100, startY + i * itemHeight, 200, 20).method_46431();
            entryButtons.add(btn);
            this.method_37063(btn);
        }

        // Initialize filtered list and update buttons
        updateFilter("");

        // Bottom buttons
        int bottomY = this.field_22790 - 30;
        this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.cancel"), btn -> method_25419())
                .method_46434(centerX - 50, bottomY, 100, 20).method_46431());

        // Scroll buttons
        this.method_37063(class_4185.method_46430(class_2561.method_43470("▲"), btn -> scroll(-1))
                .method_46434(centerX + 110, startY, 20, 20).method_46431());
        int listBottomY = startY + itemsPerPage * itemHeight;
        // The down arrow lines up with the last row: its top is 20 pixels above listBottomY.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("▼"), btn -> scroll(1))
                .method_46434(centerX + 110, listBottomY - 20, 20, 20).method_46431());
    }

    private void updateFilter(String query) {
        filteredItems.clear();
        String lowerQuery = query.toLowerCase();

        for (String itemId : allItems) {
            // The empty id skips the substring and name tests, so no registry lookup is made for
            // it.
            if (itemId.isEmpty()) {
                if (query.isEmpty()) {
                    filteredItems.add(itemId);
                }
                continue; // Empty option is only listed when the query is empty
            }

            // Match against ID
            if (itemId.toLowerCase().contains(lowerQuery)) {
                filteredItems.add(itemId);
                continue;
            }

            // Match against display name
            class_2960 loc = class_2960.method_12829(itemId);
            if (loc != null) {
                // A null result leaves the item out of the name match.
                class_1792 item = class_7923.field_41178.method_10223(loc);
                if (item != null) {
                    String displayName = item.method_7848().getString().toLowerCase();
                    if (displayName.contains(lowerQuery)) {
                        filteredItems.add(itemId);
                    }
                }
            }
        }

        // Reset scroll and update buttons
        scrollOffset = 0;
        updateButtonStates();
    }

    private void updateButtonStates() {
        for (int i = 0; i < itemsPerPage && i < entryButtons.size(); i++) {
            class_4185 btn = entryButtons.get(i);
            int realIndex = scrollOffset + i;

            if (realIndex < filteredItems.size()) {
                String itemId = filteredItems.get(realIndex);
                // The empty id gets the fixed "§7(Any Item)" label. A matching currentValue adds a
                // "§a✓ " prefix. Slots past the end get field_22764 = false.
                String displayText = itemId.isEmpty() ? "§7(Any Item)" : getItemDisplayName(itemId);
                boolean isSelected = itemId.equals(currentValue);

                btn.method_25355(class_2561.method_43470((isSelected ? "§a✓ " : "") + displayText));
                btn.field_22764 = true;
            } else {
                btn.field_22764 = false;
            }
        }
    }

    /**
     * Names longer than 30 characters are cut to 28 characters plus "...", so a 35-character name
     * becomes 31. Unlike the other labels there is no category prefix. An id that does not parse
     * or is not registered is shown as is.
     */
    private String getItemDisplayName(String itemId) {
        class_2960 loc = class_2960.method_12829(itemId);
        if (loc != null) {
            class_1792 item = class_7923.field_41178.method_10223(loc);
            if (item != null) {
                String name = item.method_7848().getString();
                // Truncate if too long
                if (name.length() > 30) {
                    name = name.substring(0, 28) + "...";
                }
                return name;
            }
        }
        return itemId;
    }

    private void scroll(int direction) {
        // Pages by itemsPerPage, clamped to 0 to size - itemsPerPage. For example, 12 matches with
        // 5 rows page through 0, 5 and then 7 (the cap).
        scrollOffset = Math.max(0, Math.min(scrollOffset + direction * itemsPerPage,
                Math.max(0, filteredItems.size() - itemsPerPage)));
        updateButtonStates();
    }

    private void selectItem(String itemId) {
        // A null callback still closes back to parent, with nothing reported.
        if (onSelect != null) {
            onSelect.accept(itemId);
        }
        method_25419();
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The fill is drawn before the superclass call and the title after it, so both appear over
        // the fill.
        guiGraphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0000000);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        // Title
        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFF);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        // One page per wheel event. A negative scrollY pages down and anything else pages up; the
        // event is always reported as handled.
        scroll(scrollY < 0 ? 1 : -1);
        return true;
    }

    @Override
    public void method_25419() {
        // Returns to parent only when field_22787 is set.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }
}
