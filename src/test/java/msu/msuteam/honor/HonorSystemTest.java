/*
 * Checks HonorSystem's stored value and its side effects. These are the 500 read when nothing is
 * set, clamping to 0 to 1000, and no change through the client-side player. It also covers sound
 * feedback limited in time, the HonorStage bands, and the way the Glory enchantment scales each
 * change.
 */
package msu.msuteam.honor;

import static msu.msuteam.TestGame.kill;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import msu.msuteam.HonorMod;
import msu.msuteam.TestGame;

import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HonorSystemTest {
    private static MinecraftServer server;

    @BeforeAll
    static void start() {
        server = TestGame.server();
    }

    @Test
    void unsetHonorReadsFiveHundredAndASetIsClampedToTheRange() {
        class_3222 player = TestGame.player(server);
        assertEquals(500, HonorSystem.getHonor(player));
        HonorSystem.setHonor(player, 1200);
        assertEquals(1000, HonorSystem.getHonor(player));
        HonorSystem.setHonor(player, -5);
        assertEquals(0, HonorSystem.getHonor(player));
    }

    @Test
    void aSetOnTheClientSideChangesNothing() {
        TestGame.player(server);
        var clientPlayer = class_310.method_1551().field_1724;
        int before = HonorSystem.getHonor(clientPlayer);
        // Picks a target different from the current value, so any change would show.
        HonorSystem.setHonor(clientPlayer, before == 100 ? 200 : 100);
        assertEquals(before, HonorSystem.getHonor(clientPlayer));
    }

    @Test
    void aRiseAndAFallPlayTheirSoundsAtMostOncePerHalfSecond() throws InterruptedException {
        class_3222 player = TestGame.player(server);
        // 500 to 600 plays field_14627; the fall to 550 right after plays nothing, so a single
        // half-second limit covers both directions.
        HonorSystem.setHonor(player, 600);
        HonorSystem.setHonor(player, 550);
        assertEquals(List.of(class_3417.field_14627), player.sounds);
        // Just over half a second, after which the fall to 500 plays field_15008.
        Thread.sleep(520);
        HonorSystem.setHonor(player, 500);
        assertEquals(List.of(class_3417.field_14627, class_3417.field_15008), player.sounds);
    }

    @Test
    void theStagesAreBandsOfTwoHundred() {
        // Each boundary value falls in the higher band: 199 is TYRANT, 200 VILLAIN, 600 GOOD, 800
        // ALTRUIST.
        assertEquals(HonorStage.TYRANT, HonorStage.getStage(199));
        assertEquals(HonorStage.VILLAIN, HonorStage.getStage(200));
        assertEquals(HonorStage.NEUTRAL, HonorStage.getStage(599));
        assertEquals(HonorStage.GOOD, HonorStage.getStage(600));
        assertEquals(HonorStage.ALTRUIST, HonorStage.getStage(800));
    }

    @Test
    void gloryFromItsDataFileAddsFivePercentPerLevelToEveryChange() {
        class_3222 player = TestGame.player(server);
        // Glory is read from the world's enchantment registry through HonorMod.GLORY, so the
        // presence check covers its data file.
        var enchantments = player.method_37908().method_30349().method_30530(class_7924.field_41265);
        var glory = enchantments.method_40264(HonorMod.GLORY);
        assertTrue(glory.isPresent());
        class_1799 chestplate = new class_1799(TestGame.item("minecraft:iron_chestplate"));
        // Level 4 at 5% per level scales each change by 1.2: 506 and then 494 match a +5 and a
        // −10, each multiplied by 1.2.
        chestplate.method_7978(glory.get(), 4);
        player.method_5673(class_1304.field_6174, chestplate);

        kill(player, TestGame.spawn(class_1299.field_6051, player));
        assertEquals(506, HonorSystem.getHonor(player));
        kill(player, TestGame.spawn(class_1299.field_6077, player));
        assertEquals(494, HonorSystem.getHonor(player));
    }
}
