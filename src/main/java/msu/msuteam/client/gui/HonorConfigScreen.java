/*
 * Builds a tabbed settings screen over HonorConfig, RulesConfig and PresetManager, with Actions,
 * Rewards, Editor and Presets tabs. Each init adds the tab buttons, a search box, a shared
 * ConfigEntryList and the bottom buttons, then calls switchTab to fill the content for currentTab.
 * The Actions, Editor and Presets tabs rebuild the shared entry list on every switch. The Rewards
 * tab instead hides that list and shows a card with stage arrows over a ScrollableRuleList of the
 * enabled buff/debuff and attribute rules whose honor range overlaps the selected stage.
 * currentTab, currentStageIndex and isCreatingPreset decide what the render pass and the
 * visibility helpers show.
 */
package msu.msuteam.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import msu.msuteam.client.gui.config.ButtonEntry;
import msu.msuteam.client.gui.config.ConfigEntryList;
import msu.msuteam.client.gui.config.EditableRuleEntry;
import msu.msuteam.client.gui.config.SubCategoryEntry;
import msu.msuteam.client.gui.config.TextDescriptionEntry;
import msu.msuteam.client.gui.editor.ActionRewardEditorScreen;
import msu.msuteam.client.gui.editor.AttributeEditorScreen;
import msu.msuteam.client.gui.editor.BuffDebuffEditorScreen;
import msu.msuteam.config.HonorConfig;
import msu.msuteam.config.presets.PresetManager;
import msu.msuteam.config.rules.ActionRewardRule;
import msu.msuteam.config.rules.ActionType;
import msu.msuteam.config.rules.AttributeRule;
import msu.msuteam.config.rules.BuffDebuffRule;
import msu.msuteam.config.rules.HonorRule;
import msu.msuteam.config.rules.RulesConfig;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_156;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_332;
import net.minecraft.class_339;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_4185;
import net.minecraft.class_437;
import net.minecraft.class_6382;
import net.minecraft.class_751;
import net.minecraft.class_766;

/**
 * Main configuration screen for the Honor mod with tabs for Actions, Rewards,
 * Editor, and Presets.
 */
public class HonorConfigScreen extends class_437 {

    /**
     * Static, so every instance shares the same panorama texture location,
     * "minecraft:textures/gui/title/background/panorama".
     */
    private static final class_751 CUBE_MAP = new class_751(
            class_2960.method_60655("minecraft", "textures/gui/title/background/panorama"));
    /**
     * Drawn in method_25394 only when field_22787 is set and its field_1687 is null.
     */
    private final class_766 panorama = new class_766(CUBE_MAP);
    /**
     * The screen reopened by method_25419, for both Cancel and Save & Close.
     */
    private final class_437 parent;
    /**
     * Read again from HonorConfig.getInstance() on every init, so a preset load followed by a
     * re-init picks up the current instance.
     */
    private HonorConfig config;

    private enum Tab {
        ACTIONS, REWARDS, EDITOR, PRESETS
    }

    /**
     * The five stages split 0 to 1000 into contiguous bands, each 200 wide except ALTRUIST, which
     * is 201 (800 to 1000). An honor of 450 falls in NEUTRAL, the third band.
     */
    private enum Stage {
        TYRANT("Tyrant", 0, 199, 0xFF0000),
        VILLAIN("Villain", 200, 399, 0xFF5555),
        NEUTRAL("Neutral", 400, 599, 0xFFFFFF),
        GOOD("Good", 600, 799, 0x5555FF),
        ALTRUIST("Altruist", 800, 1000, 0x0000FF);

        final String displayName;
        final int minHonor;
        final int maxHonor;
        final int color;

        Stage(String name, int min, int max, int color) {
            this.displayName = name;
            this.minHonor = min;
            this.maxHonor = max;
            this.color = color;
        }
    }

    /**
     * Holds the stages in declaration order, so index 0 is TYRANT and index 4 is ALTRUIST.
     */
    private Stage[] stages = Stage.values();
    /**
     * Not reset in method_25426, so the chosen stage survives a re-init such as the one after a
     * preset load.
     */
    private int currentStageIndex = 0;

