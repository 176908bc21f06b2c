/*
 * Edits one buff/debuff rule, which either applies a status effect or sets a behavior type, and is
 * active within an honor range. The constructor works on a JSON copy of the given rule. The init
 * method builds the widgets and seeds them either from that copy or from the widgets they replace.
 * updateLayout then shows and stacks the effect-mode rows or the behavior-mode rows, following the
 * rule-type button. saveRule checks the name and the effect choice, writes the widget values into
 * the copy and refuses a duplicate; it then adds or replaces the rule in RulesConfig, saves, runs
 * onSave and returns to the parent screen. The render method draws labels by recomputing the same
 * row positions as updateLayout, so the two must change together.
 */
package msu.msuteam.client.gui.editor;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import com.google.gson.Gson;

import msu.msuteam.config.rules.BehaviorType;
import msu.msuteam.config.rules.BuffDebuffRule;
import msu.msuteam.config.rules.EffectTarget;
import msu.msuteam.config.rules.HonorRange;
import msu.msuteam.config.rules.RulesConfig;

import net.minecraft.class_1291;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5676;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class BuffDebuffEditorScreen extends class_437 {
    /**
     * Used only to deep-copy the incoming rule by a JSON round trip.
     */
    private static final Gson GSON = new Gson();

    private final class_437 parent;
    private final BuffDebuffRule rule;
    /**
     * Decides three things: whether a fresh id is generated, whether a Delete button is built, and
     * whether saveRule adds the rule or replaces an existing one.
     */
    private final boolean isNewRule;
    /**
     * May be null; when set, it runs after a save or delete and before control returns to the
     * parent.
     */
    private final Runnable onSave;

    // Top Section
    private class_342 nameField;
    /**
     * Its value picks which rows updateLayout shows, which labels render draws and which branch of
     * saveRule writes into the rule.
     */
    private class_5676<RuleMode> ruleTypeButton;

    // Stage/Range Section
    private class_342 minHonorField;
    private class_342 maxHonorField;

    // Effect Section
    private class_4185 effectButton;
    private class_5676<Integer> amplifierButton;
    private class_5676<EffectTarget> targetButton;
    private class_342 radiusField;
    private class_5676<Boolean> isDebuffButton;

    // Behavior Section
    private class_5676<BehaviorType> behaviorButton;

    // Common
    private class_5676<Boolean> enabledButton;
    /**
     * Kept outside the widgets, so it survives the rebuild that follows a return from the effect
     * selector; the selector's callback sets it. It may be null when the rule has no effect.
     */
    private String selectedEffectId;
    private List<String> allEffectIds = new ArrayList<>();

    /**
     * Editor-only choice; an existing rule opens in BEHAVIOR mode when its behavior type reports
     * isBehavior().
     */
    private enum RuleMode {
        EFFECT,
        BEHAVIOR
    }

    /**
     * CUSTOM leaves the range fields editable; each other option writes a fixed honor band into
     * them.
     */
    private enum StageOption {
        CUSTOM, TYRANT, VILLAIN, NEUTRAL, GOOD, ALTRUIST
    }

    /**
     * Shown beside the name field by render for 3000 ms after validationErrorTime; null shows
     * nothing.
     */
    private String validationError = null;
    private long validationErrorTime = 0;

    public BuffDebuffEditorScreen(class_437 parent, BuffDebuffRule rule, boolean isNewRule, Runnable onSave) {
        super(class_2561.method_43471("config.honormod.editor.buff_debuff.title"));
        this.parent = parent;
        // An existing rule is edited as a copy, which replaces it only on save, so a cancel or a
        // refused save leaves it as it was.
        this.rule = rule != null ? GSON.fromJson(GSON.toJson(rule), BuffDebuffRule.class) : new BuffDebuffRule();
        this.isNewRule = isNewRule;
        this.onSave = onSave;

        if (isNewRule) {
            // The id is "rule_" plus the first 8 characters of a random UUID, such as
            // "rule_1a2b3c4d". An edited rule keeps its id, and saveRule uses that id to find the
            // entry to replace.
            this.rule.setId("rule_" + UUID.randomUUID().toString().substring(0, 8));
        }

        this.selectedEffectId = this.rule.getEffectId();

        // Fills the list with every key of the effect registry, as strings.
        class_7923.field_41174.method_10235().forEach(key -> {
            allEffectIds.add(key.toString());
        });
    }

    @Override
    protected void method_25426() {
        // startY 25 and rowHeight 24 are repeated in updateLayout and render, so all three must
        // agree. A field of width 200 centered here has its left edge at centerX - 100.
        int centerX = this.field_22789 / 2;
        int startY = 25;
        int rowHeight = 24;
        int fieldWidth = 200;

        // A rebuild (a return from the effect selector, or a resize) starts each widget from the
        // one it replaces, so edits not yet saved stay; only the first build reads the rule.
        boolean rebuilt = nameField != null;

        // --- Row 1: Name ---
        String name = rebuilt ? nameField.method_1882() : rule.getName();
        nameField = new class_342(this.field_22793, centerX - fieldWidth / 2, startY, fieldWidth, 20, class_2561.method_43471("config.honormod.label.name"));
        // Allows up to 64 characters; saveRule also requires at least 5 once whitespace is
        // trimmed.
        nameField.method_1880(64);
        nameField.method_1852(name);
        this.method_37063(nameField);
        startY += rowHeight;

        // --- Row 1.5: Rule Type Selector ---
        RuleMode initialMode = rebuilt ? ruleTypeButton.method_32603() : rule.getBehaviorType().isBehavior() ? RuleMode.BEHAVIOR : RuleMode.EFFECT;
        ruleTypeButton = class_5676.<RuleMode>method_32606(mode -> {
            return class_2561.method_43471("config.honormod.enum.rule_mode." + mode.name().toLowerCase());
        })
        .method_32624(RuleMode.values())
        .method_32619(initialMode)
        .method_32616()
        .method_32617(centerX - fieldWidth / 2, startY, fieldWidth, 20, class_2561.method_43473(), (btn, val) -> {
            // Switching mode only re-stacks the rows; the rule itself is not touched until
            // saveRule runs.
            updateLayout();
        });
        this.method_37063(ruleTypeButton);
        startY += rowHeight;

        // --- Row 2: Stage Presets ---
        this.method_37063(class_5676.<StageOption>method_32606(opt -> {
            return class_2561.method_43471("config.honormod.enum.stage." + opt.name().toLowerCase());
        })
        .method_32624(StageOption.values())
        .method_32619(StageOption.CUSTOM)
        .method_32616()
        .method_32617(centerX - fieldWidth / 2, startY, fieldWidth, 20, class_2561.method_43473(), (btn, val) -> {
            updateRangeForStage(val);
        }));
        startY += rowHeight;

        // --- Row 3: Honor Range (Min/Max) ---
        String min = rebuilt ? minHonorField.method_1882() : String.valueOf(rule.getHonorRange().getMin());
        minHonorField = new class_342(this.field_22793, centerX - fieldWidth / 2, startY, 90, 20, class_2561.method_43471("config.honormod.label.min"));
        minHonorField.method_1852(min);
        // The filter accepts text that is empty, a lone "-", or digits with an optional leading
        // minus. "" or "-" therefore fail to parse in saveRule, and both bounds then fall back to
        // 0..1000.
        minHonorField.method_1890(s -> s.isEmpty() || s.matches("-?\\d*"));
        this.method_37063(minHonorField);

        String max = rebuilt ? maxHonorField.method_1882() : String.valueOf(rule.getHonorRange().getMax());
        maxHonorField = new class_342(this.field_22793, centerX + 10, startY, 90, 20, class_2561.method_43471("config.honormod.label.max"));
        maxHonorField.method_1852(max);
        maxHonorField.method_1890(s -> s.isEmpty() || s.matches("-?\\d*"));
        this.method_37063(maxHonorField);
        startY += rowHeight;

        // --- Row 4: Effect Button ---
        effectButton = class_4185.method_46430(getEffectDisplayName(), button -> openEffectSelector())
                .method_46434(centerX - fieldWidth / 2, startY, fieldWidth, 20)
                .method_46431();
        this.method_37063(effectButton);
        startY += rowHeight;

        // --- Row 5: Amplifier ---
        amplifierButton = class_5676.<Integer>method_32606(level -> class_2561.method_43469("config.honormod.value.level", toRoman(level + 1)))
                .method_32624(0, 1, 2, 3, 4)
                .method_32619(rebuilt ? amplifierButton.method_32603() : rule.getAmplifier())
                .method_32616()
                .method_35723(centerX - fieldWidth / 2, startY, fieldWidth, 20, class_2561.method_43473());
        this.method_37063(amplifierButton);
        startY += rowHeight;

        // --- Row 6: Target Type ---
        targetButton = class_5676.<EffectTarget>method_32606(target -> {
            return class_2561.method_43471("config.honormod.enum.target." + target.name().toLowerCase());
        })
        .method_32624(EffectTarget.values())
        .method_32619(rebuilt ? targetButton.method_32603() : rule.getTarget())
        .method_32616()
        .method_32617(centerX - fieldWidth / 2, startY, fieldWidth, 20, class_2561.method_43473(), (btn, val) -> {
            // Only acts in effect mode; in behavior mode the radius field stays hidden.
            // updateLayout re-derives the radius visibility on its own as well.
            if (ruleTypeButton.method_32603() == RuleMode.EFFECT) {
                radiusField.field_22764 = val != EffectTarget.SELF;
                updateLayout();
            }
        });
        this.method_37063(targetButton);
        startY += rowHeight;

        // --- Row 7: Radius ---
        String radius = rebuilt ? radiusField.method_1882() : String.valueOf(rule.getRadius());
        radiusField = new class_342(this.field_22793, centerX - fieldWidth / 2, startY, fieldWidth, 20, class_2561.method_43471("config.honormod.label.radius"));
        radiusField.method_1852(radius);
        // Accepts digits with at most one dot, such as "2.5". "" or "." fail Double.parseDouble in
        // saveRule, and the radius then becomes 10.0.
        radiusField.method_1890(s -> s.isEmpty() || s.matches("\\d*\\.?\\d*"));
        this.method_37063(radiusField);
        startY += rowHeight;

        // --- Row 8: Is Debuff & Enabled (Effect Mode) ---
        isDebuffButton = class_5676.<Boolean>method_32606(val -> val ? class_2561.method_43471("config.honormod.value.debuff") : class_2561.method_43471("config.honormod.value.buff"))
                .method_32624(false, true)
                .method_32619(rebuilt ? isDebuffButton.method_32603() : rule.isDebuff())
                .method_32616()
                .method_35723(centerX - fieldWidth / 2, startY, fieldWidth / 2 - 5, 20, class_2561.method_43473());
        this.method_37063(isDebuffButton);

        // --- Row 8B: Behavior Selector (Overlaps Debuff Row) ---
        List<BehaviorType> behaviorTypes = new ArrayList<>();
        for (BehaviorType t : BehaviorType.values()) {
            if (t != BehaviorType.NONE) {
                behaviorTypes.add(t);
            }
        }

        behaviorButton = class_5676.<BehaviorType>method_32606(type -> {
            return class_2561.method_43471("config.honormod.enum.behavior_type." + type.name().toLowerCase());
        })
        .method_32620(behaviorTypes)
        .method_32619(rebuilt ? behaviorButton.method_32603() : rule.getBehaviorType() != BehaviorType.NONE ? rule.getBehaviorType() : BehaviorType.PASSIVE_MOBS_AGGRO)
        .method_32616()
        .method_35723(centerX - fieldWidth / 2, startY, fieldWidth, 20, class_2561.method_43473());
        this.method_37063(behaviorButton);

        // Shares a row with the debuff button in effect mode; updateLayout moves and resizes it
        // for each mode, so its position here is only provisional.
        enabledButton = class_5676.<Boolean>method_32606(val -> val ? class_2561.method_43471("config.honormod.value.enabled") : class_2561.method_43471("config.honormod.value.disabled"))
                .method_32624(true, false)
                .method_32619(rebuilt ? enabledButton.method_32603() : rule.isEnabled())
                .method_32616()
                .method_35723(centerX + 5, startY, fieldWidth / 2 - 5, 20, class_2561.method_43473());
        this.method_37063(enabledButton);

        // --- Bottom Row: Buttons ---
        int bottomY = this.field_22790 - 30;
        int btnWidth = 95;
        int gap = 10;

        // For a new rule there are two buttons: Cancel at centerX - 100 and Save at centerX + 5,
        // both 95 wide with a 10-pixel gap.
        if (isNewRule) {
            this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.cancel"), button -> method_25419())
                    .method_46434(centerX - btnWidth - gap / 2, bottomY, btnWidth, 20)
                    .method_46431());

            this.method_37063(class_4185.method_46430(class_2561.method_43471("config.honormod.save"), button -> saveRule())
                    .method_46434(centerX + gap / 2, bottomY, btnWidth, 20)
                    .method_46431());
        } else {
            int deleteWidth = 80;
            // The sum is 80 + 10 + 95 + 10 + 95 = 290, so the Delete, Cancel and Save row starts
            // at centerX - 145 and is centered.
            int totalWidth = deleteWidth + gap + btnWidth + gap + btnWidth;
            int startX = centerX - totalWidth / 2;

            this.method_37063(class_4185.method_46430(class_2561.method_43471("config.honormod.delete").method_27694(s -> s.method_36139(0xFF5555)), button -> deleteRule())
                    .method_46434(startX, bottomY, deleteWidth, 20)
                    .method_46431());

            this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.cancel"), button -> method_25419())
                    .method_46434(startX + deleteWidth + gap, bottomY, btnWidth, 20)
                    .method_46431());

            this.method_37063(class_4185.method_46430(class_2561.method_43471("config.honormod.save"), button -> saveRule())
                    .method_46434(startX + deleteWidth + gap + btnWidth + gap, bottomY, btnWidth, 20)
                    .method_46431());
        }

        // Must run last, because it reads ruleTypeButton and targetButton and repositions widgets
        // created above; it also sets the first visibility for the starting mode.
        updateLayout();
    }

    /**
     * Skips the four fixed rows (25 + 4 * 24 = 121), then stacks the rows for the chosen mode. In
     * effect mode with a non-SELF target, the effect row sits at 121, amplifier at 145, target at
     * 169, radius at 193 and debuff/enabled at 217; with SELF the radius row is dropped and
     * debuff/enabled move up to 193. In behavior mode, behavior is at 121 and enabled at 145.
     */
    private void updateLayout() {
        boolean isBehavior = ruleTypeButton.method_32603() == RuleMode.BEHAVIOR;

        int startY = 25;
        int rowHeight = 24;

        startY += rowHeight; // Name (existing)
        startY += rowHeight; // Rule Type (existing)
        startY += rowHeight; // Stage (existing)
        startY += rowHeight; // Range (existing)

        int currentY = startY;

        if (isBehavior) {
            effectButton.field_22764 = false;
            amplifierButton.field_22764 = false;
            targetButton.field_22764 = false;
            radiusField.field_22764 = false;
            isDebuffButton.field_22764 = false;

            behaviorButton.field_22764 = true;
            behaviorButton.method_46419(currentY);
            currentY += rowHeight;

            enabledButton.method_46419(currentY);
            // Stretches the enabled button to the full 200-pixel field width, centered, because
            // the debuff button is hidden in this mode.
            enabledButton.method_46421(this.field_22789 / 2 - 100);
            enabledButton.method_25358(200);

        } else {
            behaviorButton.field_22764 = false;

            effectButton.field_22764 = true;
            effectButton.method_46419(currentY);
            currentY += rowHeight;

            amplifierButton.field_22764 = true;
            amplifierButton.method_46419(currentY);
            currentY += rowHeight;

            targetButton.field_22764 = true;
            targetButton.method_46419(currentY);
            currentY += rowHeight;

            // The radius row is shown only when the target is not SELF; when hidden, the rows
            // below move up by one rowHeight.
            boolean hasRadius = targetButton.method_32603() != EffectTarget.SELF;
            radiusField.field_22764 = hasRadius;
            if (hasRadius) {
                radiusField.method_46419(currentY);
                currentY += rowHeight;
            }

            isDebuffButton.field_22764 = true;
            isDebuffButton.method_46419(currentY);

            enabledButton.field_22764 = true;
            enabledButton.method_46419(currentY);
            // Moves the enabled button back to the right half, 95 wide, next to the debuff button
            // at the left.
            enabledButton.method_46421(this.field_22789 / 2 + 5);
            enabledButton.method_25358(95);
        }
    }

    /**
     * Does nothing when the client reference is null. The selector receives this screen as its
     * parent along with the current id; its callback stores the chosen id and relabels the effect
     * button.
     */
    private void openEffectSelector() {
        if (field_22787 != null) {
            field_22787.method_1507(new EffectSelectorScreen(this, selectedEffectId, (id) -> {
                this.selectedEffectId = id;
                this.effectButton.method_25355(getEffectDisplayName());
            }));
        }
    }

    /**
     * A null or empty id yields the placeholder. Otherwise the id is parsed and looked up in the
     * effect registry; the effect's own name is returned when found, and the raw id as literal
     * text when parsing or lookup fails.
     */
    private class_2561 getEffectDisplayName() {
        if (selectedEffectId != null && !selectedEffectId.isEmpty()) {
            class_2960 loc = class_2960.method_12829(selectedEffectId);
            if (loc != null) {
                Optional<class_6880.class_6883<class_1291>> effectHolder = class_7923.field_41174.method_55841(loc);
                if (effectHolder.isPresent()) {
                    return effectHolder.get().comp_349().method_5560();
                }
            }
            return class_2561.method_43470(selectedEffectId);
        }
        return class_2561.method_43470("Select Effect...");
    }

    /**
     * Each check returns before the rule is touched, so a refusal at that point leaves the copy as
     * it was. The duplicate check comes after the setters, so it sees the edited values.
     */
    private void saveRule() {
        // Validate name
        String name = nameField.method_1882().trim();

        // The name is measured after trimming; "  abcd " counts 4 characters and is refused.
        if (name.length() < 5) {
            // Colors the name text red and focuses it; render then shows the message for 3
            // seconds.
            nameField.method_1868(0xFF5555);
            nameField.method_25365(true);
            validationError = "Name too short! (Min 5)";
            validationErrorTime = System.currentTimeMillis();
            return;
        }
        // Once the name passes, its color goes back to white and any earlier message is cleared.
        nameField.method_1868(0xFFFFFF);
        validationError = null;

        boolean isBehavior = ruleTypeButton.method_32603() == RuleMode.BEHAVIOR;

        // In effect mode an effect is required. The error goes into the effect button's label
        // rather than validationError, and stays until a selection or a rebuild relabels the
        // button.
        if (!isBehavior && (selectedEffectId == null || selectedEffectId.isEmpty())) {
            effectButton.method_25355(class_2561.method_43470("Select Effect Required!").method_27694(s -> s.method_36139(0xFF5555)));
            return;
        }

        rule.setName(name);

        // Save Range
        try {
            // Both bounds are parsed together; if either fails, the whole range becomes 0..1000.
            int min = Integer.parseInt(minHonorField.method_1882());
            int max = Integer.parseInt(maxHonorField.method_1882());
            rule.setHonorRange(new HonorRange(min, max));
        } catch (NumberFormatException e) {
            // Fall back to the full range if parsing fails
            rule.setHonorRange(new HonorRange(0, 1000));
        }

        if (isBehavior) {
            rule.setBehaviorType(behaviorButton.method_32603());
            // Behavior mode clears the effect fields. The debuff flag is not written in this
            // branch, so it keeps the copy's value.
            rule.setEffectId("");
            rule.setAmplifier(0);
            rule.setTarget(EffectTarget.SELF); // Default clear
            rule.setRadius(0.0);
        } else {
            rule.setBehaviorType(BehaviorType.NONE);
            rule.setEffectId(selectedEffectId);
            rule.setAmplifier(amplifierButton.method_32603());
            rule.setTarget(targetButton.method_32603());
            try {
                // Parses the radius text even when the field is hidden, for example when the
                // target is SELF.
                rule.setRadius(Double.parseDouble(radiusField.method_1882()));
            } catch (NumberFormatException e) {
                rule.setRadius(10.0);
            }
            rule.setDebuff(isDebuffButton.method_32603());
        }

        // Written in both modes from the shared enabled button.
        rule.setEnabled(enabledButton.method_32603());

        // The duplicate check runs after every setter above, so it compares the edited values
        // rather than the ones the rule had when the screen opened; an early return here leaves
        // them on the editor's copy only.
        if (RulesConfig.getInstance().isDuplicateBuffRule(rule)) {
            nameField.method_1868(0xFF5555);
            validationError = class_2561.method_43471("config.honormod.error.duplicate").getString();
            validationErrorTime = System.currentTimeMillis();
            return;
        }

        // A new rule is added. An edited copy takes the place of the rule with its id.
        if (isNewRule) {
            RulesConfig.getInstance().addBuffDebuffRule(rule);
        } else {
            // Swaps in the copy wherever an entry's id matches; if no entry matches, the list is
            // left unchanged.
            RulesConfig.getInstance().getBuffDebuffRules().replaceAll(r -> r.getId().equals(rule.getId()) ? rule : r);
        }

        // Persists only after the list has changed, so the saved config includes this edit.
        RulesConfig.save();

        if (onSave != null) onSave.run();
        method_25419();
    }

    /**
     * Only reachable for an existing rule, since Delete is built only when isNewRule is false. It
     * removes by id with no confirmation, saves, runs onSave and returns to the parent.
     */
    private void deleteRule() {
        RulesConfig.getInstance().removeBuffDebuffRule(rule.getId());
        RulesConfig.save();
        if (onSave != null) onSave.run();
        method_25419();
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Fills the whole screen with a translucent dark backdrop before super draws the widgets,
        // so the widgets sit on top.
        guiGraphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0000000);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 10, 0xFFFFFF);

        int centerX = this.field_22789 / 2;
        int startY = 25;
        int rowHeight = 24;

        // Main Layout Labels
        int labelRightX = centerX - 105;

        // Row 1: Name
        drawRightAlignedString(guiGraphics, class_2561.method_43471("config.honormod.label.name"), labelRightX, startY + 6, 0xFFFFFF);
        // Shows the message for 3 seconds after it was set, to the right of the name field at
        // centerX + 110.
        if (validationError != null && System.currentTimeMillis() - validationErrorTime < 3000) {
             guiGraphics.method_51439(this.field_22793, class_2561.method_43470(validationError), centerX + 110, startY + 6, 0xFF5555, false);
        }
        startY += rowHeight;

        // Row 1.5: Rule Type
        drawRightAlignedString(guiGraphics, class_2561.method_43471("config.honormod.label.rule_type"), labelRightX, startY + 6, 0xFFFFFF);
        startY += rowHeight;

        // Row 2: Stage
        drawRightAlignedString(guiGraphics, class_2561.method_43471("config.honormod.label.honor_stage"), labelRightX, startY + 6, 0xFFFFFF);
        startY += rowHeight;

        // Row 3: Range
        drawRightAlignedString(guiGraphics, class_2561.method_43471("config.honormod.label.honor_range"), labelRightX, startY + 6, 0xFFFFFF);
        // The dash sits between the min field, which ends at centerX - 10, and the max field,
        // which starts at centerX + 10.
        guiGraphics.method_51439(this.field_22793, class_2561.method_43470("-"), centerX - 5, startY + 6, 0xFFFFFF, false);
        startY += rowHeight;

        // The rows below match the ones updateLayout stacks for the same mode.
        boolean isBehavior = ruleTypeButton.method_32603() == RuleMode.BEHAVIOR;

        if (isBehavior) {
            drawRightAlignedString(guiGraphics, class_2561.method_43471("config.honormod.label.behavior"), labelRightX, startY + 6, 0xFFFFFF);
            startY += rowHeight;
            drawRightAlignedString(guiGraphics, class_2561.method_43471("config.honormod.label.status"), labelRightX, startY + 6, 0xFFFFFF);
        } else {
            // Row 4: Effect
            drawRightAlignedString(guiGraphics, class_2561.method_43471("config.honormod.label.effect"), labelRightX, startY + 6, 0xFFFFFF);
            startY += rowHeight;

            // Row 5: Level
            drawRightAlignedString(guiGraphics, class_2561.method_43471("config.honormod.label.level"), labelRightX, startY + 6, 0xFFFFFF);
            startY += rowHeight;

            // Row 6: Target
            drawRightAlignedString(guiGraphics, class_2561.method_43471("config.honormod.label.target"), labelRightX, startY + 6, 0xFFFFFF);
            startY += rowHeight;

            // Reads the visibility that updateLayout or the target callback set, so the label
            // appears and disappears with the field.
            if (radiusField.field_22764) {
                // Row 7: Radius
                drawRightAlignedString(guiGraphics, class_2561.method_43471("config.honormod.label.radius"), labelRightX, startY + 6, 0xFFFFFF);
                startY += rowHeight;
            }
            // Row 8: Type
            drawRightAlignedString(guiGraphics, class_2561.method_43471("config.honormod.editor.type"), labelRightX, startY + 6, 0xFFFFFF);
        }
    }

    /**
     * Measures the text so that it ends at x rather than starting there.
     */
    private void drawRightAlignedString(class_332 guiGraphics, class_2561 text, int x, int y, int color) {
        int width = this.field_22793.method_27525(text);
        guiGraphics.method_51439(this.field_22793, text, x - width, y, color, false);
    }

    @Override
    public void method_25419() {
        // Returns to the parent without writing anything, which discards the edited copy; the save
        // and delete paths also finish here.
        if (field_22787 != null) field_22787.method_1507(parent);
    }

    @Override
    public boolean method_25421() {
        return true;
    }

    /**
     * CUSTOM turns editing of both range fields back on and leaves their text as it is. A preset
     * writes its band and then locks both fields.
     */
    private void updateRangeForStage(StageOption stage) {
        if (stage == StageOption.CUSTOM) {
            minHonorField.method_1888(true);
            maxHonorField.method_1888(true);
            // Don't clear values, assume user wants to edit current or default
            return;
        }

        minHonorField.method_1888(false);
        maxHonorField.method_1888(false);

        // The bands are contiguous: 0-199, 200-399, 400-599, 600-799 and 800-1000. VILLAIN, for
        // example, writes "200" and "399".
        switch (stage) {
            case TYRANT:
                minHonorField.method_1852("0");
                maxHonorField.method_1852("199");
                break;
            case VILLAIN:
                minHonorField.method_1852("200");
                maxHonorField.method_1852("399");
                break;
            case NEUTRAL:
                minHonorField.method_1852("400");
                maxHonorField.method_1852("599");
                break;
            case GOOD:
                minHonorField.method_1852("600");
                maxHonorField.method_1852("799");
                break;
            case ALTRUIST:
                minHonorField.method_1852("800");
                maxHonorField.method_1852("1000");
                break;
        }
    }

    /**
     * Maps 1 to 5 to Roman numerals and anything else to decimal. The amplifier button always
     * passes 1 to 5, since its values are 0 to 4 plus 1.
     */
    private String toRoman(int num) {
        return switch(num) {
            case 1 -> "I";
            case 2 -> "II";
            case 3 -> "III";
            case 4 -> "IV";
            case 5 -> "V";
            default -> String.valueOf(num);
        };
    }
}
