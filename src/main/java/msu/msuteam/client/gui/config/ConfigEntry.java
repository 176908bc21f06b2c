package msu.msuteam.client.gui.config;

import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4069;
import net.minecraft.class_6379;
import net.minecraft.class_6382;

/**
 * Base class for configuration entries in the config screen.
 * Each entry represents a single configuration option that can be searched and rendered.
 */
public abstract class ConfigEntry implements class_4069, class_6379 {
    protected class_2561 label;
    protected boolean focused = false;
    protected class_364 focusedChild = null;
    
    public ConfigEntry(class_2561 label) {
        this.label = label;
    }
    
    /**
     * Gets the label/name of this config entry.
     */
    public class_2561 getLabel() {
        return label;
    }
    
    /**
     * Gets the searchable text for this entry.
     * Override to include additional searchable content.
     */
    public String getSearchText() {
        // The text is lowercased here so matchesSearch can compare it with the lowercased query.
        return label.getString().toLowerCase();
    }
    
    /**
     * Renders this config entry.
     *
     * @param graphics The draw context
     * @param x Left edge X position
     * @param y Top edge Y position
     * @param width Available width
     * @param height Entry height
     * @param mouseX Mouse X position
     * @param mouseY Mouse Y position
     * @param hovered Whether this entry is hovered
     * @param tickDelta Partial tick for animations
     */
    public abstract void render(class_332 graphics, int x, int y, int width, int height,
                                int mouseX, int mouseY, boolean hovered, float tickDelta);
    
    /**
     * Gets the preferred height for this entry.
     */
    public int getHeight() {
        return 24;
    }
    
    /**
     * Called when the entry's value should be saved.
     */
    public abstract void save();
    
    /**
     * Returns true if this entry matches the given search query.
     */
    public boolean matchesSearch(String query) {
        // A null or empty query matches every entry, so clearing the search shows the whole list.
        if (query == null || query.isEmpty()) {
            return true;
        }
        return getSearchText().contains(query.toLowerCase());
    }
    
    @Override
    public boolean method_25370() {
        return focused;
    }
    
    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }
    
    @Override
    public class_364 method_25399() {
        return focusedChild;
    }
    
    @Override
    public void method_25395(class_364 focused) {
        if (this.focusedChild != null && this.focusedChild != focused) this.focusedChild.method_25365(false);
        if (focused != null) focused.method_25365(true);
        this.focusedChild = focused;
    }
    
    @Override
    public boolean method_25397() {
        // Always reports not dragging, and the setter ignores its argument.
        return false;
    }
    
    @Override
    public void method_25398(boolean dragging) {
        // Not used
    }
    
    @Override
    public class_6379.class_6380 method_37018() {
        return class_6379.class_6380.field_33784;
    }
    
    @Override
    public void method_37020(class_6382 narrationMessageBuilder) {
        // No narrations by default
    }
    
    @Override
    public abstract List<? extends class_364> method_25396();
}
