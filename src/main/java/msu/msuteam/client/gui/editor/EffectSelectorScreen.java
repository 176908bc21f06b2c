/*
 * A searchable, paged picker over every key of registry class_7923.field_41174 that hands the
 * chosen id string to a caller-supplied Consumer. method_25426 loads the ids and sizes the page to
 * the screen height. It then builds a fixed set of entry buttons and runs updateFilter with an
 * empty query, which fills filteredEffects and relabels those buttons through updateButtonStates.
 * Typing, the arrow buttons and the mouse wheel only change filteredEffects or scrollOffset and
 * relabel the same buttons. A click passes the row's id to onSelect and goes back to parent
 * through method_25419.
 */
package msu.msuteam.client.gui.editor;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.class_1291;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4081;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

/**
 * A scrolling list selector for potion effects.
 */
public class EffectSelectorScreen extends class_437 {

    private final class_437 parent;
    private final Consumer<String> onSelect;
    /**
     * Id that gets a check prefix in the list. A null argument is stored as an empty string, so
     * the equals test in updateButtonStates needs no null check.
     */
    private final String currentValue;

    private class_342 searchBox;
    private List<String> allEffects = new ArrayList<>();
    /**
     * The ids from allEffects that match the current query, kept in registry key order. Entry slot
     * i shows the element at scrollOffset + i.
     */
    private List<String> filteredEffects = new ArrayList<>();

    private int scrollOffset = 0;
    /**
     * Replaced in method_25426 from the screen height; the initial 8 is only used before that
     * runs.
     */
    private int itemsPerPage = 8;
    private int startY = 60;
    private int itemHeight = 24;

    // Pre-allocated entry widgets, reused while scrolling
    private List<class_4185> entryButtons = new ArrayList<>();

    public EffectSelectorScreen(class_437 parent, String currentValue, Consumer<String> onSelect) {
        super(class_2561.method_43470("Select Effect"));
        this.parent = parent;
        this.currentValue = currentValue != null ? currentValue : "";
        this.onSelect = onSelect;
    }

