/*
 * Builds an editor form for one attribute rule, with name, honor-stage preset, min/max range,
 * type, value and enabled widgets laid out in fixed 26-pixel rows starting at y 30. method_25426
 * creates the widgets from the rule's current values, and nothing is written back until saveRule
 * copies the parsed widget contents into the rule. saveRule then adds the rule to RulesConfig only
 * when it is new, persists the config, runs onSave and returns to the parent. deleteRule removes
 * the rule by id and follows the same persist, notify and return sequence. method_25394 redraws
 * the row labels using the same row geometry as the layout.
 */
package msu.msuteam.client.gui.editor;

import java.util.UUID;

import msu.msuteam.config.rules.AttributeRule;
import msu.msuteam.config.rules.HonorRange;
import msu.msuteam.config.rules.RulesConfig;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5676;

public class AttributeEditorScreen extends class_437 {
	private final class_437 parent;
	private final AttributeRule rule;
	/**
	 * Decides whether saving also adds the rule to RulesConfig, and whether the action row offers
	 * a Delete button; an existing rule is edited in place.
	 */
	private final boolean isNewRule;
	/**
	 * May be null; it runs after a successful save or delete but not on cancel.
	 */
	private final Runnable onSave;
	
	// Native widgets
	private class_342 nameField;
	private class_342 minHonorField;
	private class_342 maxHonorField;
	private class_5676<AttributeRule.AttributeType> typeButton;
	private class_342 valueField;
	private class_5676<Boolean> enabledButton;
	
	public AttributeEditorScreen(class_437 parent, AttributeRule rule, boolean isNewRule, Runnable onSave) {
		super(class_2561.method_43471("config.honormod.editor.attribute.title"));
		this.parent = parent;
		this.rule = rule != null ? rule : new AttributeRule();
		this.isNewRule = isNewRule;
		this.onSave = onSave;
		
		// Any rule opened as new gets an id of "attr_" plus the first 8 characters of a random
		// UUID, including a passed-in non-null rule, whose id is overwritten.
		if (isNewRule) {
			this.rule.setId("attr_" + UUID.randomUUID().toString().substring(0, 8));
		}
	}
	
