/*
 * Turns player events into honor changes. Each public handler takes a server player and what the
 * event involved, and looks up the registry id of the block, item or entity type as a string. It
 * hands that string, with an action type, to processAction. processAction asks RulesConfig for the
 * matching reward rules and passes each nonzero amount to HonorSystem.modifyHonor, which scales it
 * by glory enchantment level and clamps the total. Every handler ignores a null player, and events
 * with no target pass an empty string. Block placement also looks for freshly built golems and
 * routes them through onGolemCreated, which tags each one so it pays only once.
 */
package msu.msuteam.event;

import java.util.List;

import msu.msuteam.config.rules.ActionRewardRule;
import msu.msuteam.config.rules.ActionType;
import msu.msuteam.config.rules.RulesConfig;
import msu.msuteam.honor.HonorSystem;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1439;
import net.minecraft.class_1473;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2248;
import net.minecraft.class_238;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;

public class ActionRewardHandler {

    public static void onBlockBreak(class_3222 player, class_2248 block) {
        if (player == null) return;
        
        // Registry id such as minecraft:stone; its toString form is the target string the rules
        // are matched against.
        class_2960 blockId = class_7923.field_41175.method_10221(block);
        processAction(player, ActionType.BREAK_BLOCK, blockId.toString());
    }

    public static void onBlockPlace(class_3222 player, class_2248 block) {
        if (player == null) return;
        
        class_2960 blockId = class_7923.field_41175.method_10221(block);
        processAction(player, ActionType.PLACE_BLOCK, blockId.toString());
        
        // 检查是否放置了南瓜，触发傀儡创建
        if (blockId.method_12832().contains("pumpkin") || blockId.method_12832().contains("jack_o_lantern")) {
            // 检查是否形成了傀儡
            class_238 searchBox = player.method_5829().method_1014(5.0);
            List<class_1439> golems = 
                player.method_37908().method_18467(class_1439.class, searchBox);
            
            for (class_1439 golem : golems) {
                // Only iron golems flagged as player-made and fewer than 5 ticks old count, so
                // golems already standing nearby are left out.
                if (golem.method_6496() && golem.field_6012 < 5) {
                    onGolemCreated(player, golem);
                }
            }
            
            List<class_1473> snowGolems = 
                player.method_37908().method_18467(class_1473.class, searchBox);
            
            // Snow golems get only the age check, with no player-made flag.
            for (class_1473 golem : snowGolems) {
                if (golem.field_6012 < 5) {
                    onGolemCreated(player, golem);
                }
            }
        }
    }

    public static void onEntityKilled(class_3222 player, class_1297 entity) {
        if (player == null) return;
        
        class_2960 entityId = class_7923.field_41177.method_10221(entity.method_5864());
        processAction(player, ActionType.KILL_ENTITY, entityId.toString());
    }

    public static void onItemUse(class_3222 player, class_1799 stack) {
        if (player == null) return;
        
        // Returns on the air item only; unlike the other item handlers, it does not call the
        // empty-stack check.
        if (stack.method_7909() == class_1802.field_8162) return;
        
        class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
        processAction(player, ActionType.USE_ITEM, itemId.toString());
    }

    public static void onItemCraft(class_3222 player, class_1799 stack) {
        if (player == null || stack.method_7960()) return;
        
        class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
        processAction(player, ActionType.CRAFT_ITEM, itemId.toString());
    }

    public static void onItemSmelt(class_3222 player, class_1799 stack) {
        if (player == null || stack.method_7960()) return;
        
        class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
        processAction(player, ActionType.SMELT_ITEM, itemId.toString());
    }

    public static void onItemPickup(class_3222 player, class_1799 stack) {
        if (player == null || stack.method_7960()) return;
        
        class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
        processAction(player, ActionType.PICKUP_ITEM, itemId.toString());
    }

    public static void onItemDrop(class_3222 player, class_1799 stack) {
        if (player == null || stack.method_7960()) return;
        
        class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
        processAction(player, ActionType.DROP_ITEM, itemId.toString());
    }

    public static void onCropHarvest(class_3222 player, class_2248 crop) {
        if (player == null) return;
        
        class_2960 blockId = class_7923.field_41175.method_10221(crop);
        processAction(player, ActionType.HARVEST_CROP, blockId.toString());
    }

    public static void onFish(class_3222 player) {
        if (player == null) return;
        
        // FISH has no target, so an empty string is passed; whether a rule matches it is decided
        // by getMatchingActionRules.
        processAction(player, ActionType.FISH, "");
    }

    public static void onBreedAnimal(class_3222 player, class_1299<?> entityType) {
        if (player == null) return;
        
        class_2960 entityId = class_7923.field_41177.method_10221(entityType);
        processAction(player, ActionType.BREED_ANIMAL, entityId.toString());
    }

    public static void onTameAnimal(class_3222 player, class_1297 entity) {
        if (player == null) return;
        
        class_2960 entityId = class_7923.field_41177.method_10221(entity.method_5864());
        processAction(player, ActionType.TAME_ANIMAL, entityId.toString());
    }

    public static void onEnchantItem(class_3222 player, class_1799 stack) {
        if (player == null || stack.method_7960()) return;
        
        class_2960 itemId = class_7923.field_41178.method_10221(stack.method_7909());
        processAction(player, ActionType.ENCHANT_ITEM, itemId.toString());
    }

    public static void onTrade(class_3222 player) {
        if (player == null) return;
        
        processAction(player, ActionType.TRADE, "");
    }

    public static void onRaidWin(class_3222 player) {
        if (player == null) return;
        
        processAction(player, ActionType.RAID_WIN, "");
    }

    public static void onRaidLoss(class_3222 player) {
        if (player == null) return;
        
        processAction(player, ActionType.RAID_LOSS, "");
    }

    /**
     * A golem is rewarded once: the tag it keeps, saved with it, stops a second pumpkin nearby,
     * its first tick or its first tick after a reload from paying again.
     */
    public static void onGolemCreated(class_3222 player, class_1297 golem) {
        // method_5780 adds the tag and returns false when it could not be added, which is how an
        // already tagged golem is turned away.
        if (player == null || !golem.method_5780("honormod.golem_rewarded")) return;
        
        class_2960 entityId = class_7923.field_41177.method_10221(golem.method_5864());
        processAction(player, ActionType.CREATE_GOLEM, entityId.toString());
    }

    public static void onOpenChest(class_3222 player, String structureId) {
        if (player == null) return;
        
        // The caller's structure id is passed through unchanged as the target.
        processAction(player, ActionType.OPEN_CHEST, structureId);
    }

    public static void onDeath(class_3222 player) {
        if (player == null) return;
        
        processAction(player, ActionType.PLAYER_DEATH, "");
    }

    private static void processAction(class_3222 player, ActionType actionType, String targetId) {
        // Every matching rule counts, so two rules for the same action both fire.
        List<ActionRewardRule> matchingRules = RulesConfig.getInstance().getMatchingActionRules(actionType, targetId);
        
        for (ActionRewardRule rule : matchingRules) {
            int honorChange = rule.getHonorChange();
            if (honorChange != 0) {
                // Each rule is a separate modifyHonor call, so glory scaling rounds per rule. Two
                // +3 rules at glory level 2 give 3.3→3 twice, 6 in all, where one +6 rule would
                // give 6.6→7. Clamping to 0–1000 also applies per call.
                HonorSystem.modifyHonor(player, honorChange);
            }
        }
    }
}
