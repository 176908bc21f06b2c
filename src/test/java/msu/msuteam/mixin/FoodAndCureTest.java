/*
 * Checks how honor changes eating and the curing of zombie villagers, with real players at set
 * honors. It covers the food values an altruist gets from bread and when rotten flesh leaves a
 * player without field_5903. It also checks when a golden apple at honor 800 or more starts a
 * conversion without the weakness the game normally needs.
 */
package msu.msuteam.mixin;

import static msu.msuteam.TestGame.hold;
import static msu.msuteam.TestGame.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import msu.msuteam.TestGame;
import msu.msuteam.config.rules.BehaviorType;
import msu.msuteam.config.rules.BuffDebuffRule;
import msu.msuteam.config.rules.HonorRange;
import msu.msuteam.config.rules.RulesConfig;

import net.minecraft.class_1268;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1641;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Eating (MixinFoodData, MixinLivingEntity) and curing a zombie villager (MixinZombieVillager).
 */
class FoodAndCureTest {
    private static MinecraftServer server;

    @BeforeAll
    static void start() {
        server = TestGame.server();
    }

    /** The player starts eating, after a tick in which its hunger is updated, and finishes. */
    private static void eat(class_3222 player, String food) {
        server.tick();
        class_1799 stack = hold(player, food, 2);
        stack.method_7913(player.method_37908(), player, class_1268.field_5808);
        player.method_6040();
    }

    @Test
    void anAltruistGetsMoreNutritionAndSaturation() {
        class_3222 altruist = TestGame.player(server, 900);
        // Hunger 10 and saturation 0 before eating, so the asserted 16 and 7.2 come only from the
        // bread as this altruist eats it.
        altruist.method_7344().method_7580(10);
        altruist.method_7344().method_7581(0.0F);
        eat(altruist, "minecraft:bread");
        assertEquals(16, altruist.method_7344().method_7586());
        assertEquals(7.2F, altruist.method_7344().method_7589(), 0.001F);
    }

    @Test
    void rottenFleshGivesNoHungerOnlyWhileTheBehaviourIsActive() {
        // A rule for honor exactly 150 with the rotten flesh behaviour, covering only the second
        // player below.
        RulesConfig.getInstance().addBuffDebuffRule(new BuffDebuffRule("FLESH", "Flesh", new HonorRange(150, 150), BehaviorType.NO_HUNGER_FROM_ROTTEN_FLESH));
        class_3222 tyrant = TestGame.player(server, 100);
        eat(tyrant, "minecraft:rotten_flesh");
        // Trace: 100 gets field_5903, and 150 does not, through the added rule. 900 does not
        // either, though the added rule does not cover it, while 500 does. The test therefore
        // expects the rules already present to give the behaviour to an altruist but not to a
        // tyrant or neutral player.
        assertTrue(tyrant.method_6059(class_1294.field_5903));
        class_3222 withBehaviour = TestGame.player(server, 150);
        eat(withBehaviour, "minecraft:rotten_flesh");
        assertFalse(withBehaviour.method_6059(class_1294.field_5903));
        class_3222 altruist = TestGame.player(server, 900);
        eat(altruist, "minecraft:rotten_flesh");
        assertFalse(altruist.method_6059(class_1294.field_5903));
        class_3222 neutral = TestGame.player(server, 500);
        eat(neutral, "minecraft:rotten_flesh");
        assertTrue(neutral.method_6059(class_1294.field_5903));
    }

    @Test
    void aGoldenAppleFromAnHonorablePlayerCuresWithoutWeakness() {
        class_3222 player = TestGame.player(server, 800);
        class_1641 zombie = spawn(class_1299.field_6054, player);
        class_1799 apples = hold(player, "minecraft:golden_apple", 2);
        player.method_7287(zombie, class_1268.field_5808);
        // At 800, one use on a freshly spawned zombie villager starts the conversion, sets a timer
        // between 3600 and 6000, and takes one apple.
        assertTrue(zombie.method_7198());
        assertTrue(zombie.conversionTimer() >= 3600 && zombie.conversionTimer() <= 6000);
        assertEquals(1, apples.method_7947());

        class_3222 creative = TestGame.player(server, 850);
        creative.method_7336(class_1934.field_9220);
        class_1799 kept = hold(creative, "minecraft:golden_apple", 1);
        // At 850 in creative, the cure leaves the single apple in the stack.
        creative.method_7287(spawn(class_1299.field_6054, creative), class_1268.field_5808);
        assertEquals(1, kept.method_7947());
    }

    @Test
    void belowEightHundredTheGamesOwnInteractionRuns() {
        class_3222 player = TestGame.player(server, 799);
        class_1641 zombie = spawn(class_1299.field_6054, player);
        class_1799 apples = hold(player, "minecraft:golden_apple", 2);
        player.method_7287(zombie, class_1268.field_5808);
        // At 799 no conversion starts and neither apple is taken.
        assertFalse(zombie.method_7198());
        assertEquals(2, apples.method_7947());
    }
}
