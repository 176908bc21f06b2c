/*
 * Collapsible header that owns an ordered list of child entries. It draws only its own header row,
 * while getTotalHeight adds the children's heights, through nested subcategories, when expanded.
 * save and matchesSearch pass down to every child, whether the header is expanded or not.
 */
package msu.msuteam.client.gui.config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;

/**
 * Collapsible subcategory header holding child entries.
 */
public class SubCategoryEntry extends ConfigEntry {

    private final List<ConfigEntry> children = new ArrayList<>();
    private boolean expanded = false;
    private final int headerColor;

    public SubCategoryEntry(class_2561 label, int headerColor) {
        super(label);
        this.headerColor = headerColor;
    }

    public SubCategoryEntry(class_2561 label) {
        this(label, 0xFFFFFF);
    }

    public void addEntry(ConfigEntry entry) {
        children.add(entry);
    }

    /**
     * Returns the live list, so changes by the caller change this header's children.
     */
    public List<ConfigEntry> getChildren() {
        return children;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void toggleExpanded() {
        this.expanded = !this.expanded;
    }

    @Override
    public int getHeight() {
        return 22;
    }

    /**
     * Returns total height including visible children.
     */
    public int getTotalHeight() {
        // Collapsed, only the 22-pixel header counts. Expanded with a 24-high child and a 16-high
        // child it gives 22 + 24 + 16 = 62, and a nested subcategory adds its own total instead of
        // just its header.
        if (!expanded) return getHeight();
        int total = getHeight();
        for (ConfigEntry child : children) {
            if (child instanceof SubCategoryEntry sub) {
                total += sub.getTotalHeight();
            } else {
                total += child.getHeight();
            }
        }
        return total;
    }

    @Override
    public void save() {
        for (ConfigEntry child : children) {
            child.save();
        }
    }

    @Override
    public boolean matchesSearch(String query) {
        // Checks nested subcategories through their own matchesSearch, so a match at any depth
        // makes this header match.
        if (super.matchesSearch(query)) return true;
        // Also match if any child matches
        for (ConfigEntry child : children) {
            if (child.matchesSearch(query)) return true;
        }
        return false;
    }

    @Override
    public void render(class_332 guiGraphics, int x, int y, int width, int height,
                       int mouseX, int mouseY, boolean hovered, float partialTick) {
        String arrow = expanded ? "▼ " : "▶ ";
        guiGraphics.method_25303(
            class_310.method_1551().field_1772,
            arrow + label.getString(),
            x + 5, y + 6, headerColor
        );

        if (hovered) {
            // Draws a one-pixel-high line just above the row's bottom edge, inset 5 pixels from
            // each side.
            guiGraphics.method_25294(x + 5, y + height - 2, x + width - 5, y + height - 1, 0x80FFFFFF);
        }
    }

    @Override
    public boolean method_25402(double mouseX, double mouseY, int button) {
        // Returns false without changing expanded; the state changes only through setExpanded or
        // toggleExpanded.
        return false;
    }

    @Override
    public List<? extends class_364> method_25396() {
        // Children are held in their own list and are not reported here as widgets.
        return Collections.emptyList();
    }
}
