/*
 * Who a BuffDebuffRule's effect is aimed at: the player alone, or nearby mobs, players or all
 * entities.
 */
package msu.msuteam.config.rules;

public enum EffectTarget {
    SELF,
    NEARBY_MOBS,
    NEARBY_PLAYERS,
    NEARBY_ALL_ENTITIES
}
