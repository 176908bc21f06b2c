/*
 * Applies status effects from buff and debuff rules each time a player is ticked. onPlayerTick
 * reads the player's honor and asks RulesConfig for the rules active at that value. applyRule
 * resolves each rule's effect id and gives the effect to the player or to living entities within
 * the rule's radius. applyEffect re-applies an effect only when it is missing or about to run out,
 * so calling this every tick keeps effects running without constantly resetting them.
 */
package msu.msuteam.event;

import java.util.List;
import java.util.Optional;

import msu.msuteam.config.rules.BuffDebuffRule;
import msu.msuteam.config.rules.RulesConfig;
import msu.msuteam.honor.HonorSystem;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_6880;
import net.minecraft.class_7923;

public class CustomRuleHandler {

    public static void onPlayerTick(class_3222 player) {
        if (player == null || player.method_31481()) return;
        
        int honor = HonorSystem.getHonor(player);
        List<BuffDebuffRule> activeRules = RulesConfig.getInstance().getActiveBuffDebuffRules(honor);
        
        for (BuffDebuffRule rule : activeRules) {
            applyRule(player, rule);
        }
    }

    private static void applyRule(class_3222 player, BuffDebuffRule rule) {
        Optional<class_6880.class_6883<class_1291>> effectHolder = getEffect(rule.getEffectId());
        // An unknown or malformed effect id drops the rule silently.
        if (effectHolder.isEmpty()) return;
        
        // A negative duration means 100 ticks; zero is passed as is.
        int duration = rule.getDuration() < 0 ? 100 : rule.getDuration();
        int amplifier = rule.getAmplifier();
        
        switch (rule.getTarget()) {
            case SELF:
                applyEffect(player, effectHolder.get(), duration, amplifier);
                break;
                
            case NEARBY_MOBS:
                class_238 box = player.method_5829().method_1014(rule.getRadius());
                List<class_1309> entities = player.method_37908().method_8390(
                    class_1309.class, 
                    box,
                    entity -> entity != player && !(entity instanceof class_3222)
                );
                for (class_1309 entity : entities) {
                    applyEffect(entity, effectHolder.get(), duration, amplifier);
                }
                break;
                
            case NEARBY_PLAYERS:
                class_238 playerBox = player.method_5829().method_1014(rule.getRadius());
                List<class_3222> players = player.method_37908().method_8390(
                    class_3222.class,
                    playerBox,
                    p -> p != player
                );
                for (class_3222 p : players) {
                    applyEffect(p, effectHolder.get(), duration, amplifier);
                }
                break;
                
            case NEARBY_ALL_ENTITIES:
                class_238 allBox = player.method_5829().method_1014(rule.getRadius());
                List<class_1309> allEntities = player.method_37908().method_8390(
                    class_1309.class,
                    allBox,
                    entity -> entity != player
                );
                for (class_1309 entity : allEntities) {
                    applyEffect(entity, effectHolder.get(), duration, amplifier);
                }
                break;
        }
    }

    private static void applyEffect(class_1309 entity, class_6880<class_1291> effect, int duration, int amplifier) {
        class_1293 existing = entity.method_6112(effect);
        // Re-applies only when the effect is absent or has under 40 ticks left, so with duration
        // 100 it is given again after about 61 ticks. A rule duration below 40 is re-applied every
        // tick. An existing instance from elsewhere with 40 or more ticks left blocks the rule,
        // whatever its amplifier.
        if (existing == null || existing.method_5584() < 40) {
            // Not ambient and no particles, but the effect icon is shown.
            entity.method_6092(new class_1293(effect, duration, amplifier, false, false, true));
        }
    }

    private static Optional<class_6880.class_6883<class_1291>> getEffect(String effectId) {
        if (effectId == null || effectId.isEmpty()) return Optional.empty();
        
        class_2960 loc = class_2960.method_12829(effectId);
        if (loc == null) return Optional.empty();
        
        return class_7923.field_41174.method_55841(loc);
    }
}