    // Rewards Tab
    private class_4185 btnPrevStage;
    private class_4185 btnNextStage;
    /**
     * Null until the first switch to Rewards after each init. setRewardsUIVisible and switchTab
     * test it for that reason.
     */
    private ScrollableRuleList ruleListWidget;

    private Tab currentTab = Tab.ACTIONS;

    // Tabs

    private class_4185 btnActions;
    private class_4185 btnRewards;
    private class_4185 btnEditor;
    private class_4185 btnPresets;

    // Content
    private class_342 searchBox;
    /**
     * While true, the render pass draws the enter-name prompt instead of the title and skips the
     * separators.
     */
    private boolean isCreatingPreset = false;
    private class_342 newPresetNameBox;
    private class_4185 btnConfirmCreate;

    /**
     * Shared by the Actions, Editor and Presets tabs. switchTab empties it before each tab adds
     * its own entries.
     */
    private ConfigEntryList entryList;

    // Layout constants
    private static final int MARGIN = 10;
    private static final int TAB_HEIGHT = 20;
    private static final int SEARCH_HEIGHT = 20;
    private static final int BOTTOM_HEIGHT = 30;

    public HonorConfigScreen(class_437 parent) {
        super(class_2561.method_43471("config.honormod.title"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        this.method_37067();
        this.config = HonorConfig.getInstance();
        // The old Rewards widget references are dropped here, so the next switch to Rewards calls
        // initRewardsUI again and adds fresh widgets placed for the current width and height.
        this.btnPrevStage = null;
        this.btnNextStage = null;
        this.ruleListWidget = null;

        // 1. Tabs (Top)
        int tabY = 30;
        int tabWidth = 60;
        int currentX = MARGIN;
        int gap = 2;

        // The four tab buttons sit 62 pixels apart (60 wide plus a 2-pixel gap), at x 10, 72, 134
        // and 196.
        btnActions = this.method_37063(class_4185.method_46430(class_2561.method_43471("config.honormod.category.actions"),
                button -> switchTab(Tab.ACTIONS))
                .method_46434(currentX, tabY, tabWidth, TAB_HEIGHT).method_46431());
        currentX += tabWidth + gap;

        btnRewards = this.method_37063(class_4185.method_46430(class_2561.method_43471("config.honormod.category.rewards"),
                button -> switchTab(Tab.REWARDS))
                .method_46434(currentX, tabY, tabWidth, TAB_HEIGHT).method_46431());
        currentX += tabWidth + gap;

        btnEditor = this.method_37063(class_4185.method_46430(class_2561.method_43471("config.honormod.category.editor"),
                button -> switchTab(Tab.EDITOR))
                .method_46434(currentX, tabY, tabWidth, TAB_HEIGHT).method_46431());
        currentX += tabWidth + gap;

        btnPresets = this.method_37063(class_4185.method_46430(class_2561.method_43471("config.honormod.category.presets"),
                button -> switchTab(Tab.PRESETS))
                .method_46434(currentX, tabY, tabWidth, TAB_HEIGHT).method_46431());

        // 2. Search Box
        int searchY = tabY + TAB_HEIGHT + 5;
        searchBox = new class_342(this.field_22793, MARGIN, searchY, this.field_22789 - MARGIN * 2, SEARCH_HEIGHT,
                class_2561.method_43470(""));
        searchBox.method_47404(class_2561.method_43471("config.honormod.search_hint"));
        // Each text change is passed to the entry list as its filter. The null check covers any
        // call made before entryList is created further down.
        searchBox.method_1863(newText -> {
            if (entryList != null) {
                entryList.setSearchFilter(newText);
            }
        });
        this.method_37063(searchBox);

        // 3. Entry List
        int listY = searchY + SEARCH_HEIGHT + 5;
        // tabY 30 puts the tabs at y 30 to 50, the search box at 55 and the list at 80. The
        // list therefore gets height - 115, leaving the bottom bar plus a 5-pixel gap.
        int listHeight = this.field_22790 - listY - BOTTOM_HEIGHT - 5;
        entryList = new ConfigEntryList(MARGIN, listY, this.field_22789 - MARGIN * 2, listHeight);
        this.method_37063(entryList);

        // 4. Bottom Buttons
        int bottomY = this.field_22790 - BOTTOM_HEIGHT + 5;
        int btnWidth = 150;
        int bGap = 10;
        int totalBWidth = btnWidth * 2 + bGap;
        int startX = (this.field_22789 - totalBWidth) / 2;

        // Cancel closes without calling saveConfig.
        this.method_37063(
                class_4185.method_46430(class_2561.method_43471("gui.cancel"), button -> this.method_25419())
                        .method_46434(startX, bottomY, btnWidth, TAB_HEIGHT).method_46431());

        this.method_37063(
                class_4185.method_46430(class_2561.method_43471("config.honormod.save_and_close"), button -> {
                    saveConfig();
                    this.method_25419();
                }).method_46434(startX + btnWidth + bGap, bottomY, btnWidth, TAB_HEIGHT).method_46431());

        // Runs before the preset widgets below are created, so switchTab must tolerate
        // newPresetNameBox being null on a first init.
        switchTab(currentTab);

        // Preset creation widgets (initially hidden)
        int centerX = this.field_22789 / 2;
        int centerY = this.field_22790 / 2;
        newPresetNameBox = new class_342(this.field_22793, centerX - 100, centerY - 10, 200, 20,
                class_2561.method_43471("config.honormod.label.preset_name"));
        newPresetNameBox.field_22764 = false;
        this.method_37063(newPresetNameBox);

        // Placed at centerX - 105, so the 100-wide button ends 5 pixels left of centre. When
        // createPreset returns false the prompt stays open with the typed name.
        btnConfirmCreate = class_4185
                .method_46430(class_2561.method_43471("config.honormod.btn.create"),
                        btn -> {
                            String name = newPresetNameBox.method_1882();
                            if (PresetManager.createPreset(name)) {
                                isCreatingPreset = false;
                                updatePresetCreationVisibility();
                                switchTab(Tab.PRESETS);
                            }
                        })
                .method_46434(centerX - 105, centerY + 20, 100, 20).method_46431();
        btnConfirmCreate.field_22764 = false;
        this.method_37063(btnConfirmCreate);
    }

    /**
     * Showing the prompt hides the list, the search box and any Rewards widgets. Hiding it goes
     * through switchTab, which also clears and rebuilds the current tab's entries.
     */
    private void updatePresetCreationVisibility() {
        boolean visible = isCreatingPreset;
        newPresetNameBox.field_22764 = visible;
        btnConfirmCreate.field_22764 = visible;
        if (visible) {
            entryList.field_22764 = false;
            searchBox.field_22764 = false;
            if (currentTab == Tab.REWARDS) {
                setRewardsUIVisible(false);
            }
        } else {
            // Re-apply tab visibility
            switchTab(currentTab);
        }
    }

    /**
     * Left empty because method_25394 draws its own panorama and dark overlay before the children.
     */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {

    }

    @Override
    public void method_25419() {
        this.field_22787.method_1507(parent);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // The panorama is drawn only when field_22787 is non-null and its field_1687 is null. The
        // 0xA0000000 fill is drawn in every case, dimming whatever lies behind.
        if (this.field_22787 != null && this.field_22787.field_1687 == null) {
            this.panorama.method_3317(context, this.field_22789, this.field_22790, 1.0f, delta);
        }
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xA0000000);

        // Title / Stage Header
        if (isCreatingPreset) {
            context.method_27534(this.field_22793, class_2561.method_43471("config.honormod.msg.enter_name"),
                    this.field_22789 / 2, this.field_22790 / 2 - 30, 0xFFFFFF);
        } else if (currentTab == Tab.REWARDS) {
            renderRewardsTab(context, mouseX, mouseY, delta);
        } else {
            context.method_27534(this.field_22793, this.field_22785, this.field_22789 / 2, 8, 0xFFFFFF);
        }

        super.method_25394(context, mouseX, mouseY, delta);

        // Separators (Drawn AFTER children to be on top)
        if (!isCreatingPreset) {
            context.method_25292(0, this.field_22789 - 1, 25, 0xFFFFFFFF);
            // Rewards has its own bordered card, so only the top separator at y 25 is drawn there.
            if (currentTab != Tab.REWARDS) {
                int bottomLineY = this.field_22790 - BOTTOM_HEIGHT - 2;
                context.method_25292(0, this.field_22789 - 1, bottomLineY, 0xFFFFFFFF);
            }
        }
    }

    /**
     * Draws only the card and stage header; the arrows and rule list are separate widgets. The
     * card geometry here must match initRewardsUI. Width is max(320, 70% of screen width): 400
     * wide gives 320, and 600 wide gives 420. The frame runs from y 55 to height - 30.
     */
    private void renderRewardsTab(class_332 context, int mouseX, int mouseY, float delta) {
        // Center the card horizontally, start after tabs and extend to near bottom
        // edge
        int centerX = this.field_22789 / 2;
        int cardTop = 55;
        int cardBottom = this.field_22790 - 40; // Keep some margin from bottom window
        int cardWidth = Math.max(320, (int) (this.field_22789 * 0.7)); // At least 320 wide, or 70% if bigger screen

        int cardX = centerX - cardWidth / 2;
        // Card Background
        context.method_25294(cardX, cardTop, cardX + cardWidth, cardBottom + 10, 0xAA000000); // Semi-transparent black
        context.method_25292(cardX, cardX + cardWidth, cardTop, 0xFFFFFFFF); // Top border
        context.method_25292(cardX, cardX + cardWidth, cardBottom + 10, 0xFFFFFFFF);
        context.method_25301(cardX, cardTop, cardBottom + 10, 0xFFFFFFFF);
        context.method_25301(cardX + cardWidth, cardTop, cardBottom + 10, 0xFFFFFFFF);

        // Header (Stage Title)
        Stage stage = stages[currentStageIndex];
        context.method_25300(this.field_22793, stage.displayName, centerX, cardTop + 10, stage.color);
        context.method_25300(this.field_22793, (stage.minHonor + " - " + stage.maxHonor), centerX,
                cardTop + 22, 0xAAAAAA);
    }

    // -----------------------------------------------------------------
    // Rewards UI
    // -----------------------------------------------------------------

    private void initRewardsUI() {
        int centerY = this.field_22790 / 2;
        int centerX = this.field_22789 / 2; // Center of the card
        int cardWidth = Math.max(320, (int) (this.field_22789 * 0.7));
        int cardTop = 55;
        int cardBottom = this.field_22790 - 40;
        int navBtnSize = 20;

        // Nav Buttons inside top corners of the card
        btnPrevStage = this.method_37063(class_4185.method_46430(class_2561.method_43470("<"), btn -> {
            // The arrows clamp at both ends of the stage array. updateStage then refreshes the
            // rules and the enabled state of both arrows.
            if (currentStageIndex > 0) {
                currentStageIndex--;
                updateStage();
            }
        }).method_46434(centerX - cardWidth / 2 + 10, cardTop + 10, navBtnSize, navBtnSize).method_46431());

        btnNextStage = this.method_37063(class_4185.method_46430(class_2561.method_43470(">"), btn -> {
            if (currentStageIndex < stages.length - 1) {
                currentStageIndex++;
                updateStage();
            }
        }).method_46434(centerX + cardWidth / 2 - 10 - navBtnSize, cardTop + 10, navBtnSize, navBtnSize).method_46431());

        // Scrollable List inside card
        int listTop = cardTop + 45; // Below the stage header
        ruleListWidget = new ScrollableRuleList(centerX - cardWidth / 2 + 20, listTop, cardWidth - 40,
                cardBottom - listTop - 10);
        this.method_37063(ruleListWidget);

        // Hide by default
        setRewardsUIVisible(false);
    }

    /**
     * Safe to call before initRewardsUI has run: missing widgets are skipped.
     */
    private void setRewardsUIVisible(boolean visible) {
        if (btnPrevStage != null)
            btnPrevStage.field_22764 = visible;
        if (btnNextStage != null)
            btnNextStage.field_22764 = visible;
        if (ruleListWidget != null)
            ruleListWidget.field_22764 = visible;
    }

    private void switchTab(Tab tab) {
        this.currentTab = tab;
        // Any tab shown closes the create-preset prompt. Its widgets do not exist yet during the
        // first switchTab of an init, and start hidden there.
        isCreatingPreset = false;
        // A chained assignment that clears field_22764 on both the name box and the confirm button
        // at once.
        if (newPresetNameBox != null) newPresetNameBox.field_22764 = btnConfirmCreate.field_22764 = false;
        entryList.clearEntries();
        // Clearing the search also clears the filter carried over from the previous tab, so new
        // entries are not hidden by old text.
        searchBox.method_1852("");

        // Manage Rewards UI visibility immediately
        boolean isRewards = (tab == Tab.REWARDS);

        // Show/Hide Rewards specific widgets
        setRewardsUIVisible(isRewards);

        // The generic entry list and search box are hidden while Rewards is active
        entryList.field_22764 = !isRewards;
        searchBox.field_22764 = !isRewards;

        updateTabButtonStates();

        switch (tab) {
            case ACTIONS:
                buildActionsTab();
                break;
            case REWARDS:
                // The Rewards widgets are created lazily, on the first switch to this tab after an
                // init.
                if (btnPrevStage == null) {
                    initRewardsUI();
                }
                updateStage(); // Populates the list
                break;
            case EDITOR:
                buildEditorTab();
                break;
            case PRESETS:
                buildPresetsTab();
                break;
        }
    }

    /**
     * Clamps the stage index, sets the arrows' field_22763 so the arrow at either end is inactive,
     * then lists the rules for that stage. Only buff/debuff and attribute rules are considered.
     * Buff/debuff rules come first, each kind in RulesConfig order.
     */
    private void updateStage() {
        if (currentStageIndex < 0)
            currentStageIndex = 0;
        if (currentStageIndex >= stages.length)
            currentStageIndex = stages.length - 1;

        Stage stage = stages[currentStageIndex];
        btnPrevStage.field_22763 = currentStageIndex > 0;
        btnNextStage.field_22763 = currentStageIndex < stages.length - 1;

        // Forces the widgets visible even if they were just hidden by initRewardsUI.
        setRewardsUIVisible(true);

        // Filter Logic
        List<HonorRule> allStageRules = new ArrayList<>();

        // Buff Debuffs
        for (BuffDebuffRule r : RulesConfig.getInstance().getBuffDebuffRules()) {
            // A rule is listed for every stage its honor range overlaps, including a range that
            // lies strictly inside the stage. For example, 650-700 is listed for GOOD (600-799).
            if (r.isEnabled() && r.getHonorRange().getMin() <= stage.maxHonor && r.getHonorRange().getMax() >= stage.minHonor) {
                allStageRules.add(r);
            }
        }
        // Attributes
        for (AttributeRule r : RulesConfig.getInstance().getAttributeRules()) {
            // The same overlap test as above. A range of 150-450 is listed under TYRANT, VILLAIN
            // and NEUTRAL, but not GOOD, because 450 < 600.
            if (r.isEnabled() && r.getHonorRange().getMin() <= stage.maxHonor && r.getHonorRange().getMax() >= stage.minHonor) {
                allStageRules.add(r);
            }
        }

        // setRules copies the list and resets scrolling to the top.
        ruleListWidget.setRules(allStageRules);
    }

    /**
     * Exactly one tab button, the one for currentTab, has field_22763 set to false.
     */
    private void updateTabButtonStates() {
        // Disable button for current tab (visual cue)
        btnActions.field_22763 = currentTab != Tab.ACTIONS;
        btnRewards.field_22763 = currentTab != Tab.REWARDS;
        btnEditor.field_22763 = currentTab != Tab.EDITOR;
        btnPresets.field_22763 = currentTab != Tab.PRESETS;
    }

    // ========== Tab Content Builders ==========

    private void buildActionsTab() {
        SubCategoryEntry mobs = new SubCategoryEntry(class_2561.method_43471("config.honormod.category.mobs"), 0xFF5555);
        SubCategoryEntry mining = new SubCategoryEntry(class_2561.method_43471("config.honormod.category.mining"), 0x55FF55);
        SubCategoryEntry items = new SubCategoryEntry(class_2561.method_43471("config.honormod.category.items"), 0x55FFFF);
        SubCategoryEntry economy = new SubCategoryEntry(class_2561.method_43471("config.honormod.category.economy"), 0xFFAA00);
        SubCategoryEntry custom = new SubCategoryEntry(class_2561.method_43471("config.honormod.category.custom"), 0xAAAAAA);

        for (ActionRewardRule rule : RulesConfig.getInstance().getActionRewardRules()) {
            ActionType type = rule.getActionType();
            SubCategoryEntry target = custom;

            switch (type) {
                case KILL_ENTITY:
                case BREED_ANIMAL:
                case TAME_ANIMAL:
                case RAID_WIN:
                case RAID_LOSS:
                case CREATE_GOLEM:
                case PLAYER_DEATH:
                    target = mobs;
                    break;
                case BREAK_BLOCK:
                case PLACE_BLOCK:
                case HARVEST_CROP:
                case FISH:
                    target = mining;
                    break;
                case CRAFT_ITEM:
                case SMELT_ITEM:
                case ENCHANT_ITEM:
                case USE_ITEM:
                case PICKUP_ITEM:
                case DROP_ITEM:
                    target = items;
                    break;
                case TRADE:
                case OPEN_CHEST:
                    target = economy;
                    break;
                default:
                    target = custom;
                    break;
            }

            class_2561 name = class_2561.method_43470(rule.getName());
            target.addEntry(
                    new EditableRuleEntry(name, rule.getHonorChange(), 0, val -> rule.setHonorChange(val), () -> {
                        if (this.field_22787 != null) {
                            this.field_22787.method_1507(new ActionRewardEditorScreen(this, rule, false, () -> switchTab(Tab.ACTIONS)));
                        }
                    }));
        }

        entryList.addEntry(mobs);
        entryList.addEntry(mining);
        entryList.addEntry(items);
        entryList.addEntry(economy);
        entryList.addEntry(custom);
    }

    /**
     * Each button opens an editor with a null rule and true, which is the form used here for
     * adding a rule. Both editors return to the Actions tab.
     */
    private void buildEditorTab() {
        SubCategoryEntry buffCat = new SubCategoryEntry(class_2561.method_43471("config.honormod.editor.buff_debuff.title"), 0x55FFFF);
        buffCat.addEntry(new ButtonEntry(class_2561.method_43471("config.honormod.add_rule"), btn -> {
            if (this.field_22787 != null) {
                this.field_22787.method_1507(new BuffDebuffEditorScreen(this, null, true, () -> switchTab(Tab.ACTIONS)));
            }
        }));
        entryList.addEntry(buffCat);

        SubCategoryEntry actionCat = new SubCategoryEntry(class_2561.method_43471("config.honormod.editor.action_reward.title"), 0xFFAA00);
        actionCat.addEntry(new ButtonEntry(class_2561.method_43471("config.honormod.add_rule"), btn -> {
            if (this.field_22787 != null) {
                this.field_22787.method_1507(new ActionRewardEditorScreen(this, null, true, () -> switchTab(Tab.ACTIONS)));
            }
        }));
        entryList.addEntry(actionCat);
    }

    private void buildPresetsTab() {
        // The preset names are read once, before any entry is added, and drive the load buttons at
        // the end of the list.
        List<String> presets = PresetManager.listPresets();

        entryList.addEntry(new TextDescriptionEntry(
                class_2561.method_43469("config.honormod.current_preset", PresetManager.getCurrentPreset()), 0x55FF55));

        entryList.addEntry(new TextDescriptionEntry(
                class_2561.method_43471("config.honormod.controls"), 0xFFFFFF));

        // Opens the name prompt with an empty box. The prompt then hides the list until the tab is
        // switched or a preset is created.
        entryList.addEntry(new ButtonEntry(class_2561.method_43471("config.honormod.btn.create_new"), btn -> {
            isCreatingPreset = true;
            newPresetNameBox.method_1852("");
            updatePresetCreationVisibility();
        }));

        entryList.addEntry(new ButtonEntry(class_2561.method_43471("config.honormod.btn.save_current"), btn -> {
            // The tab is rebuilt only when saving succeeds, so the current-preset line stays as it
            // was after a failure.
            if (PresetManager.saveCurrentPreset()) {
                switchTab(Tab.PRESETS);
            }
        }));

        entryList.addEntry(new ButtonEntry(class_2561.method_43471("config.honormod.btn.refresh"), btn -> {
            switchTab(Tab.PRESETS);
        }));

        entryList.addEntry(new ButtonEntry(class_2561.method_43471("config.honormod.btn.open_folder"), btn -> {
            // Hands the URI of the config directory's honor/presets folder to
            // class_156.method_668().method_673.
            class_156.method_668()
                    .method_673(FabricLoader.getInstance().getConfigDir().resolve("honor/presets")
                            .toUri());
        }));

        // Dynamic List
        entryList.addEntry(new TextDescriptionEntry(class_2561.method_43471("config.honormod.available_presets"), 0xAAAAAA));

        for (String p : presets) {
            entryList.addEntry(new ButtonEntry(class_2561.method_43470(p), btn -> {
                // After a successful load, the whole screen is re-initialised so it re-reads
                // HonorConfig.getInstance() and rebuilds the widgets. currentTab is kept, so the
                // view returns to Presets.
                if (PresetManager.loadPreset(p)) {
                    this.method_25426(); // Reload
                }
            }));
        }
    }

    /**
     * saveAll runs first so values held in the entries reach the configs before HonorConfig.save
     * and RulesConfig.save run.
     */
    private void saveConfig() {
        entryList.saveAll();
        HonorConfig.save();
        RulesConfig.save();
    }

    // ========== Custom Scrollable Rule List ==========
    private class ScrollableRuleList extends class_339 {
        private final List<HonorRule> rules = new ArrayList<>();

        private double scrollAmount = 0;

        public ScrollableRuleList(int x, int y, int width, int height) {
            super(x, y, width, height, class_2561.method_43473());
        }

        public void setRules(List<HonorRule> newRules) {
            rules.clear();
            rules.addAll(newRules);
            scrollAmount = 0;
        }

        @Override
        protected void method_48579(class_332 context, int mouseX, int mouseY, float delta) {
            // Background
            context.method_25294(method_46426(), method_46427(), method_46426() + field_22758,
                    method_46427() + field_22759, 0x40000000);

            // Scissor
            double scale = HonorConfigScreen.this.field_22787.method_22683().method_4495();
            int scissorX = (int) (method_46426() * scale);
            int scissorY = (int) (HonorConfigScreen.this.field_22787.method_22683().method_4506()
                    - (method_46427() + field_22759) * scale);
            int scissorW = (int) (field_22758 * scale);
            int scissorH = (int) (field_22759 * scale);

            RenderSystem.enableScissor(scissorX, scissorY, scissorW, scissorH);

            int itemHeight = 24;
            int startY = method_46427() - (int) scrollAmount;

            for (int i = 0; i < rules.size(); i++) {
                HonorRule rule = rules.get(i);
                int y = startY + i * itemHeight;

                // Optimization: only render visible
                if (y + itemHeight > method_46427() && y < method_46427() + field_22759) {
                    renderEntry(context, rule, method_46426(), y, field_22758, itemHeight, mouseX, mouseY);
                }
            }

            RenderSystem.disableScissor();

            // Scrollbar
            int contentHeight = rules.size() * itemHeight;
            if (contentHeight > field_22759) {
                // The thumb size and position are proportional. With height 100 and 10 rules,
                // content is 240, so the bar is 41 pixels tall. At the maximum scroll of 140 it
                // starts 58 pixels down and ends at 99.
                int barHeight = (int) ((float) field_22759 / contentHeight * field_22759);
                int barY = method_46427() + (int) (scrollAmount / contentHeight * field_22759);
                context.method_25294(method_46426() + field_22758 - 6, method_46427(),
                        method_46426() + field_22758 - 2, method_46427() + field_22759, 0x80000000);
                context.method_25294(method_46426() + field_22758 - 6, barY, method_46426() + field_22758 - 2,
                        barY + barHeight, 0xFFFFFFFF);
            }
        }

        /**
         * Text color marks the rule kind: red for debuffs, green for buffs, orange for attributes.
         * The glyph x positions must stay in step with the hit boxes in method_25402.
         */
        private void renderEntry(class_332 context, HonorRule rule, int x, int y, int w, int h, int mouseX,
                int mouseY) {
            boolean hovered = mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h;
            if (hovered) {
                context.method_25294(x, y, x + w, y + h, 0x20FFFFFF);
            }

            // Text
            int color = 0xFFFFFF;
            if (rule instanceof BuffDebuffRule bdr)
                color = bdr.isDebuff() ? 0xFF5555 : 0x55FF55;
            else if (rule instanceof AttributeRule)
                color = 0xFFAA00;

            context.method_51439(HonorConfigScreen.this.field_22793, rule.getDescription(), x + 10, y + 8, color, false);

            // Delete Button (text icon on the right)
            int delX = x + w - 25;
            context.method_51433(HonorConfigScreen.this.field_22793, "✖", delX, y + 8, 0xFF5555, false);

            // Edit Button
            int editX = delX - 20;
            context.method_51433(HonorConfigScreen.this.field_22793, "✎", editX, y + 8, 0xFFFFFF, false);
        }

        /**
         * Ignores the click when field_22764 is false or method_25351 rejects the button. A click
         * inside the bounds is always consumed, even on empty space below the last row.
         */
        @Override
        public boolean method_25402(double mouseX, double mouseY, int button) {
            if (!this.field_22764 || !method_25351(button))
                return false;

            // Hit check against the list bounds
            if (mouseX >= method_46426() && mouseX < method_46426() + field_22758 && mouseY >= method_46427()
                    && mouseY < method_46427() + field_22759) {
                int itemHeight = 24;
                int realY = (int) (mouseY - method_46427() + scrollAmount); // Adjust for scroll
                // The row comes from the scrolled y. A click 30 pixels below the top with
                // scrollAmount 40 gives realY 70, which is row 2.
                int idx = realY / itemHeight;

                if (idx >= 0 && idx < rules.size()) {
                    HonorRule rule = rules.get(idx);
                    // Check hit for delete
                    int delX = method_46426() + field_22758 - 25;
                    // Each glyph's hit box is 15 pixels wide, starting at the glyph's x. Delete is
                    // checked first.
                    if (mouseX >= delX && mouseX < delX + 15) {
                        deleteRule(rule);
                        return true;
                    }
                    int editX = delX - 20;
                    if (mouseX >= editX && mouseX < editX + 15) {
                        editRule(rule);
                        return true;
                    }
                }
                return true; // Consumed click anyway
            }
            return false;
        }

        /**
         * One wheel step moves 24 pixels, one row. A positive vAmount lowers scrollAmount, moving
         * toward the top. Outside the bounds, or when all rows fit, it returns false and the event
         * is not consumed here.
         */
        @Override
        public boolean method_25401(double mouseX, double mouseY, double amount, double vAmount) {
            if (mouseX >= method_46426() && mouseX < method_46426() + field_22758 && mouseY >= method_46427()
                    && mouseY < method_46427() + field_22759) {
                int itemHeight = 24;
                int contentHeight = rules.size() * itemHeight;
                if (contentHeight > field_22759) {
                    scrollAmount = class_3532.method_15350(scrollAmount - (vAmount * itemHeight), 0,
                            contentHeight - field_22759);
                    return true;
                }
            }
            return false;
        }

        @Override
        protected void method_47399(class_6382 builder) {
        }
    }

    /**
     * Opens the editor that matches the rule's class. Its callback reopens Rewards, so the list
     * reflects any change. Rules of other classes are ignored.
     */
    private void editRule(HonorRule rule) {
        if (this.field_22787 != null) {
            if (rule instanceof BuffDebuffRule bdr) {
                this.field_22787.method_1507(new BuffDebuffEditorScreen(this, bdr, false, () -> switchTab(Tab.REWARDS)));
            } else if (rule instanceof AttributeRule ar) {
                this.field_22787.method_1507(new AttributeEditorScreen(this, ar, false, () -> switchTab(Tab.REWARDS)));
            }
        }
    }

    /**
     * Unlike other edits, a deletion is saved to RulesConfig at once, so Cancel does not bring it
     * back. switchTab then rebuilds Rewards, and updateStage refills the list for the same stage.
     */
    private void deleteRule(HonorRule rule) {
        if (rule instanceof BuffDebuffRule) {
            RulesConfig.getInstance().removeBuffDebuffRule(rule.getId());
        } else if (rule instanceof AttributeRule) {
            RulesConfig.getInstance().removeAttributeRule(rule.getId());
        }
        RulesConfig.save();
        switchTab(Tab.REWARDS);
    }
}
