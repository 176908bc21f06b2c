/*
 * Shows a single button centred in its row and resized to the row on each frame; the button's
 * label doubles as its search text.
 */
package msu.msuteam.client.gui.config;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;

/**
 * Entry containing a centered button.
 */
public class ButtonEntry extends ConfigEntry {
    private final class_4185 button;
    
    public ButtonEntry(class_2561 label, class_4185.class_4241 onPress) {
        super(label);
        this.button = class_4185.method_46430(label, onPress).method_46434(0, 0, 200, 20).method_46431();
    }
    
    @Override
    public void render(class_332 graphics, int x, int y, int width, int height, int mouseX, int mouseY, boolean hovered, float delta) {
        // Width is capped at 200 and kept 20 narrower than the row, so a 150-wide row gives a
        // 130-wide button offset 10 from x.
        int buttonWidth = Math.min(200, width - 20);
        int buttonX = x + (width - buttonWidth) / 2;
        
        button.method_46421(buttonX);
        button.method_46419(y + 2);
        button.method_25358(buttonWidth);
        button.method_25394(graphics, mouseX, mouseY, delta);
    }
    
    @Override
    public int getHeight() {
        return 24;
    }
    
    @Override
    public void save() {
        // No value to save
    }
    
    @Override
    public boolean matchesSearch(String query) {
        // Case-insensitive match on the label text; an empty query matches.
        return getLabel().getString().toLowerCase().contains(query.toLowerCase());
    }
    
    @Override
    public List<? extends class_364> method_25396() {
        return Collections.singletonList(button);
    }
}
