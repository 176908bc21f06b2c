package msu.msuteam.honor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import msu.msuteam.HonorMod;
import msu.msuteam.config.rules.BehaviorType;
import msu.msuteam.config.rules.BuffDebuffRule;
import msu.msuteam.config.rules.RulesConfig;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2378;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_6880;
import net.minecraft.class_7924;

public class HonorSystem {

    // Clamps between 0 and 1000
    // 仅在服务端执行，客户端直接忽略
    public static void setHonor(class_1657 player, int value) {
        if (player.method_37908().field_9236) return;

        int old = getHonor(player);
        // At 990 with +20 the stored value is 1000. A further +20 stores 1000 again, and since old
        // equals clamped no sound plays.
        int clamped = class_3532.method_15340(value, 0, 1000);
        player.setAttached(HonorMod.HONOR, clamped);
        
        // Play sound effect when honor changes
        if (old != clamped) {
            UUID playerId = player.method_5667();
            long currentTime = System.currentTimeMillis();
            // The cooldown is 500 ms of wall-clock time per player UUID. Changes inside it update
            // honor silently.
            long lastPlayed = lastSoundTime.getOrDefault(playerId, 0L);
            
            // Only play sound if cooldown has passed
            if (currentTime - lastPlayed >= SOUND_COOLDOWN_MS) {
                if (clamped > old) {
                    player.method_17356(class_3417.field_14627, class_3419.field_15248, 0.5F, 1.0F);
                } else {
                    player.method_17356(class_3417.field_15008, class_3419.field_15248, 0.5F, 1.0F);
                }
                // The timestamp is only recorded when a sound actually plays.
                lastSoundTime.put(playerId, currentTime);
            }
        }
    }

    public static int getHonor(class_1657 player) {
        // These default to 500 if none has been set yet.
        return player.getAttachedOrElse(HonorMod.HONOR, 500);
    }
    
    // Get the current honor stage
    public static HonorStage getStage(class_1657 player) {
        return HonorStage.getStage(getHonor(player));
    }
    
    // Modify honor by a specific amount (can be negative)
    public static void modifyHonor(class_1657 player, int change) {
        // A zero change or a null world skips scaling, but setHonor is still called below.
        if (change != 0 && player.method_37908() != null) {
            class_2378<class_1887> registry = player.method_37908().method_30349().method_30530(class_7924.field_41265);
            Optional<class_6880.class_6883<class_1887>> entry = registry.method_40264(HonorMod.GLORY);
            
            if (entry.isPresent()) {
                int gloryLevel = 0;
                // Glory levels are summed over every stack from method_5661, so several enchanted
                // stacks add up.
                for (class_1799 stack : player.method_5661()) {
                    gloryLevel += class_1890.method_8225(entry.get(), stack);
                }
                
                if (gloryLevel > 0) {
                    // 公式: 1 + 5% * 等级 (Level 1 = 5%, 2 = 10%, etc.)
                    double multiplier = 1.0 + (gloryLevel * 0.05);
                    // The multiplier scales losses as well as gains. With level 4 the multiplier
                    // is 1.2: +10 becomes +12 and -7 becomes -8 after rounding.
                    change = (int) Math.round(change * multiplier);
                }
            }
        }

        int current = getHonor(player);
        setHonor(player, current + change);
    }
    
    // Cooldown tracking for honor change sounds
    private static final Map<UUID, Long> lastSoundTime = new HashMap<>();
    private static final long SOUND_COOLDOWN_MS = 500; // 0.5 seconds
    
    /**
     * Check if player has a specific behavior type active
     * @param player The player to check
     * @param behavior The behavior type to check for
     * @return true if an enabled rule active at the player's honor has this behavior
     */
    public static boolean hasBehavior(class_1657 player, BehaviorType behavior) {
        int honor = getHonor(player);
        RulesConfig config = RulesConfig.getInstance();
        // With no config loaded, no behavior is reported.
        if (config == null) return false;
        
        List<BuffDebuffRule> activeRules = config.getActiveBuffDebuffRules(honor);
        for (BuffDebuffRule rule : activeRules) {
            // The rules are already filtered by honor; the rule must also be enabled to count.
            if (rule.getBehaviorType() == behavior && rule.isEnabled()) {
                return true;
            }
        }
        return false;
    }
}
