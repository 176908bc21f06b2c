/*
 * Checks how HonorNetworking carries the rules config from server to client: rules sent at a join
 * take effect on the client only once its queued work runs, an empty JSON payload leaves the
 * current rules as they are, and a data reload reads honormod_rules.json again and sends the new
 * rules to a joined player.
 */
package msu.msuteam.network;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import msu.msuteam.TestGame;
import msu.msuteam.config.rules.RulesConfig;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class HonorNetworkingTest {
    private static MinecraftServer server;
    private static class_3222 player;

    /**
     * Runs once for the class, so both tests share this server, Steve and the RulesConfig
     * singleton, and each test first sets the rule state it checks.
     */
    @BeforeAll
    static void start() {
        server = TestGame.server();
        player = server.join("Steve");
    }

    @Test
    void theJoinSendsTheRulesWhichTheClientAppliesOnItsTaskQueueAndEmptyJsonKeepsThem() {
        RulesConfig.getInstance().removeActionRewardRule("KILL_ZOMBIE");
        // The rule removed just above comes back only after this call, so the rules sent at
        // Steve's join were still waiting to be applied here.
        class_310.method_1551().method_1574();
        assertNotNull(RulesConfig.getInstance().getActionRewardRule("KILL_ZOMBIE"));

        RulesConfig.getInstance().removeActionRewardRule("KILL_ZOMBIE");
        ServerPlayNetworking.send(player, new HonorNetworking.SyncRulesPayload(""));
        class_310.method_1551().method_1574();
        assertNull(RulesConfig.getInstance().getActionRewardRule("KILL_ZOMBIE"));
    }

    @Test
    void aDataReloadReadsTheRulesFileAgainAndSendsItToEveryPlayer() throws Exception {
        class_3222 other = server.join("Alex");
        Path file = FabricLoader.getInstance().getConfigDir().resolve("honormod_rules.json");
        Files.writeString(file, Files.readString(file).replace("\"Kill Zombie\"", "\"Slay Zombie\""));

        server.reloadResources();
        assertEquals("Slay Zombie", RulesConfig.getInstance().getActionRewardRule("KILL_ZOMBIE").getName());
        // Alex joined in this test, so his connection holds only the rules sent at his join and
        // those sent by the reload, and index 1 is the reload's.
        assertEquals(2, other.field_13987.received().size());
        var sent = (HonorNetworking.SyncRulesPayload) other.field_13987.received().get(1);
        assertTrue(sent.jsonRules().contains("Slay Zombie"));
    }
}
