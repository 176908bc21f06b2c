/*
 * Checks mob behaviour that follows a nearby player's honor under the rules already loaded. It
 * covers whom iron golems, passive mobs and neutral mobs target after server ticks. It also covers
 * the single melee goal a passive mob gains against a tyrant and which entity types get the attack
 * damage attribute.
 */
package msu.msuteam.mixin;

import static msu.msuteam.TestGame.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import msu.msuteam.TestGame;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1366;
import net.minecraft.class_1439;
import net.minecraft.class_1934;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_5135;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Mob behaviours from the default rules: MixinMobEntity on each mob tick, MixinDefaultAttributes.
 */
class MobBehaviourTest {
    private static MinecraftServer server;

    @BeforeAll
    static void start() {
        server = TestGame.server();
    }

    /**
     * Counts the mob's goal entries whose wrapped goal is a class_1366, so a test can check that
     * repeated ticks add only one.
     */
    private static long meleeGoals(class_1308 mob) {
        return mob.goals().method_35115().stream().filter(goal -> goal.method_19058() instanceof class_1366).count();
    }

    @Test
    void ironGolemsTargetAVillainButNeverAnAltruist() {
        class_3222 villain = TestGame.player(server, 300);
        class_1439 golem = spawn(class_1299.field_6147, villain);
        server.tick();
        // At 300, the VILLAIN band, one tick is enough for the golem to target the player.
        assertSame(villain, golem.method_5968());

        class_3222 altruist = TestGame.player(server, 900);
        class_1439 other = spawn(class_1299.field_6147, altruist);
        // Setting the altruist as target directly is refused, leaving no target.
        other.method_5980(altruist);
        assertNull(other.method_5968());
    }

    @Test
    void passiveMobsAttackATyrantWithOneMeleeGoalUnlessInCreative() {
        class_3222 tyrant = TestGame.player(server, 100);
        class_1308 cow = spawn(class_1299.field_6085, tyrant);
        class_1308 villager = spawn(class_1299.field_6077, tyrant);
        // After 21 ticks the cow targets the tyrant with exactly one melee goal, while the
        // villager is expected not to target the tyrant at all.
        for (int i = 0; i < 21; i++) server.tick();
        assertSame(tyrant, cow.method_5968());
        assertEquals(1, meleeGoals(cow));
        assertNull(villager.method_5968());

        class_3222 creative = TestGame.player(server, 100);
        creative.method_7336(class_1934.field_9220);
        class_1308 calf = spawn(class_1299.field_6085, creative);
        // A creative player at the same honor is not targeted.
        server.tick();
        assertNull(calf.method_5968());
    }

    @Test
    void neutralMobsAttackAVillain() {
        class_3222 villain = TestGame.player(server, 300);
        class_1308 wolf = spawn(class_1299.field_6055, villain);
        class_1308 cow = spawn(class_1299.field_6085, villain);
        server.tick();
        assertSame(villain, wolf.method_5968());
        // A villain draws the wolf but not the cow, which in the test above targets a tyrant.
        assertNull(cow.method_5968());
    }

    @Test
    void thePassiveSpawnGroupsGetAttackDamage() {
        // Reads the default attribute containers: the cow and field_6087 have attack damage, the
        // villager does not.
        assertTrue(class_5135.method_26873(class_1299.field_6085).method_27310(class_5134.field_23721));
        assertTrue(class_5135.method_26873(class_1299.field_6087).method_27310(class_5134.field_23721));
        assertFalse(class_5135.method_26873(class_1299.field_6077).method_27310(class_5134.field_23721));
    }
}