	@Override
	protected void method_25426() {
		// Full-width widgets span centerX-100 to centerX+100; method_25394 repeats startY 30 and
		// rowHeight 26, so the two methods must change together.
		int centerX = this.field_22789 / 2;
		int startY = 30;
		int rowHeight = 26;
		int fieldWidth = 200;
		
		// 1. Name
		nameField = new class_342(this.field_22793, centerX - fieldWidth / 2, startY, fieldWidth, 20, class_2561.method_43470("Name"));
		nameField.method_1880(64);
		nameField.method_1852(rule.getName());
		this.method_37063(nameField);
		startY += rowHeight;
		
		// 2. Honor Stage (presets fill the range fields)
		this.method_37063(class_5676.<StageOption>method_32606(stage -> class_2561.method_43470(stage.name()))
				.method_32624(StageOption.values())
				.method_32619(StageOption.CUSTOM)
				.method_32617(centerX - fieldWidth / 2, startY, fieldWidth, 20, class_2561.method_43470("Honor Stage"), (btn, val) -> {
					updateRangeForStage(val);
				}));
		startY += rowHeight;
		
		// 3. Honor Range
		minHonorField = new class_342(this.field_22793, centerX - fieldWidth / 2, startY, 90, 20, class_2561.method_43470("Min"));
		minHonorField.method_1852(String.valueOf(rule.getHonorRange().getMin()));
		// The predicate admits an optional leading minus and digits, so a lone "-" can be typed
		// but later fails Integer.parseInt in saveRule.
		minHonorField.method_1890(s -> s.isEmpty() || s.matches("-?\\d*"));
		this.method_37063(minHonorField);
		
		maxHonorField = new class_342(this.field_22793, centerX + 10, startY, 90, 20, class_2561.method_43470("Max"));
		maxHonorField.method_1852(String.valueOf(rule.getHonorRange().getMax()));
		maxHonorField.method_1890(s -> s.isEmpty() || s.matches("-?\\d*"));
		this.method_37063(maxHonorField);
		startY += rowHeight;
		
		// 4. Attribute Type
		typeButton = class_5676.method_32606((AttributeRule.AttributeType t) -> class_2561.method_43470(t.name()))
				.method_32624(AttributeRule.AttributeType.values())
				.method_32619(rule.getAttributeType())
				.method_35723(centerX - fieldWidth / 2, startY, fieldWidth, 20, class_2561.method_43470("Type"));
		this.method_37063(typeButton);
		startY += rowHeight;
		
		// 5. Value
		valueField = new class_342(this.field_22793, centerX - fieldWidth / 2, startY, fieldWidth, 20, class_2561.method_43470("Value"));
		valueField.method_1852(String.valueOf(rule.getValue()));
		// Accepts partial numbers such as "1." (parsed as 1.0) and a lone "." or "-", which fails
		// to parse and saves as 0.0.
		valueField.method_1890(s -> s.isEmpty() || s.matches("-?\\d*\\.?\\d*"));
		this.method_37063(valueField);
		startY += rowHeight;
		
		// 6. Enabled
		enabledButton = class_5676.method_32613(rule.isEnabled())
				.method_35723(centerX - fieldWidth / 2, startY, fieldWidth, 20, class_2561.method_43471("config.honormod.editor.enabled"));
		this.method_37063(enabledButton);
		
		// 7. Action Buttons
		int bottomY = this.field_22790 - 30;
		int btnWidth = 95;
		int gap = 10;
		
		// A new rule gets only Cancel and Save, split by the 10-pixel gap: Cancel starts at
		// centerX-100 and Save at centerX+5.
		if (isNewRule) {
			this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.cancel"), b -> this.method_25419())
					.method_46434(centerX - btnWidth - gap / 2, bottomY, btnWidth, 20).method_46431());
			
			this.method_37063(class_4185.method_46430(class_2561.method_43471("config.honormod.save"), b -> saveRule())
					.method_46434(centerX + gap / 2, bottomY, btnWidth, 20).method_46431());
		} else {
			int deleteWidth = 80;
			// Worked example: 80+10+95+10+95 = 290, so startX = centerX-145; at width 400 Delete
			// starts at 55, Cancel at 145 and Save at 250.
			int totalWidth = deleteWidth + gap + btnWidth + gap + btnWidth;
			int startX = centerX - totalWidth / 2;
			
			this.method_37063(class_4185.method_46430(
					class_2561.method_43471("config.honormod.delete").method_27694(s -> s.method_36139(0xFF5555)), b -> deleteRule()).method_46434(startX, bottomY, deleteWidth, 20)
					.method_46431());
			
			this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.cancel"), b -> this.method_25419())
					.method_46434(startX + deleteWidth + gap, bottomY, btnWidth, 20).method_46431());
			
