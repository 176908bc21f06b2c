/*
 * Edits one action reward rule on a working copy and writes it into RulesConfig only when saved.
 * The constructor copies or creates the rule and gives a new rule a random id. method_25426 lays
 * the widgets out in 26-pixel rows, reading the rule on the first build and the old widgets on
 * rebuilds, and method_25394 repeats the same row arithmetic to draw labels. Picking a target
 * opens a block, entity or item selector chosen by the action type, whose callback stores the id
 * in selectedTargetId. saveRule validates the name and checks for duplicates, copies widget values
 * into the rule, adds it or replaces the stored rule by id, saves the config and runs onSave
 * before returning to the parent.
 */
package msu.msuteam.client.gui.editor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import com.google.gson.Gson;

import msu.msuteam.config.rules.ActionRewardRule;
import msu.msuteam.config.rules.ActionType;
import msu.msuteam.config.rules.RulesConfig;

import net.minecraft.class_1747;
import net.minecraft.class_1751;
import net.minecraft.class_1792;
import net.minecraft.class_1802;
import net.minecraft.class_1826;
import net.minecraft.class_2195;
import net.minecraft.class_2211;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2266;
import net.minecraft.class_2282;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2421;
import net.minecraft.class_2513;
import net.minecraft.class_2523;
import net.minecraft.class_2561;
import net.minecraft.class_2682;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3830;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_5676;
import net.minecraft.class_7923;

/**
 * Editor screen for Action Reward Rules.
 * Handles different action types (Block, Item, Entity).
 */
public class ActionRewardEditorScreen extends class_437 {

    /**
     * Used only to deep-copy the incoming rule through a JSON round trip in the constructor.
     */
    private static final Gson GSON = new Gson();

    /**
     * Screen shown again by method_25419 after cancel, save or delete.
     */
    private final class_437 parent;
    /**
     * Working copy the widgets are written into; RulesConfig only receives it through saveRule.
     */
    private final ActionRewardRule rule;
    /**
     * Decides whether saveRule adds or replaces, whether a fresh id is made and whether the Delete
     * button exists.
     */
    private final boolean isNewRule;
    /**
     * Optional callback, run after a save or delete has been written by RulesConfig.save and
     * before the screen closes; null is skipped.
     */
    private final Runnable onSave;

    // UI elements
    private class_342 nameField;
    /**
     * Its value is what saveRule stores and what openTargetSelector switches on, while layout and
     * getTargetDisplayName read rule.getActionType(), which the change callback keeps in step.
     */
    private class_5676<ActionType> actionTypeButton;
    private class_4185 targetButton; // Opens sub-screen
    private class_342 honorChangeField;
    private class_5676<Boolean> enabledButton;
    /**
     * true shows "+" and false "-"; it is combined with the digits-only amount to form a signed
     * honor change, e.g. false with "5" saves -5.
     */
    private class_5676<Boolean> signButton; // +/-

    // Target selection
    private String selectedTargetId;

    // list of targets for selection (Blocks, Items or Entities)
    private List<String> targetOptions = new ArrayList<>();
    /**
     * Position of selectedTargetId within targetOptions, or 0 (the empty "any" entry) when it is
     * not found.
     */
    private int targetIndex = 0;

    // Validation
    private String validationError = null;
    /**
     * Set from System.currentTimeMillis() together with validationError.
     */
    private long validationErrorTime = 0;

    // Uncraftable items blacklist
    private static final Set<class_1792> UNCRAFTABLE_ITEMS = Set.of(
            class_1802.field_8162,
            class_1802.field_8866, class_1802.field_8799, class_1802.field_8468,
            class_1802.field_8220, class_1802.field_8238, class_1802.field_8615,
            class_1802.field_16538, class_1802.field_8077, class_1802.field_8542,
            class_1802.field_8849, class_1802.field_8688, class_1802.field_8361,
            class_1802.field_30904
    );

    public ActionRewardEditorScreen(class_437 parent, ActionRewardRule rule, boolean isNewRule, Runnable onSave) {
        super(class_2561.method_43471("config.honormod.editor.action_reward.title"));
        this.parent = parent;
        // A null rule is replaced by a fresh ActionRewardRule, so every later access to rule can
        // skip null checks. An existing rule is edited as a copy, which replaces it only on save, so
        // a cancel or a refused save leaves it as it was.
        this.rule = rule != null ? GSON.fromJson(GSON.toJson(rule), ActionRewardRule.class) : new ActionRewardRule();
        this.isNewRule = isNewRule;
        this.onSave = onSave;

        if (isNewRule) {
            // Only new rules get a fresh id: "action_" followed by the first 8 characters of a
            // random UUID. An edited rule keeps its id, which saveRule relies on to find the
            // stored rule it replaces.
            this.rule.setId("action_" + UUID.randomUUID().toString().substring(0, 8));
        }

        // Initialize target ID
        this.selectedTargetId = this.rule.getTargetId();

        // Populate targets
        updateTargetOptions(this.rule.getActionType());
    }