    @Override
    protected void method_25426() {
        // Load all effects from the registry
        allEffects.clear();
        // The list is cleared first and rebuilt each time method_25426 runs, so ids are not added
        // twice when setup repeats.
        class_7923.field_41174.method_10235().forEach(key -> allEffects.add(key.toString()));

        int availableHeight = this.field_22790 - startY - 50;
        // This is the number of rows between startY and a 50-pixel bottom margin, never fewer than
        // 3. For example, a height of 300 gives (300 - 60 - 50) / 24 = 7 rows, and a height of 200
        // gives 90 / 24 = 3.
        itemsPerPage = Math.max(3, availableHeight / itemHeight);

        int centerX = this.field_22789 / 2;

        // Search box
        this.searchBox = new class_342(this.field_22793, centerX - 100, 30, 200, 20, class_2561.method_43470("Search"));
        // Every text change runs updateFilter again with the whole box contents, and that also
        // puts scrollOffset back to 0.
        this.searchBox.method_1863(this::updateFilter);
        this.searchBox.method_1880(100);
        this.method_37063(this.searchBox);

        // Create entry buttons (reused)
        entryButtons.clear();
        for (int i = 0; i < itemsPerPage; i++) {
            final int index = i;
            // Each slot keeps only its row number. The effect it picks is worked out at click time
            // from scrollOffset, so one button serves every page. The bounds check ignores clicks
            // on rows beyond the end of a short list.
            class_4185 btn = class_4185.method_46430(class_2561.method_43473(), b -> {
                int realIndex = scrollOffset + index;
                if (realIndex >= 0 && realIndex < filteredEffects.size()) {
                    selectEffect(filteredEffects.get(realIndex));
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
        // The down arrow sits level with the last row. With 7 rows, listBottomY = 60 + 7 * 24 =
        // 228, so the arrow spans y 208 to 228.
        int listBottomY = startY + itemsPerPage * itemHeight;
        this.method_37063(class_4185.method_46430(class_2561.method_43470("▼"), btn -> scroll(1))
                .method_46434(centerX + 110, listBottomY - 20, 20, 20).method_46431());
    }

    private void updateFilter(String query) {
        filteredEffects.clear();
        String lowerQuery = query.toLowerCase();

        // An effect is kept when the query is a substring of its lowercased id or of its
        // lowercased display name. The id test runs first, and continue stops the same id from
        // being added twice. An empty query matches every id.
        for (String effectId : allEffects) {
            // Match against ID
            if (effectId.toLowerCase().contains(lowerQuery)) {
                filteredEffects.add(effectId);
                continue;
            }

            // Match against display name
            class_2960 loc = class_2960.method_12829(effectId);
            if (loc != null) {
                // If the id does not parse or no holder is found, the effect is left out of the
                // display-name match.
                Optional<class_6880.class_6883<class_1291>> effectHolder = class_7923.field_41174.method_55841(loc);
                if (effectHolder.isPresent()) {
                    String displayName = effectHolder.get().comp_349().method_5560().getString().toLowerCase();
                    if (displayName.contains(lowerQuery)) {
                        filteredEffects.add(effectId);
                    }
                }
            }
        }

        // Reset scroll and update buttons
        scrollOffset = 0;
        // Scrolling returns to the top because the old offset could point past the end of the new,
        // shorter list.
        updateButtonStates();
    }

    private void updateButtonStates() {
        // Slots in range get their effect's label, with a "§a✓ " prefix when the id equals
        // currentValue. Slots past the end of filteredEffects get field_22764 = false and keep
        // their old label.
        for (int i = 0; i < itemsPerPage && i < entryButtons.size(); i++) {
            class_4185 btn = entryButtons.get(i);
            int realIndex = scrollOffset + i;

            if (realIndex < filteredEffects.size()) {
                String effectId = filteredEffects.get(realIndex);
                String displayText = getEffectDisplayName(effectId);
                boolean isSelected = effectId.equals(currentValue);

                btn.method_25355(class_2561.method_43470((isSelected ? "§a✓ " : "") + displayText));
                btn.field_22764 = true;
            } else {
                btn.field_22764 = false;
            }
        }
    }

    /**
     * The label is the symbol from getCategoryColor followed by the effect name. Names longer than
     * 22 characters are cut to 20 characters plus "..." (a 25-character name becomes 23). The raw
     * id is returned if it does not parse or is not registered.
     */
    private String getEffectDisplayName(String effectId) {
        class_2960 loc = class_2960.method_12829(effectId);
        if (loc != null) {
            Optional<class_6880.class_6883<class_1291>> effectHolder = class_7923.field_41174.method_55841(loc);
            if (effectHolder.isPresent()) {
                class_1291 effect = effectHolder.get().comp_349();
                String category = getCategoryColor(effect.method_18792());
                String name = effect.method_5560().getString();

                // Truncate if too long
                if (name.length() > 22) {
                    name = name.substring(0, 20) + "...";
                }
                return category + name;
            }
        }
        return effectId;
    }

    private String getCategoryColor(class_4081 category) {
        // There is no default branch, so this switch compiles only while these three cases cover
        // every constant of class_4081.
        return switch (category) {
            case field_18271 -> "§a✦ ";
            case field_18272 -> "§c☠ ";
            case field_18273 -> "§7◆ ";
        };
    }

    private void scroll(int direction) {
        // Each step moves one whole page, clamped to the range 0 to size - itemsPerPage. For
        // example, with 30 matches and 7 rows, paging down gives 7, 14, 21 and then 23 (the cap),
        // and paging back up gives 16, 9, 2, 0. A list shorter than one page stays at 0.
        scrollOffset = Math.max(0, Math.min(scrollOffset + direction * itemsPerPage,
                Math.max(0, filteredEffects.size() - itemsPerPage)));
        updateButtonStates();
    }

    private void selectEffect(String effectId) {
        // onSelect may be null. In that case the screen still returns to parent but reports no
        // choice.
        if (onSelect != null) {
            onSelect.accept(effectId);
        }
        method_25419();
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The translucent fill is drawn before the superclass call and the title after it, so both
        // the widgets and the title are painted over the fill.
        guiGraphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0000000);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        // Title
        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFF);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double scrollX, double scrollY) {
        // Any wheel movement moves one page. A negative scrollY pages down; anything else,
        // including 0, pages up. The event is always reported as handled.
        scroll(scrollY < 0 ? 1 : -1);
        return true;
    }

    @Override
    public void method_25419() {
        // This goes back to parent only when field_22787 is set; otherwise it does nothing.
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }
}