			this.method_37063(class_4185.method_46430(class_2561.method_43471("config.honormod.save"), b -> saveRule())
					.method_46434(startX + deleteWidth + gap + btnWidth + gap, bottomY, btnWidth, 20).method_46431());
		}
	}
	
	private void saveRule() {
		// Names under 3 characters after trimming abort silently: the screen stays open and the
		// rule is left unchanged.
		String name = nameField.method_1882().trim();
		if (name.length() < 3)
			return;
		
		rule.setName(name);
		
		// Both bounds share one try, so if either text fails to parse (for example empty or "-"),
		// the range becomes 0..1000 even when the other bound was valid.
		try {
			int min = Integer.parseInt(minHonorField.method_1882());
			int max = Integer.parseInt(maxHonorField.method_1882());
			rule.setHonorRange(new HonorRange(min, max));
		} catch (NumberFormatException e) {
			rule.setHonorRange(new HonorRange(0, 1000));
		}
		
		rule.setAttributeType(typeButton.method_32603());
		
		try {
			rule.setValue(Double.parseDouble(valueField.method_1882()));
		} catch (NumberFormatException e) {
			rule.setValue(0.0);
		}
		
		rule.setEnabled(enabledButton.method_32603());
		
		// Existing rules were already mutated by the setters above, so only a new rule needs
		// adding.
		if (isNewRule) {
			RulesConfig.getInstance().addAttributeRule(rule);
		}
		
		// The config is written before onSave runs and before control returns to the parent.
		RulesConfig.save();
		if (onSave != null) onSave.run();
		this.method_25419();
	}
	
	private void deleteRule() {
		// Removal goes by the rule's id; this path is only reachable for existing rules, since new
		// rules get no Delete button.
		RulesConfig.getInstance().removeAttributeRule(rule.getId());
		RulesConfig.save();
		if (onSave != null) onSave.run();
		this.method_25419();
	}
	
	@Override
	public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
		// Dimmed background
		guiGraphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0000000);
		
		super.method_25394(guiGraphics, mouseX, mouseY, partialTick);
		
		guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFF);
		
		// Render Labels (to the left)
		int centerX = this.field_22789 / 2;
		int startY = 30;
		int rowHeight = 26;
		// Labels end 5 pixels left of the widgets' left edge (centerX-100); the +6 below places
		// the text inside each 20-pixel row.
		int labelRightX = centerX - 100 - 5; // widget left X - padding
		
		drawRightAlignedString(guiGraphics, "Name:", labelRightX, startY + 6, 0xFFFFFF);
		startY += rowHeight;
		// Label order and spacing must match the widget rows created in method_25426.
		drawRightAlignedString(guiGraphics, "Stage:", labelRightX, startY + 6, 0xFFFFFF);
		startY += rowHeight;
		drawRightAlignedString(guiGraphics, "Range:", labelRightX, startY + 6, 0xFFFFFF);
		startY += rowHeight;
		drawRightAlignedString(guiGraphics, "Type:", labelRightX, startY + 6, 0xFFFFFF);
		startY += rowHeight;
		drawRightAlignedString(guiGraphics, "Value:", labelRightX, startY + 6, 0xFFFFFF);
		startY += rowHeight;
		drawRightAlignedString(guiGraphics, "State:", labelRightX, startY + 6, 0xFFFFFF);
	}
	
	private void drawRightAlignedString(class_332 guiGraphics, String text, int x, int y, int color) {
		int width = this.field_22793.method_1727(text);
		// Drawing at x minus the measured width makes the text end exactly at x.
		guiGraphics.method_51433(this.field_22793, text, x - width, y, color, false);
	}
	
	@Override
	public void method_25419() {
		// With field_22787 null nothing happens; otherwise parent is handed to method_1507.
		if (this.field_22787 != null) {
			this.field_22787.method_1507(parent);
		}
	}
	
	private enum StageOption {
		CUSTOM, TYRANT, VILLAIN, NEUTRAL, GOOD, ALTRUIST
	}
	
	/**
	 * CUSTOM keeps the typed numbers and passes true to method_1888 on both fields; every other
	 * stage passes false and writes a fixed band, 200 wide in steps from 0, with ALTRUIST reaching
	 * 1000.
	 */
	private void updateRangeForStage(StageOption stage) {
		if (stage == StageOption.CUSTOM) {
			minHonorField.method_1888(true);
			maxHonorField.method_1888(true);
			return;
		}
		
		minHonorField.method_1888(false);
		maxHonorField.method_1888(false);
		
		switch (stage) {
			case CUSTOM -> {
					minHonorField.method_1888(true);
					maxHonorField.method_1888(true);
				}
			case TYRANT -> {
					minHonorField.method_1852("0");
					maxHonorField.method_1852("199");
				}
			case VILLAIN -> {
					minHonorField.method_1852("200");
					maxHonorField.method_1852("399");
				}
			case NEUTRAL -> {
					minHonorField.method_1852("400");
					maxHonorField.method_1852("599");
				}
			case GOOD -> {
					minHonorField.method_1852("600");
					maxHonorField.method_1852("799");
				}
			case ALTRUIST -> {
					minHonorField.method_1852("800");
					maxHonorField.method_1852("1000");
				}
		}
	}
}