    /**
     * Rebuilds targetOptions as an empty "any" entry followed by every key of the class_7923
     * registry matching the action type's group; types outside the three groups get only the empty
     * entry. The list is cleared first so repeated calls don't stack entries.
     */
    private void updateTargetOptions(ActionType actionType) {
        targetOptions.clear();
        targetOptions.add(""); // Empty = Any

        switch (actionType) {
            case BREAK_BLOCK, PLACE_BLOCK, HARVEST_CROP:
                class_7923.field_41175.method_10235().forEach(k -> targetOptions.add(k.toString()));
                break;
            case KILL_ENTITY, BREED_ANIMAL, TAME_ANIMAL, CREATE_GOLEM:
                class_7923.field_41177.method_10235().forEach(k -> targetOptions.add(k.toString()));
                break;
            case USE_ITEM, CRAFT_ITEM, PICKUP_ITEM, DROP_ITEM, ENCHANT_ITEM, SMELT_ITEM:
                class_7923.field_41178.method_10235().forEach(k -> targetOptions.add(k.toString()));
                break;
            default:
                // No target needed
                break;
        }

        // indexOf gives -1 for a null or unlisted id, so Math.max falls back to index 0, the empty
        // entry.
        targetIndex = Math.max(0, targetOptions.indexOf(selectedTargetId));
    }

    /**
     * Types listed here get no target row; method_25426 then skips a row step, so the honor row
     * moves up by 26 pixels.
     */
    private boolean shouldShowTargetButton(ActionType type) {
        return switch (type) {
            case CREATE_GOLEM, FISH, TRADE, RAID_WIN, RAID_LOSS, OPEN_CHEST, PLAYER_DEATH -> false;
            default -> true;
        };
    }

