/*
 * Ties one kind of player action, optionally narrowed to a single target id, to a fixed honor
 * change, and renders itself as one line of text. The no-argument constructor supplies defaults
 * that a JSON load can then overwrite.
 */
package msu.msuteam.config.rules;

import net.minecraft.class_2561;

public class ActionRewardRule extends HonorRule {
    private ActionType actionType;
    private String targetId;
    /**
     * Signed: positive values grant honor and negative values take it away, which is how the
     * presets tell gains from losses when scaling.
     */
    private int honorChange;

    public ActionRewardRule() {
        this.actionType = ActionType.BREAK_BLOCK;
        this.targetId = "";
        this.honorChange = 0;
    }

    public ActionRewardRule(String id, String name, ActionType actionType, String targetId, int honorChange) {
        super(id, name);
        this.actionType = actionType;
        this.targetId = targetId;
        this.honorChange = honorChange;
    }

    public ActionType getActionType() {
        return actionType;
    }

    public void setActionType(ActionType actionType) {
        this.actionType = actionType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getHonorChange() {
        return honorChange;
    }

    public void setHonorChange(int honorChange) {
        this.honorChange = honorChange;
    }

    /**
     * A null or empty target acts as a wildcard: "" matches any id, while "minecraft:stone"
     * matches only that exact string.
     */
    public boolean matchesTarget(String id) {
        if (targetId == null || targetId.isEmpty()) {
            return true;
        }
        return this.targetId.equals(id);
    }

    @Override
    public boolean isValid() {
        // targetId and honorChange are not checked, so a wildcard rule counts as valid.
        return this.id != null && !this.id.isEmpty()
                && this.name != null && !this.name.isEmpty()
                && this.actionType != null;
    }

    @Override
    public class_2561 getDescription() {
        // The switch has no default, so it has to name every ActionType constant.
        String actionStr = switch (actionType) {
            case BREAK_BLOCK -> "Break";
            case PLACE_BLOCK -> "Place";
            case KILL_ENTITY -> "Kill";
            case USE_ITEM -> "Use";
            case CRAFT_ITEM -> "Craft";
            case PICKUP_ITEM -> "Pick up";
            case DROP_ITEM -> "Drop";
            case HARVEST_CROP -> "Harvest";
            case FISH -> "Fish";
            case BREED_ANIMAL -> "Breed";
            case TAME_ANIMAL -> "Tame";
            case ENCHANT_ITEM -> "Enchant";
            case SMELT_ITEM -> "Smelt";
            case TRADE -> "Trade";
            case RAID_WIN -> "Win Raid";
            case RAID_LOSS -> "Lose Raid";
            case CREATE_GOLEM -> "Create Golem";
            case OPEN_CHEST -> "Open Chest";
            case PLAYER_DEATH -> "Die";
        };

        // For example "minecraft:oak_log" is shown as "oak_log" and an empty target as "any".
        String targetStr = targetId.isEmpty() ? "any" : targetId.replace("minecraft:", "");
        // Zero is shown as "+0"; BREAK_BLOCK on "minecraft:stone" with -5 reads "Break stone: -5
        // honor".
        String honorStr = (honorChange >= 0 ? "+" : "") + honorChange;

        return class_2561.method_43470(actionStr + " " + targetStr + ": " + honorStr + " honor");
    }
}
