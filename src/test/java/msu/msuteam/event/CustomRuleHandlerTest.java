/*
 * Checks buff and debuff rules as they land on entities after real server ticks. It covers
 * durations counting down and being renewed, the radius around the player, and which entities each
 * EffectTarget reaches. The third test adds its own rules for an honor of exactly 450, so they
 * match only a player at that honor.
 */
package msu.msuteam.event;

import static msu.msuteam.TestGame.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import msu.msuteam.TestGame;
import msu.msuteam.config.rules.BuffDebuffRule;
import msu.msuteam.config.rules.EffectTarget;
import msu.msuteam.config.rules.HonorRange;
import msu.msuteam.config.rules.RulesConfig;
import msu.msuteam.honor.HonorSystem;

import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Buff and debuff rules applied on each server tick through HonorMod's tick hook.
 */
class CustomRuleHandlerTest {
    private static MinecraftServer server;

    @BeforeAll
    static void start() {
        server = TestGame.server();
    }

    /**
     * Calls server.tick() the given number of times; with zero or less no tick runs.
     */
    private static void tick(int times) {
        for (int i = 0; i < times; i++) server.tick();
    }

    @Test
    void anAltruistGetsStrengthFor100TicksRenewedOnlyBelow40Left() {
        class_3222 altruist = TestGame.player(server);
        HonorSystem.setHonor(altruist, 900);
        // Trace: two ticks leave 99 of 100 and 59 more leave 40, which is not yet renewed. The
        // next tick brings it back to 100, so renewal waits until fewer than 40 ticks remain.
        tick(2);
        assertEquals(99, altruist.method_6112(class_1294.field_5910).method_5584());
        tick(59);
        assertEquals(40, altruist.method_6112(class_1294.field_5910).method_5584());
        tick(1);
        assertEquals(100, altruist.method_6112(class_1294.field_5910).method_5584());
    }

    @Test
    void mobsWithin16BlocksOfATyrantGetStrengthButNotTheTyrant() {
        class_3222 tyrant = TestGame.player(server);
        HonorSystem.setHonor(tyrant, 100);
        class_1309 near = spawn(class_1299.field_6051, tyrant);
        class_1309 far = spawn(class_1299.field_6051, tyrant);
        // Moved 20 blocks along x, beyond the 16 in the test name, so only the near mob should get
        // the 200-tick effect; the tyrant itself gets none.
        far.method_5814(tyrant.method_23317() + 20, 64, 0.5);
        tick(1);
        assertEquals(200, near.method_6112(class_1294.field_5910).method_5584());
        assertNull(far.method_6112(class_1294.field_5910));
        assertNull(tyrant.method_6112(class_1294.field_5910));
    }

    @Test
    void nearbyPlayersAndAllNearbyEntitiesNeverIncludeThePlayerAndUnknownEffectsAreSkipped() {
        RulesConfig rules = RulesConfig.getInstance();
        HonorRange range = new HonorRange(450, 450);
        // The unknown effect id is expected to be skipped without stopping the two rules added
        // after it.
        rules.addBuffDebuffRule(new BuffDebuffRule("UNKNOWN", "Unknown", range, "minecraft:no_such_effect", 0, 60, EffectTarget.SELF, 0, false));
        rules.addBuffDebuffRule(new BuffDebuffRule("PLAYERS", "Players", range, "minecraft:speed", 1, 60, EffectTarget.NEARBY_PLAYERS, 5, false));
        rules.addBuffDebuffRule(new BuffDebuffRule("ALL", "All", range, "minecraft:glowing", 0, 60, EffectTarget.NEARBY_ALL_ENTITIES, 5, false));
        class_3222 player = TestGame.player(server);
        HonorSystem.setHonor(player, 450);
        class_3222 other = TestGame.player(server);
        // Two blocks from the player. The speed rule reaches this player but not the cow, the
        // glowing rule reaches both, and the player whose honor matches gets neither.
        other.method_5814(player.method_23317() + 2, 64, 0.5);
        class_1309 cow = spawn(class_1299.field_6085, player);
        tick(1);
        assertEquals(1, other.method_6112(class_1294.field_5904).method_5578());
        assertFalse(cow.method_6059(class_1294.field_5904));
        assertTrue(cow.method_6059(class_1294.field_5912) && other.method_6059(class_1294.field_5912));
        assertFalse(player.method_6059(class_1294.field_5904) || player.method_6059(class_1294.field_5912));
    }
}
