/*
 * Keeps the honor rules in three lists (timed effects and behaviours, honor rewards for actions,
 * and numeric attribute modifiers) plus a preset name, and stores them as JSON in the Fabric
 * config directory. A single shared instance is built on first use by load, either from the file
 * or from the built-in defaults. Callers query it through the helpers, which keep only enabled
 * rules and match them by honor value, action type or target. Edits through the add, remove and
 * setFrom methods change memory only; save must be called to write them to disk.
 */
package msu.msuteam.config.rules;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import msu.msuteam.honor.HonorSystem;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1657;

public class RulesConfig {
    /**
     * Pretty printing writes indented JSON with one field per line, so the saved file can be
     * edited by hand.
     */
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * The path is resolved once, when the class loads, so the file name cannot change while the
     * game runs.
     */
    private static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("honormod_rules.json");

    // Singleton
    private static RulesConfig instance;

    /**
     * Gson maps these field names directly to JSON keys, so renaming a field stops existing files
     * from filling it.
     */
    private List<BuffDebuffRule> buffDebuffRules;
    private List<ActionRewardRule> actionRewardRules;
    private List<AttributeRule> attributeRules;
    private String activePreset;

    /**
     * Gson calls this no-arg constructor before it sets fields, so a key missing from the file
     * keeps its empty list or the "default" preset.
     */
    public RulesConfig() {
        this.buffDebuffRules = new ArrayList<>();
        this.actionRewardRules = new ArrayList<>();
        this.attributeRules = new ArrayList<>();
        this.activePreset = "default";
    }

    /**
     * Only the first call loads; later calls return the same object until load is called again,
     * which swaps in a new instance while older references still point at the old one.
     */
    public static RulesConfig getInstance() {
        if (instance == null) {
            load();
        }
        return instance;
    }

    /**
     * An empty file makes Gson return null, which leaves empty rule lists rather than the
     * defaults. Defaults are written to disk only when the file is absent; after a read or parse
     * error they stay in memory and the file is left as it was.
     */
    public static void load() {
        if (Files.exists(CONFIG_FILE)) {
            try {
                String json = Files.readString(CONFIG_FILE);
                // Keys present in the JSON overwrite the constructor values; an explicit null in
                // the file sets a list to null, which validateRules then repairs.
                instance = GSON.fromJson(json, RulesConfig.class);
                if (instance == null) {
                    instance = new RulesConfig();
                }
                // Only rules read from the file are checked here; the built-in defaults below are
                // never passed through validateRules.
                instance.validateRules(); // Убираем битые
            } catch (IOException | JsonParseException e) {
                instance = new RulesConfig();
                instance.initializeDefaults();
            }
        } else {
            instance = new RulesConfig();
            instance.initializeDefaults();
            // Runs after instance is assigned, so save writes the defaults rather than an empty
            // config.
            save(); // Сохраняем дефолты
        }
    }