    @Override
    protected void method_25426() {
        // Fields are 200 wide and centred, so each spans centerX - 100 to centerX + 100.
        // method_25394 repeats startY 40 and rowHeight 26 so labels line up with these rows.
        int centerX = this.field_22789 / 2;
        int startY = 40;
        int rowHeight = 26;
        int fieldWidth = 200;

        // A rebuild (a change of action type, a return from a selector) starts each field from the
        // one it replaces, so what was typed stays; only the first build reads the rule.
        boolean rebuilt = nameField != null;

        // Name field
        String name = rebuilt ? nameField.method_1882() : rule.getName();
        nameField = new class_342(this.field_22793, centerX - fieldWidth / 2, startY, fieldWidth, 20, class_2561.method_43471("config.honormod.label.name"));
        nameField.method_1880(64);
        nameField.method_1852(name);
        this.method_37063(nameField);

        startY += rowHeight;

        // Action Type Selector
        List<ActionType> allowedTypes = Arrays.stream(ActionType.values())
                .filter(t -> t == ActionType.BREAK_BLOCK ||
                        t == ActionType.PLACE_BLOCK ||
                        t == ActionType.KILL_ENTITY ||
                        t == ActionType.RAID_WIN ||
                        t == ActionType.RAID_LOSS ||
                        t == ActionType.CREATE_GOLEM ||
                        t == ActionType.PLAYER_DEATH ||
                        t == ActionType.TRADE)
                .toList();
        // Only eight action types can be chosen here. A rule whose type is outside that set starts
        // on the first allowed type in enum order, though the rule keeps its old type until the
        // button changes or saveRule reads it.
        actionTypeButton = class_5676.method_32606((ActionType type) -> this.formatActionType(type))
                .method_32620(allowedTypes)
                .method_32619(allowedTypes.contains(rule.getActionType()) ? rule.getActionType() : allowedTypes.get(0))
                .method_32616()
                .method_32617(centerX - fieldWidth / 2, startY, fieldWidth, 20, class_2561.method_43473(), (btn, val) -> {
                    // The type is written to the rule straight away because method_25426 and
                    // getTargetDisplayName read rule.getActionType(), not the button. A target of
                    // another kind is dropped.
                    if (!areTargetsCompatible(rule.getActionType(), val)) selectedTargetId = "";
                    rule.setActionType(val);
                    method_41843();
                });
        this.method_37063(actionTypeButton);

        if (this.shouldShowTargetButton(this.rule.getActionType())) {
            startY += rowHeight;
        }
        // The button is created even when hidden, so the selector callbacks can always update its
        // label.
        targetButton = class_4185.method_46430(getTargetDisplayName(), b -> openTargetSelector())
                .method_46434(centerX - fieldWidth / 2, startY, fieldWidth, 20)
                .method_46431();
        // method_25394 reads this flag to decide whether to draw the target label and step down a
        // row, keeping labels matched to the layout built here.
        targetButton.field_22764 = this.shouldShowTargetButton(this.rule.getActionType());
        this.method_37063(targetButton);

        startY += rowHeight;

        // Honor change row: [ +/- ] [ Amount Field ]
        boolean initialSign = rebuilt ? signButton.method_32603() : rule.getHonorChange() >= 0;
        // A honor change of 0 starts on "+". The 24-pixel sign button plus a 4-pixel gap leave the
        // amount field 172 wide, starting at centerX - 72, so the row still spans 200 pixels.
        int signBtnWidth = 24;
        int gap = 4;

        signButton = class_5676.method_32606((Boolean val) -> class_2561.method_43470(val ? "+" : "-").method_27694(s -> s.method_36139(0xFFFFFF)))
                .method_32624(true, false)
                .method_32619(initialSign)
                .method_32616()
                .method_35723(centerX - fieldWidth / 2, startY, signBtnWidth, 20, class_2561.method_43473());
        this.method_37063(signButton);

        // The sign lives on signButton, so the field shows the absolute value, e.g. -15 shows as
        // "15" with "-" selected.
        String honor = rebuilt ? honorChangeField.method_1882() : String.valueOf(Math.abs(rule.getHonorChange()));
        honorChangeField = new class_342(this.field_22793, centerX - fieldWidth / 2 + signBtnWidth + gap, startY, fieldWidth - signBtnWidth - gap, 20, class_2561.method_43471("config.honormod.label.honor"));
        honorChangeField.method_1852(honor);
        // Only digits can be typed, so no sign can enter the text; an empty field still passes,
        // and saveRule turns it into 0.
        honorChangeField.method_1890(s -> s.isEmpty() || s.matches("\\d*"));
        this.method_37063(honorChangeField);

        startY += rowHeight;

        // Enabled toggle
        enabledButton = class_5676.method_32606((Boolean val) -> class_2561.method_43471(val ? "config.honormod.value.enabled" : "config.honormod.value.disabled"))
                .method_32624(true, false)
                .method_32619(rebuilt ? enabledButton.method_32603() : rule.isEnabled())
                .method_32616()
                .method_35723(centerX - fieldWidth / 2, startY, fieldWidth, 20, class_2561.method_43473());
        this.method_37063(enabledButton);

        // Bottom buttons
        int bottomY = this.field_22790 - 30;
        int btnWidth = 95;
        int buttonGap = 10;
        // With two buttons the row is 95 + 10 + 95 = 200 wide, starting at centerX - 100. With
        // Delete it is 80 + 10 + 95 + 10 + 95 = 290 wide, starting at centerX - 145.
        if (isNewRule) {
            int totalWidth = btnWidth + buttonGap + btnWidth;
            int startX = centerX - totalWidth / 2;
            this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.cancel"), b -> this.method_25419())
                    .method_46434(startX, bottomY, btnWidth, 20).method_46431());
            this.method_37063(class_4185.method_46430(class_2561.method_43471("config.honormod.save"), b -> this.saveRule())
                    .method_46434(startX + btnWidth + buttonGap, bottomY, btnWidth, 20).method_46431());
        } else {
            // Three buttons: Delete, Cancel, Save
            int deleteWidth = 80;
            int totalWidth = deleteWidth + buttonGap + btnWidth + buttonGap + btnWidth;
            int startX = centerX - totalWidth / 2;

            // Delete is offered only for existing rules, since a new rule has not been added to
            // RulesConfig yet.
            this.method_37063(class_4185.method_46430(class_2561.method_43471("config.honormod.delete").method_27694(s -> s.method_36139(0xFF5555)), b -> this.deleteRule())
                    .method_46434(startX, bottomY, deleteWidth, 20).method_46431());
            this.method_37063(class_4185.method_46430(class_2561.method_43471("gui.cancel"), b -> this.method_25419())
                    .method_46434(startX + deleteWidth + buttonGap, bottomY, btnWidth, 20).method_46431());
            this.method_37063(class_4185.method_46430(class_2561.method_43471("config.honormod.save"), b -> this.saveRule())
                    .method_46434(startX + deleteWidth + buttonGap + btnWidth + buttonGap, bottomY, btnWidth, 20).method_46431());
        }
    }

    /**
     * Builds a translation key from the lowercased enum name, e.g. BREAK_BLOCK gives
     * "config.honormod.enum.action_type.break_block".
     */
    private class_2561 formatActionType(ActionType type) {
        String key = "config.honormod.enum.action_type." + type.name().toLowerCase();
        return class_2561.method_43471(key);
    }

    /**
     * Chooses a selector screen and candidate filter from the type on actionTypeButton. Every
     * selector gets this screen as parent, the current id for preselection, and a callback that
     * stores the picked id and relabels targetButton. Types without a target leave selector null,
     * so nothing opens.
     */
    private void openTargetSelector() {
        ActionType type = actionTypeButton.method_32603();
        class_437 selector = null;

        switch (type) {
            case BREAK_BLOCK -> selector = new BlockSelectorScreen(this, selectedTargetId, block -> {
                try {
                    // Keeps blocks whose method_26214 value for their method_9564 state, taken at
                    // class_2682.field_12294 and class_2338.field_10980, is not negative; a block
                    // that throws here stays in the list.
                    return block.method_9564().method_26214(class_2682.field_12294, class_2338.field_10980) >= 0.0F;
                } catch (Exception e) {
                    return true;
                }
            }, id -> {
                selectedTargetId = id;
                targetButton.method_25355(getTargetDisplayName());
            });
            // Keeps only blocks whose method_8389 item is not class_1802.field_8162.
            case PLACE_BLOCK -> selector = new BlockSelectorScreen(this, selectedTargetId, block -> block.method_8389() != class_1802.field_8162, id -> {
                selectedTargetId = id;
                targetButton.method_25355(getTargetDisplayName());
            });
            case HARVEST_CROP -> selector = new BlockSelectorScreen(this, selectedTargetId, ActionRewardEditorScreen::isHarvestableBlock, id -> {
                selectedTargetId = id;
                targetButton.method_25355(getTargetDisplayName());
            });
            case KILL_ENTITY, BREED_ANIMAL, TAME_ANIMAL, CREATE_GOLEM ->
                    selector = new EntitySelectorScreen(this, selectedTargetId, id -> {
                        selectedTargetId = id;
                        targetButton.method_25355(getTargetDisplayName());
                    });
            // Items that are class_1747 instances are left out of the choices.
            case USE_ITEM -> selector = new ItemSelectorScreen(this, selectedTargetId, item -> !(item instanceof class_1747), id -> {
                selectedTargetId = id;
                targetButton.method_25355(getTargetDisplayName());
            });
            case CRAFT_ITEM -> selector = new ItemSelectorScreen(this, selectedTargetId, ActionRewardEditorScreen::isCraftableItem, id -> {
                selectedTargetId = id;
                targetButton.method_25355(getTargetDisplayName());
            });
            case PICKUP_ITEM, DROP_ITEM, SMELT_ITEM -> selector = new ItemSelectorScreen(this, selectedTargetId, item -> true, id -> {
                selectedTargetId = id;
                targetButton.method_25355(getTargetDisplayName());
            });
            // Keeps items with a positive method_7837 value and every class_1751 instance.
            case ENCHANT_ITEM -> selector = new ItemSelectorScreen(this, selectedTargetId, item -> item.method_7837() > 0 || item instanceof class_1751, id -> {
                selectedTargetId = id;
                targetButton.method_25355(getTargetDisplayName());
            });
            case FISH, TRADE, RAID_WIN, RAID_LOSS, OPEN_CHEST, PLAYER_DEATH -> {
            }
        }

        if (selector != null && this.field_22787 != null) {
            this.field_22787.method_1507(selector);
        }
    }

    /**
     * Reads rule.getActionType() rather than the button to pick the registry for the lookup. An id
     * not found there, or one that makes method_60654 or the lookup throw, falls back to the raw
     * id text.
     */
    private class_2561 getTargetDisplayName() {
        if (selectedTargetId == null || selectedTargetId.isEmpty()) {
            return class_2561.method_43471("config.honormod.value.any"); // Any
        }

        try {
            class_2960 id = class_2960.method_60654(selectedTargetId);
            ActionType type = rule.getActionType();

            // Determine strict registry based on action type
            if (isBlockAction(type)) {
                if (class_7923.field_41175.method_10250(id)) {
                    return class_7923.field_41175.method_10223(id).method_9518();
                }
            } else if (isItemAction(type)) {
                if (class_7923.field_41178.method_10250(id)) {
                    return class_7923.field_41178.method_10223(id).method_7848();
                }
            } else if (isEntityAction(type)) {
                if (class_7923.field_41177.method_10250(id)) {
                    return class_7923.field_41177.method_10223(id).method_5897();
                }
            }
        } catch (Exception ignored) { }

        // Fallback
        String shortName = selectedTargetId.replace("minecraft:", "");
        // The fallback drops "minecraft:" and caps the text at 25 characters: "minecraft:oak_log"
        // shows as "oak_log", and a 30-character name becomes its first 22 characters plus "...".
        if (shortName.length() > 25) {
            shortName = shortName.substring(0, 22) + "...";
        }
        return class_2561.method_43470(shortName);
    }

    /**
     * Order matters: an empty name stops before anything else is written. The duplicate check runs
     * after name, type and target are set but before honor and enabled, so it sees the values just
     * entered for those three. A refused save returns early and leaves the screen open.
     */
    private void saveRule() {
        String name = nameField.method_1882().trim();
        if (name.isEmpty()) {
            nameField.method_1868(0xFF5555);
            // The name field is focused so a name can be typed straight away.
            nameField.method_25365(true);
            return;
        }
        // Undoes the marking left by an earlier refused attempt.
        nameField.method_1868(0xFFFFFF);
        rule.setName(name);

        rule.setActionType(actionTypeButton.method_32603());
        rule.setTargetId(selectedTargetId);

        // Check for a duplicate rule before saving
        if (RulesConfig.getInstance().isDuplicateActionRule(rule)) {
            nameField.method_1868(0xFF5555);
            validationError = class_2561.method_43471("config.honormod.error.duplicate").getString();
            validationErrorTime = System.currentTimeMillis();
            return;
        }

        try {
            // An empty field or a number too large for int throws NumberFormatException and saves
            // 0, e.g. "99999999999" becomes 0, not a clipped value.
            int val = Integer.parseInt(honorChangeField.method_1882());
            if (Boolean.FALSE.equals(signButton.method_32603())) {
                val = -val;
            }
            rule.setHonorChange(val);
        } catch (NumberFormatException e) {
            rule.setHonorChange(0);
        }
        rule.setEnabled(enabledButton.method_32603());

        // A new rule is added. An edited copy takes the place of the rule with its id.
        if (isNewRule) {
            RulesConfig.getInstance().addActionRewardRule(rule);
        } else {
            // Matches by id; if no stored rule has that id, replaceAll changes nothing.
            RulesConfig.getInstance().getActionRewardRules().replaceAll(r -> r.getId().equals(rule.getId()) ? rule : r);
        }

        // The config is written before onSave runs, so the callback sees the stored state.
        RulesConfig.save();
        if (onSave != null) onSave.run();
        this.method_25419();
    }

    /**
     * Removes the rule by id, then follows the same save, callback and close sequence as saveRule;
     * no confirmation is asked.
     */
    private void deleteRule() {
        RulesConfig.getInstance().removeActionRewardRule(rule.getId());
        RulesConfig.save();
        if (onSave != null) onSave.run();
        this.method_25419();
    }

    @Override
    public void method_25394(class_332 guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The full-screen fill is drawn before super draws the widgets, so they sit on top of it;
        // the labels come after super so nothing covers them.
        guiGraphics.method_25294(0, 0, this.field_22789, this.field_22790, 0xC0000000);
        super.method_25394(guiGraphics, mouseX, mouseY, partialTick);

        guiGraphics.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 15, 0xFFFFFF);

        int centerX = this.field_22789 / 2;
        int startY = 40;
        int rowHeight = 26;

        // Labels
        int labelRightX = centerX - 105;
        drawRightAlignedString(guiGraphics, class_2561.method_43471("config.honormod.label.name"), labelRightX, startY + 6, 0xFFFFFF);

        // The duplicate message is drawn at centerX + 110, just right of the name field, and
        // disappears 3000 ms after validationErrorTime.
        if (validationError != null && System.currentTimeMillis() - validationErrorTime < 3000) {
            guiGraphics.method_51439(this.field_22793, class_2561.method_43470(validationError), centerX + 110, startY + 6, 0xFF5555, false);
        }

        // Rows follow method_25426: with a target row the labels sit at y 46, 72, 98, 124 and 150;
        // without it the honor and status labels move up to 98 and 124.
        startY += rowHeight;
        drawRightAlignedString(guiGraphics, class_2561.method_43471("config.honormod.label.action"), labelRightX, startY + 6, 0xFFFFFF);

        if (this.targetButton.field_22764) {
            startY += rowHeight;
            drawRightAlignedString(guiGraphics, class_2561.method_43471("config.honormod.label.target"), labelRightX, startY + 6, 0xFFFFFF);
        }

        startY += rowHeight;
        drawRightAlignedString(guiGraphics, class_2561.method_43471("config.honormod.label.honor"), labelRightX, startY + 6, 0xFFFFFF);
        startY += rowHeight;
        drawRightAlignedString(guiGraphics, class_2561.method_43471("config.honormod.label.status"), labelRightX, startY + 6, 0xFFFFFF);
    }

    /**
     * Subtracts the text width so the text ends at x, e.g. a 30-pixel label ending at centerX -
     * 105 starts at centerX - 135.
     */
    private void drawRightAlignedString(class_332 guiGraphics, class_2561 text, int x, int y, int color) {
        int width = this.field_22793.method_27525(text);
        guiGraphics.method_51439(this.field_22793, text, x - width, y, color, false);
    }

    /**
     * Returns to parent rather than closing outright, so Cancel discards the working copy and the
     * parent is shown again.
     */
    @Override
    public void method_25419() {
        if (this.field_22787 != null) {
            this.field_22787.method_1507(parent);
        }
    }

    @Override
    public boolean method_25421() {
        return true;
    }

    // Helper: Checks if a block can be harvested
    private static boolean isHarvestableBlock(class_2248 block) {
        // Matching is by instanceof, so subclasses of the listed classes pass too, while the two
        // class_2246 constants match only those exact blocks.
        return block instanceof class_2302 ||
                block instanceof class_2513 ||
                block instanceof class_2195 ||
                block instanceof class_2421 ||
                block instanceof class_2282 ||
                block instanceof class_3830 ||
                block instanceof class_2523 ||
                block instanceof class_2266 ||
                block == class_2246.field_46283 ||
                block == class_2246.field_46282 ||
                block instanceof class_2211;
    }

    /**
     * Any class_1826 item is rejected before the set is checked.
     */
    private static boolean isCraftableItem(class_1792 item) {
        if (item instanceof class_1826) return false;
        return !UNCRAFTABLE_ITEMS.contains(item);
    }

    /**
     * Targets survive a type change only inside one group: BREAK_BLOCK to PLACE_BLOCK keeps the
     * id, while KILL_ENTITY to BREAK_BLOCK does not. A type in none of the three groups, such as
     * RAID_WIN, matches only itself, so moving to or from it clears the target.
     */
    private boolean areTargetsCompatible(ActionType oldType, ActionType newType) {
        if (oldType == newType) return true;

        // Block compatibility
        boolean oldIsBlock = isBlockAction(oldType);
        boolean newIsBlock = isBlockAction(newType);
        if (oldIsBlock && newIsBlock) return true;

        // Entity compatibility
        boolean oldIsEntity = isEntityAction(oldType);
        boolean newIsEntity = isEntityAction(newType);
        if (oldIsEntity && newIsEntity) return true;

        // Item compatibility
        boolean oldIsItem = isItemAction(oldType);
        boolean newIsItem = isItemAction(newType);
        if (oldIsItem && newIsItem) return true;

        return false;
    }

    /**
     * The three group predicates are shared by areTargetsCompatible and getTargetDisplayName and
     * match the groupings used in updateTargetOptions.
     */
    private boolean isBlockAction(ActionType type) {
        return type == ActionType.BREAK_BLOCK || type == ActionType.PLACE_BLOCK || type == ActionType.HARVEST_CROP;
    }

    private boolean isEntityAction(ActionType type) {
        return type == ActionType.KILL_ENTITY || type == ActionType.BREED_ANIMAL || type == ActionType.TAME_ANIMAL || type == ActionType.CREATE_GOLEM;
    }

    private boolean isItemAction(ActionType type) {
        return type == ActionType.USE_ITEM || type == ActionType.CRAFT_ITEM || type == ActionType.PICKUP_ITEM || type == ActionType.DROP_ITEM || type == ActionType.ENCHANT_ITEM || type == ActionType.SMELT_ITEM;
    }
}
