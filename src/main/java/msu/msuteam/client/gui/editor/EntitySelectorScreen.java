/*
 * A searchable, paged picker over every key of registry class_7923.field_41177, plus an
 * empty-string entry labelled "(Any Entity)", which hands the chosen id to a caller-supplied
 * Consumer. method_25426 loads the ids and sizes the page to the screen height. It then builds a
 * fixed set of entry buttons and runs updateFilter with an empty query, which fills
 * filteredEntities and relabels the buttons through updateButtonStates. Search, the arrow buttons
 * and the wheel only change filteredEntities or scrollOffset and relabel those buttons. A click
 * passes the row's id to onSelect and returns to parent through method_25419.
 */
package msu.msuteam.client.gui.editor;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_7923;

/**
 * A scrolling list selector for entity types.
 */
public class EntitySelectorScreen extends class_437 {

    private final class_437 parent;
    private final Consumer<String> onSelect;
    /**
     * Id that gets a check prefix. Because null is stored as "", the empty "(Any Entity)" row is
     * the one checked when the caller gave no value.
     */
    private final String currentValue;

    private class_342 searchBox;
    private List<String> allEntities = new ArrayList<>();
    /**
     * The matching ids in registry order, with the empty entry first when it is present. Slot i
     * shows the element at scrollOffset + i.
     */
    private List<String> filteredEntities = new ArrayList<>();

    private int scrollOffset = 0;
    /**
     * Replaced in method_25426 from the screen height before any button is built.
     */
    private int itemsPerPage = 8;
    private int startY = 60;
    private int itemHeight = 24;

    // Pre-allocated entry widgets, reused while scrolling
    private List<class_4185> entryButtons = new ArrayList<>();

    public EntitySelectorScreen(class_437 parent, String currentValue, Consumer<String> onSelect) {
        super(class_2561.method_43470("Select Entity"));
        this.parent = parent;
        this.currentValue = currentValue != null ? currentValue : "";
        this.onSelect = onSelect;
    }

    @Override
    protected void method_25426() {
        // Load all entities from the registry
        allEntities.clear();
        // The empty id goes in first, so it is row 0 of an unfiltered list. Picking it passes ""
        // to onSelect.
        allEntities.add(""); // Add empty option for "any entity"
        class_7923.field_41177.method_10235().forEach(key -> allEntities.add(key.toString()));

        int availableHeight = this.field_22790 - startY - 50;
        // This is the rows between startY and a 50-pixel bottom margin, at least 3. For example, a
        // height of 400 gives (400 - 110) / 24 = 12 rows.
        itemsPerPage = Math.max(3, availableHeight / itemHeight);

        int centerX = this.field_22789 / 2;

        // Search box
        this.searchBox = new class_342(this.field_22793, centerX - 100, 30, 200, 20, class_2561.method_43470("Search"));
        this.searchBox.method_1863(this::updateFilter);
        this.searchBox.method_1880(100);
        this.method_37063(this.searchBox);

        // Create entry buttons (reused)
        entryButtons.clear();
        for (int i = 0; i < itemsPerPage; i++) {
            final int index = i;
            // Each slot keeps only its row number and reads scrollOffset at click time, so the
            // buttons never need rebuilding while scrolling. The bounds check ignores rows past
            // the end of a short list.
            class_4185 btn = class_4185.method_46430(class_2561.method_43473(), b -> {
                int realIndex = scrollOffset + index;
                if (realIndex >= 0 && realIndex < filteredEntities.size()) {
                    selectEntity(filteredEntities.get(realIndex));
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
        // The down arrow lines up with the last row, starting 20 pixels above listBottomY.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("▼"), btn -> scroll(1))
                .method_46434(centerX + 110, listBottomY - 20, 20, 20).method_46431());
    }

    private void updateFilter(String query) {
        filteredEntities.clear();
        String lowerQuery = query.toLowerCase();

        for (String entityId : allEntities) {
            // The empty id skips the id and display-name tests below, so no registry lookup is
            // done for it.
            if (entityId.isEmpty()) {
                if (query.isEmpty()) {
                    filteredEntities.add(entityId);
                }
                continue; // Empty option is only listed when the query is empty
            }

            // Match against ID
            if (entityId.toLowerCase().contains(lowerQuery)) {
                filteredEntities.add(entityId);
                continue;
            }

            // Match against display name
            class_2960 loc = class_2960.method_12829(entityId);
            if (loc != null) {
                // A null result leaves the entity out of the name match instead of failing.
                class_1299<?> entityType = class_7923.field_41177.method_10223(loc);
                if (entityType != null) {
                    String displayName = entityType.method_5897().getString().toLowerCase();
                    if (displayName.contains(lowerQuery)) {
                        filteredEntities.add(entityId);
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

            if (realIndex < filteredEntities.size()) {
                String entityId = filteredEntities.get(realIndex);
                // The empty id gets a fixed "§7(Any Entity)" label instead of a registry lookup.
                // Slots past the end get field_22764 = false.
                String displayText = entityId.isEmpty() ? "§7(Any Entity)" : getEntityDisplayName(entityId);
                boolean isSelected = entityId.equals(currentValue);

                btn.method_25355(class_2561.method_43470((isSelected ? "§a✓ " : "") + displayText));
                btn.field_22764 = true;
            } else {
                btn.field_22764 = false;
            }
        }
    }

    /**
     * The label is the category symbol, a space and the name. Names longer than 25 characters are
     * cut to 23 characters plus "...", so a 27-character name becomes 26. An id that does not
     * parse or is not registered is shown as is.
     */
    private String getEntityDisplayName(String entityId) {
        class_2960 loc = class_2960.method_12829(entityId);
        if (loc != null) {
            class_1299<?> entityType = class_7923.field_41177.method_10223(loc);
            if (entityType != null) {
                String category = getCategorySymbol(entityType.method_5891());
                String name = entityType.method_5897().getString();

                // Truncate if too long
                if (name.length() > 25) {
                    name = name.substring(0, 23) + "...";
                }
                return category + " " + name;
            }
        }
        return entityId;
    }

    private String getCategorySymbol(class_1311 category) {
        // Categories not named here fall to the default "§f●". field_6300, field_24460 and
        // field_30092 share one symbol.
        return switch (category) {
            case field_6302 -> "§c⚔";
            case field_6294 -> "§a♥";
            case field_6300, field_24460, field_30092 -> "§b🐟";
            case field_6303 -> "§7✦";
            default -> "§f●";
        };
    }

    private void scroll(int direction) {
        // This moves one page per step, clamped to 0 to size - itemsPerPage. For example, 20
        // matches with 8 rows page through 0, 8 and then 12 (the cap). Fewer matches than rows
        // keeps the offset at 0.
        scrollOffset = Math.max(0, Math.min(scrollOffset + direction * itemsPerPage,
                Math.max(0, filteredEntities.size() - itemsPerPage)));
        updateButtonStates();
    }

    private void selectEntity(String entityId) {
        // With no callback, the screen still returns to parent.
        if (onSelect != null) {
            onSelect.accept(entityId);
        }
        method_25419();
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The fill goes down before the superclass call and the title after it, so both sit on top
        // of the fill.
        guiGraphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0000000);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        // Title
        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFF);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Negative scrollY pages down and any other value pages up, one full page per event; the
        // event is always reported as handled.
        scroll(scrollY < 0 ? 1 : -1);
        return true;
    }

    @Override
    public void method_25419() {
        // Nothing happens when field_22787 is null.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }
}
