/*
 * Shows one action reward rule as a row with its name, its description, a coloured status strip,
 * and toggle, edit and delete buttons. Toggling and deleting change RulesConfig and save it at
 * once, so save() has nothing to do. Deleting calls onChanged, and the same callback is handed to
 * the editor screen. Toggling only relabels its own button and saves; the strip picks up the new
 * state on the next render.
 */
package msu.msuteam.client.gui.config;

import java.util.ArrayList;
import java.util.List;

import msu.msuteam.client.gui.editor.ActionRewardEditorScreen;
import msu.msuteam.config.rules.ActionRewardRule;
import msu.msuteam.config.rules.RulesConfig;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;

/**
 * Config entry for displaying and editing an action reward rule.
 */
public class ActionRuleListEntry extends ConfigEntry {
    private final ActionRewardRule rule;
    private final class_4185 editButton;
    private final class_4185 deleteButton;
    private final class_4185 toggleButton;
    private final Runnable onChanged;
    /**
     * A fixed list handed out as children in the order edit, toggle, delete, while the on-screen
     * order is toggle, edit, delete.
     */
    private final List<class_364> childrenList = new ArrayList<>();
    
    public ActionRuleListEntry(ActionRewardRule rule, Runnable onChanged) {
        super(rule.getDisplayName());
        this.rule = rule;
        this.onChanged = onChanged;
        
        int buttonWidth = 20;
        int buttonHeight = 20;
        
        this.editButton = class_4185.method_46430(class_2561.method_43470("✎"), btn -> {
            openEditor();
        }).method_46434(0, 0, buttonWidth, buttonHeight).method_46431();
        
        this.deleteButton = class_4185.method_46430(class_2561.method_43470("✕").method_27694(s -> s.method_36139(0xFF5555)), btn -> {
            deleteRule();
        }).method_46434(0, 0, buttonWidth, buttonHeight).method_46431();
        
        // Label and colour come from the rule's state at construction: a green check when enabled,
        // a red cross when not.
        this.toggleButton = class_4185.method_46430(class_2561.method_43470(rule.isEnabled() ? "✓" : "✗")
            .method_27694(s -> s.method_36139(rule.isEnabled() ? 0x55FF55 : 0xFF5555)), btn -> {
            toggleEnabled();
        }).method_46434(0, 0, buttonWidth, buttonHeight).method_46431();
        
        childrenList.add(editButton);
        childrenList.add(toggleButton);
        childrenList.add(deleteButton);
    }
    
    private void openEditor() {
        class_310 client = class_310.method_1551();
        // Does nothing if no screen is open; otherwise the current screen becomes the editor's
        // parent.
        if (client.field_1755 != null) {
            client.method_1507(new ActionRewardEditorScreen(
                client.field_1755, rule, false, onChanged));
        }
    }
    
    private void deleteRule() {
        // Removes the rule by id and writes the config, then notifies the owner; this entry does
        // not remove itself from any list.
        RulesConfig.getInstance().removeActionRewardRule(rule.getId());
        RulesConfig.save();
        if (onChanged != null) onChanged.run();
    }
    
    private void toggleEnabled() {
        rule.setEnabled(!rule.isEnabled());
        // The button text is a fixed component, so a new label with the matching colour replaces
        // it.
        toggleButton.method_25355(class_2561.method_43470(rule.isEnabled() ? "✓" : "✗")
            .method_27694(s -> s.method_36139(rule.isEnabled() ? 0x55FF55 : 0xFF5555)));
        RulesConfig.save();
    }
    
    @Override
    public void render(class_332 guiGraphics, int x, int y, int width, int height, int mouseX, int mouseY, boolean hovered, float delta) {
        class_310 client = class_310.method_1551();
        
        // Background
        int bgColor = hovered ? 0x40FFFFFF : 0x20FFFFFF;
        // Stopping 2 pixels short of the row height leaves a gap between rows; hovering raises the
        // overlay's alpha from 0x20 to 0x40.
        guiGraphics.method_25294(x, y, x + width, y + height - 2, bgColor);
        
        // Enabled indicator
        int indicatorColor = rule.isEnabled() ? 
            (rule.getHonorChange() >= 0 ? 0xFF55FF55 : 0xFFFF5555) : 0xFF888888;
        guiGraphics.method_25294(x, y, x + 3, y + height - 2, indicatorColor);
        
        // Rule name
        guiGraphics.method_25303(client.field_1772, rule.getName(), x + 8, y + 2, 0xFFFFFF);
        
        // Description
        class_2561 desc = rule.getDescription();
        guiGraphics.method_27535(client.field_1772, desc, x + 8, y + 12, 0xAAAAAA);
        
        // Buttons (right side)
        int buttonWidth = 20;
        // Reserves 70 pixels: three 20-pixel buttons at buttonX, +24 and +48, so the last ends 2
        // pixels before the right edge.
        int buttonX = x + width - (buttonWidth * 3 + 10);
        
        this.toggleButton.method_46421(buttonX);
        this.toggleButton.method_46419(y);
        this.toggleButton.method_25394(guiGraphics, mouseX, mouseY, delta);
        
        this.editButton.method_46421(buttonX + buttonWidth + 4);
        this.editButton.method_46419(y);
        this.editButton.method_25394(guiGraphics, mouseX, mouseY, delta);
        
        this.deleteButton.method_46421(buttonX + (buttonWidth + 4) * 2);
        this.deleteButton.method_46419(y);
        this.deleteButton.method_25394(guiGraphics, mouseX, mouseY, delta);
    }
    
    @Override
    public int getHeight() {
        // Fits a 20-pixel button row and the two text lines drawn at y + 2 and y + 12.
        return 26;
    }
    
    @Override
    public void save() {
        // Rules are saved immediately on change
    }
    
    @Override
    public boolean matchesSearch(String query) {
        // Case-insensitive match on the rule name or target id; an empty query matches every rule.
        String q = query.toLowerCase();
        return rule.getName().toLowerCase().contains(q) ||
               rule.getTargetId().toLowerCase().contains(q);
    }
    
    @Override
    public List<? extends class_364> method_25396() {
        return childrenList;
    }
}
