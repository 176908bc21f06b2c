/*
 * Kinds of player action an ActionRewardRule can reward or punish; each constant needs a label in
 * ActionRewardRule.getDescription.
 */
package msu.msuteam.config.rules;

public enum ActionType {
    BREAK_BLOCK,
    PLACE_BLOCK,
    KILL_ENTITY,
    USE_ITEM,
    CRAFT_ITEM,
    PICKUP_ITEM,
    DROP_ITEM,

    HARVEST_CROP,
    FISH,
    BREED_ANIMAL,
    TAME_ANIMAL,
    ENCHANT_ITEM,
    SMELT_ITEM,
    TRADE,
    RAID_WIN,
    RAID_LOSS,
    CREATE_GOLEM,
    OPEN_CHEST,
    PLAYER_DEATH
}