    /**
     * Write errors are printed and swallowed, so a caller cannot tell whether the file was
     * written.
     */
    public static void save() {
        // With no loaded instance this saves empty lists, not the defaults.
        if (instance == null) instance = new RulesConfig();
        try {
            String json = GSON.toJson(instance);
            Files.writeString(CONFIG_FILE, json);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Инициализация дефолтных правил
    public void initializeDefaults() {
        // --- BUFFS / DEBUFFS ---

        // Altruist: Strength for Altruist players
        BuffDebuffRule altruistBuff = new BuffDebuffRule(
                "ALTRUIST_STRENGTH",
                "Strength for Altruists",
                new HonorRange(800, 1000),
                "minecraft:strength",
                0,
                -1, // INFINITE
                EffectTarget.SELF,
                0,
                false
        );
        // Rules are appended and the lists are not cleared first, so calling initializeDefaults on
        // a filled config duplicates every default rule.
        buffDebuffRules.add(altruistBuff);

        // Tyrant: Strength for nearby mobs
        BuffDebuffRule tyrantDebuff = new BuffDebuffRule(
                "TYRANT_MOB_STRENGTH",
                "Mob Strength for Tyrants",
                new HonorRange(0, 199),
                "minecraft:strength",
                0,
                200,
                EffectTarget.NEARBY_MOBS,
                16,
                true
        );
        buffDebuffRules.add(tyrantDebuff);

        // --- BEHAVIOR RULES ---

        // Altruist: Golems ignore
        buffDebuffRules.add(new BuffDebuffRule(
                "ALTRUIST_GOLEM_IGNORE",
                "Golems Ignore Altruist",
                new HonorRange(800, 1000),
                BehaviorType.GOLEMS_IGNORE_PLAYER
        ));

        // Altruist: Rotten Flesh
        buffDebuffRules.add(new BuffDebuffRule(
                "ALTRUIST_ROTTEN_FLESH",
                "Altruist Metabolism",
                new HonorRange(800, 1000),
                BehaviorType.NO_HUNGER_FROM_ROTTEN_FLESH
        ));

        // Villain: Golems aggro
        buffDebuffRules.add(new BuffDebuffRule(
                "VILLAIN_GOLEM_AGGRO",
                "Golems Attack Villains",
                new HonorRange(0, 399),
                BehaviorType.GOLEMS_TARGET_PLAYER
        ));

        // Villain: Neutral aggro
        buffDebuffRules.add(new BuffDebuffRule(
                "VILLAIN_NEUTRAL_AGGRO",
                "Neutral Mobs Attack Villain",
                new HonorRange(200, 399),
                BehaviorType.NEUTRAL_MOBS_AGGRO
        ));

        // Tyrant: Passive aggro
        buffDebuffRules.add(new BuffDebuffRule(
                "TYRANT_PASSIVE_AGGRO",
                "Passive Mobs Attack Tyrant",
                new HonorRange(0, 199),
                BehaviorType.PASSIVE_MOBS_AGGRO
        ));

        // --- ATTRIBUTES ---
        attributeRules.add(new AttributeRule("TYRANT_PRICE", "Tyrant Markov", AttributeRule.AttributeType.PRICE_ADJUSTMENT, 64.0, new HonorRange(0, 199)));
        // The default tiers are 0-199, 200-399, 600-799 and 800-1000; no attribute rule covers
        // 400-599, so price adjustment and uses bonus sum to 0 there and saturation falls back to
        // 1.0.
        attributeRules.add(new AttributeRule("VILLAIN_PRICE", "Villain Markov", AttributeRule.AttributeType.PRICE_ADJUSTMENT, 20.0, new HonorRange(200, 399)));
        attributeRules.add(new AttributeRule("GOOD_PRICE", "Good Discount", AttributeRule.AttributeType.PRICE_ADJUSTMENT, -10.0, new HonorRange(600, 799)));
        attributeRules.add(new AttributeRule("ALTRUIST_PRICE", "Altruist Discount", AttributeRule.AttributeType.PRICE_ADJUSTMENT, -40.0, new HonorRange(800, 1000)));
        attributeRules.add(new AttributeRule("GOOD_USES", "Good Capacity", AttributeRule.AttributeType.MAX_USES_BONUS, 16.0, new HonorRange(600, 799)));
        attributeRules.add(new AttributeRule("ALTRUIST_USES", "Altruist Capacity", AttributeRule.AttributeType.MAX_USES_BONUS, 24.0, new HonorRange(800, 1000)));
        // This is the only saturation rule, so honor 900 gives 1.2 and any honor below 800 gives
        // the neutral 1.0.
        attributeRules.add(new AttributeRule("ALTRUIST_SATURATION", "Altruist Metabolism", AttributeRule.AttributeType.SATURATION_MULTIPLIER, 1.2, new HonorRange(800, 1000)));

        // --- ACTION REWARDS ---
        addActionRewardRule(new ActionRewardRule("KILL_ZOMBIE", "Kill Zombie", ActionType.KILL_ENTITY, "minecraft:zombie", 5));
        addActionRewardRule(new ActionRewardRule("KILL_SKELETON", "Kill Skeleton", ActionType.KILL_ENTITY, "minecraft:skeleton", 5));
        addActionRewardRule(new ActionRewardRule("KILL_SPIDER", "Kill Spider", ActionType.KILL_ENTITY, "minecraft:spider", 5));
        addActionRewardRule(new ActionRewardRule("KILL_CREEPER", "Kill Creeper", ActionType.KILL_ENTITY, "minecraft:creeper", 10));
        addActionRewardRule(new ActionRewardRule("KILL_ENDERMAN", "Kill Enderman", ActionType.KILL_ENTITY, "minecraft:enderman", 15));
        addActionRewardRule(new ActionRewardRule("KILL_WITCH", "Kill Witch", ActionType.KILL_ENTITY, "minecraft:witch", 15));
        addActionRewardRule(new ActionRewardRule("KILL_BLAZE", "Kill Blaze", ActionType.KILL_ENTITY, "minecraft:blaze", 10));
        addActionRewardRule(new ActionRewardRule("KILL_GHAST", "Kill Ghast", ActionType.KILL_ENTITY, "minecraft:ghast", 20));
        // A negative amount is allowed and is stored as is, so the same rule type can both raise
        // and lower honor.
        addActionRewardRule(new ActionRewardRule("KILL_ZOMBIFIED_PIGLIN", "Kill Zombified Piglin", ActionType.KILL_ENTITY, "minecraft:zombified_piglin", -5));
        addActionRewardRule(new ActionRewardRule("KILL_PIGLIN_BRUTE", "Kill Piglin Brute", ActionType.KILL_ENTITY, "minecraft:piglin_brute", 30));

        addActionRewardRule(new ActionRewardRule("KILL_COW", "Kill Cow", ActionType.KILL_ENTITY, "minecraft:cow", -5));
        addActionRewardRule(new ActionRewardRule("KILL_SHEEP", "Kill Sheep", ActionType.KILL_ENTITY, "minecraft:sheep", -5));
        addActionRewardRule(new ActionRewardRule("KILL_PIG", "Kill Pig", ActionType.KILL_ENTITY, "minecraft:pig", -5));
        addActionRewardRule(new ActionRewardRule("KILL_CHICKEN", "Kill Chicken", ActionType.KILL_ENTITY, "minecraft:chicken", -5));
        addActionRewardRule(new ActionRewardRule("KILL_HORSE", "Kill Horse", ActionType.KILL_ENTITY, "minecraft:horse", -20));
        addActionRewardRule(new ActionRewardRule("KILL_WOLF", "Kill Wolf", ActionType.KILL_ENTITY, "minecraft:wolf", -50));

        addActionRewardRule(new ActionRewardRule("KILL_VILLAGER", "Kill Villager", ActionType.KILL_ENTITY, "minecraft:villager", -10));
        addActionRewardRule(new ActionRewardRule("KILL_PLAYER", "Kill Player", ActionType.KILL_ENTITY, "minecraft:player", -10));
        // These rules have an empty target id, which isDuplicateActionRule never treats as a
        // clash.
        addActionRewardRule(new ActionRewardRule("TRADE", "Villager Trade", ActionType.TRADE, "", 1));
        addActionRewardRule(new ActionRewardRule("RAID_WIN", "Win Raid", ActionType.RAID_WIN, "", 50));
        addActionRewardRule(new ActionRewardRule("RAID_LOSS", "Lose Raid", ActionType.RAID_LOSS, "", -30));
        addActionRewardRule(new ActionRewardRule("CREATE_GOLEM", "Create Iron Golem", ActionType.CREATE_GOLEM, "minecraft:iron_golem", 10));
        addActionRewardRule(new ActionRewardRule("OPEN_BASTION", "Open Bastion Chest", ActionType.OPEN_CHEST, "minecraft:bastion_remnant", 5));
        addActionRewardRule(new ActionRewardRule("PLAYER_DEATH", "Player Death", ActionType.PLAYER_DEATH, "", -50));
    }

    /**
     * Null lists are replaced first so that removeIf and later callers never see null. A null
     * rule, as a trailing comma in a list gives, is dropped like an invalid one.
     */
    private void validateRules() {
        if (buffDebuffRules == null) buffDebuffRules = new ArrayList<>();
        if (actionRewardRules == null) actionRewardRules = new ArrayList<>();
        if (attributeRules == null) attributeRules = new ArrayList<>();

        // Filtering runs after the null-list repair, because removeIf on a null list would throw.
        buffDebuffRules.removeIf(rule -> rule == null || !rule.isValid());
        actionRewardRules.removeIf(rule -> rule == null || !rule.isValid());
        attributeRules.removeIf(rule -> rule == null || !rule.isValid());
    }

    // Getters
    public List<BuffDebuffRule> getBuffDebuffRules() { return buffDebuffRules; }
    /**
     * The getters return the live lists, so changes a caller makes to them change this config
     * directly.
     */
    public List<ActionRewardRule> getActionRewardRules() { return actionRewardRules; }
    public List<AttributeRule> getAttributeRules() { return attributeRules; }
    /**
     * After a load this can be null if the file stores null for the preset, because nothing resets
     * it.
     */
    public String getActivePreset() { return activePreset; }
    public void setActivePreset(String activePreset) { this.activePreset = activePreset; }

    // CRUD Operations
    public void addBuffDebuffRule(BuffDebuffRule rule) { buffDebuffRules.add(rule); }
    public void addActionRewardRule(ActionRewardRule rule) { actionRewardRules.add(rule); }
    public void addAttributeRule(AttributeRule rule) { attributeRules.add(rule); }

    /**
     * Removes every rule with the id, not only the first, so duplicates created by repeated
     * defaults all go at once.
     */
    public void removeBuffDebuffRule(String id) { buffDebuffRules.removeIf(r -> r.getId().equals(id)); }
    public void removeActionRewardRule(String id) { actionRewardRules.removeIf(r -> r.getId().equals(id)); }
    public void removeAttributeRule(String id) { attributeRules.removeIf(r -> r.getId().equals(id)); }

    /**
     * Returns the first rule with the id in list order, or null when none matches.
     */
    public BuffDebuffRule getBuffDebuffRule(String id) {
        return buffDebuffRules.stream().filter(r -> r.getId().equals(id)).findFirst().orElse(null);
    }
    public ActionRewardRule getActionRewardRule(String id) {
        return actionRewardRules.stream().filter(r -> r.getId().equals(id)).findFirst().orElse(null);
    }
    public AttributeRule getAttributeRule(String id) {
        return attributeRules.stream().filter(r -> r.getId().equals(id)).findFirst().orElse(null);
    }

    // Helpers
    public List<BuffDebuffRule> getActiveBuffDebuffRules(int honor) {
        // Builds a new list in config order, so a caller may change the result without touching
        // the config.
        List<BuffDebuffRule> active = new ArrayList<>();
        for (BuffDebuffRule rule : buffDebuffRules) {
            if (rule.isEnabled() && rule.matchesHonor(honor)) active.add(rule);
        }
        return active;
    }

    /**
     * Several enabled rules can match one action, for example two with the same type and target,
     * and all of them are returned for the caller to apply.
     */
    public List<ActionRewardRule> getMatchingActionRules(ActionType type, String targetId) {
        List<ActionRewardRule> matching = new ArrayList<>();
        for (ActionRewardRule rule : actionRewardRules) {
            if (!rule.isEnabled()) continue;
            if (rule.getActionType() == type && rule.matchesTarget(targetId)) matching.add(rule);
        }
        return matching;
    }

    /**
     * Additive types sum every enabled matching rule, so honor 100 gives 64.0 for price
     * adjustment, and two overlapping rules worth 64 and 20 would give 84. The saturation
     * multiplier is not multiplied; each match replaces the total, so the last matching rule in
     * list order wins.
     */
    public double getAttributeValue(AttributeRule.AttributeType type, int honor) {
        double total = 0;
        if (type == AttributeRule.AttributeType.SATURATION_MULTIPLIER) total = 1.0;

        boolean found = false;
        for (AttributeRule rule : attributeRules) {
            if (rule.isEnabled() && rule.getAttributeType() == type && rule.matchesHonor(honor)) {
                if (type == AttributeRule.AttributeType.SATURATION_MULTIPLIER) total = rule.getValue();
                else total += rule.getValue();
                found = true;
            }
        }
        // With no saturation rule matching, the neutral multiplier 1.0 is returned instead of a
        // sum of zero.
        if (type == AttributeRule.AttributeType.SATURATION_MULTIPLIER && !found) return 1.0;
        return total;
    }

    public boolean isDuplicateActionRule(ActionRewardRule newRule) {
        // A rule with an empty target is never reported as a duplicate, so any number of TRADE or
        // RAID_WIN rules can coexist.
        if (newRule.getTargetId().isEmpty()) return false;
        for (ActionRewardRule existing : actionRewardRules) {
            // The rule's own id is skipped, so checking an edited rule against the list does not
            // match its stored copy.
            if (existing.getId().equals(newRule.getId())) continue;
            if (existing.getActionType() == newRule.getActionType() && existing.getTargetId().equals(newRule.getTargetId())) return true;
        }
        return false;
    }

    public boolean isDuplicateBuffRule(BuffDebuffRule newRule) {
        for (BuffDebuffRule existing : buffDebuffRules) {
            if (existing.getId().equals(newRule.getId())) continue;
            // Ranges must match exactly; 0-199 and 0-200 overlap but are not duplicates.
            boolean sameRange = existing.getHonorRange().getMin() == newRule.getHonorRange().getMin() &&
                    existing.getHonorRange().getMax() == newRule.getHonorRange().getMax();

            if (sameRange) {
                // A behaviour rule clashes only with a rule of the same behaviour type, and an
                // effect rule only with an effect rule that has the same effect id, target and
                // debuff flag, so an effect rule and a behaviour rule never clash.
                if (newRule.getBehaviorType().isBehavior()) {
                    if (existing.getBehaviorType() == newRule.getBehaviorType()) return true;
                } else if (!existing.getBehaviorType().isBehavior()) {
                    if (existing.getEffectId().equals(newRule.getEffectId()) &&
                            existing.getTarget() == newRule.getTarget() &&
                            existing.isDebuff() == newRule.isDebuff()) return true;
                }
            }
        }
        return false;
    }

    public boolean hasBehavior(BehaviorType type, class_1657 player) {
        // Honor is read fresh from HonorSystem on each call, so the answer follows the player's
        // current honor.
        int honor = HonorSystem.getHonor(player);
        for (BuffDebuffRule rule : buffDebuffRules) {
            if (!rule.isEnabled()) continue;
            // Any one enabled rule with this behaviour and a range containing the honor is enough.
            if (rule.getBehaviorType() == type && rule.matchesHonor(honor)) return true;
        }
        return false;
    }

    /**
     * The contents are copied into the existing lists instead of replacing them, so lists already
     * returned by the getters stay valid and show the new rules. addAll copies references, so both
     * configs share the same rule objects afterwards.
     */
    public void setFrom(RulesConfig other) {
        this.buffDebuffRules.clear();
        // A null list in the other config leaves this list empty rather than null.
        if (other.buffDebuffRules != null) this.buffDebuffRules.addAll(other.buffDebuffRules);

        this.actionRewardRules.clear();
        if (other.actionRewardRules != null) this.actionRewardRules.addAll(other.actionRewardRules);

        this.attributeRules.clear();
        if (other.attributeRules != null) this.attributeRules.addAll(other.attributeRules);

        // The preset is copied as is, including null.
        this.activePreset = other.activePreset;
    }
}
