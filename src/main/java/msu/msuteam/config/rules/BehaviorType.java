/*
 * Special behaviours a BuffDebuffRule can switch on instead of a status effect; NONE marks an
 * ordinary effect rule.
 */
package msu.msuteam.config.rules;

public enum BehaviorType {
    NONE,
    PASSIVE_MOBS_AGGRO,
    NEUTRAL_MOBS_AGGRO,
    GOLEMS_TARGET_PLAYER,
    GOLEMS_IGNORE_PLAYER,
    VILLAGERS_REFUSE_TRADE,
    NO_HUNGER_FROM_ROTTEN_FLESH;

    public boolean isBehavior() {
        return this != NONE;
    }
}
