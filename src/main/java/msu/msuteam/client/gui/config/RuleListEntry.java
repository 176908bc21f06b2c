/*
 * Shows a row for one BuffDebuffRule with toggle, edit and delete buttons, drawing the rule's
 * name, its description and a colored status stripe. Toggling and deleting write to RulesConfig
 * and save it at once, which leaves nothing for save here. Deleting, and the editor opened by the
 * edit button, report back through onChanged; toggling does not call it.
 */
package msu.msuteam.client.gui.config;

import java.util.ArrayList;
import java.util.List;

import msu.msuteam.client.gui.editor.BuffDebuffEditorScreen;
import msu.msuteam.config.rules.BuffDebuffRule;
import msu.msuteam.config.rules.RulesConfig;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4185;

public class RuleListEntry extends ConfigEntry {

    private final BuffDebuffRule rule;
    private final class_4185 editButton;
    private final class_4185 deleteButton;
    private final class_4185 toggleButton;
    private final Runnable onChanged;

    private final List<class_364> childrenList = new ArrayList<>();

    public RuleListEntry(BuffDebuffRule rule, Runnable onChanged) {
        super(rule.getDisplayName());
        this.rule = rule;
        this.onChanged = onChanged;

        this.editButton = class_4185.method_46430(class_2561.method_43470("✎"), btn -> openEditor())
                .method_46434(0, 0, 20, 20)
                .method_46431();

        this.deleteButton = class_4185.method_46430(
                class_2561.method_43470("✕").method_27694(s -> s.method_36139(0xFF5555)),
                btn -> deleteRule()
        ).method_46434(0, 0, 20, 20).method_46431();

        this.toggleButton = class_4185.method_46430(
                class_2561.method_43470(rule.isEnabled() ? "✓" : "✗")
                        .method_27694(s -> s.method_36139(rule.isEnabled() ? 0x55FF55 : 0xFF5555)),
                btn -> toggleEnabled()
        ).method_46434(0, 0, 20, 20).method_46431();

        this.childrenList.add(this.editButton);
        this.childrenList.add(this.toggleButton);
        this.childrenList.add(this.deleteButton);
    }

    private void openEditor() {
        class_310 mc = class_310.method_1551();
        // The editor opens only when field_1755 is set, and it receives that screen as its first
        // argument along with the rule and onChanged.
        if (mc.field_1755 != null) {
            mc.method_1507(new BuffDebuffEditorScreen(mc.field_1755, rule, false, onChanged));
        }
    }

    private void deleteRule() {
        // Removes the rule by id from the shared RulesConfig and saves before onChanged runs, so
        // the callback sees the saved state.
        RulesConfig.getInstance().removeBuffDebuffRule(rule.getId());
        RulesConfig.save();
        if (onChanged != null) onChanged.run();
    }

    private void toggleEnabled() {
        // The glyph and color are rebuilt from the new state: a green ✓ when enabled, a red ✗ when
        // not.
        rule.setEnabled(!rule.isEnabled());
        toggleButton.method_25355(
                class_2561.method_43470(rule.isEnabled() ? "✓" : "✗")
                        .method_27694(s -> s.method_36139(rule.isEnabled() ? 0x55FF55 : 0xFF5555))
        );
        RulesConfig.save();
    }

    @Override
    public void render(class_332 guiGraphics, int x, int y, int width, int height, int mouseX, int mouseY, boolean hovered, float delta) {
        class_310 mc = class_310.method_1551();

        int bgColor = hovered ? 0x40FFFFFF : 0x20FFFFFF;
        // Fills stop 2 px short of the row height, leaving a gap between rows.
        guiGraphics.method_25294(x, y, x + width, y + height - 2, bgColor);

        // Enabled debuffs are red and enabled buffs green; disabled rules are grey whatever their
        // kind.
        int statusColor = rule.isEnabled() ? (rule.isDebuff() ? 0xFFFF5555 : 0xFF55FF55) : 0xFF888888;
        guiGraphics.method_25294(x, y, x + 3, y + height - 2, statusColor);

        guiGraphics.method_25303(mc.field_1772, rule.getName(), x + 8, y + 2, 0xFFFFFF);

        class_2561 desc = rule.getDescription();
        guiGraphics.method_27535(mc.field_1772, desc, x + 8, y + 12, 0xAAAAAA);

        // Places three 20 px buttons 24 px apart, starting 70 px in from the right edge: toggle,
        // edit, delete. The last one ends 2 px from the edge.
        int btnX = x + width - 70;
        toggleButton.method_46421(btnX);
        toggleButton.method_46419(y);
        toggleButton.method_25394(guiGraphics, mouseX, mouseY, delta);

        editButton.method_46421(btnX + 24);
        editButton.method_46419(y);
        editButton.method_25394(guiGraphics, mouseX, mouseY, delta);

        deleteButton.method_46421(btnX + 48);
        deleteButton.method_46419(y);
        deleteButton.method_25394(guiGraphics, mouseX, mouseY, delta);
    }

    @Override
    public int getHeight() {
        // Fits the name at y+2 and the description at y+12 above the 2 px gap.
        return 26;
    }

    /**
     * Empty because toggle and delete save on the spot.
     */
    @Override
    public void save() {
    }

    @Override
    public boolean matchesSearch(String query) {
        String q = query.toLowerCase();
        // The name and the effect id can match; the description cannot.
        return rule.getName().toLowerCase().contains(q) ||
               rule.getEffectId().toLowerCase().contains(q);
    }

    @Override
    public List<? extends class_364> method_25396() {
        return childrenList;
    }
}
