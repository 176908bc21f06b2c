/*
 * Starts a server with the mod and joins two players. It checks that joining sends the rules, and
 * that a low-honor player's villager offers cost more than a neutral player's.
 */
package msu.msuteam;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.util.List;

import msu.msuteam.honor.HonorSystem;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1914;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class HostStartTest {
    @Test
    void theJoinSendsTheRulesAndTheVillagerMixinRaisesATyrantsPrices() {
        MinecraftServer server = TestGame.server();
        class_3218 world = server.method_30002();
        class_3222 tyrant = server.join("Tyrant");
        class_3222 neutral = server.join("Neutral");
        assertFalse(ClientPlayNetworking.received().isEmpty());
        // One message per join, sent by the JOIN hook in HonorMod.
        assertEquals(1, neutral.field_13987.received().size());
        assertEquals(500, HonorSystem.getHonor(neutral));
        // 100 lies in the Tyrant range 0-199, whose PRICE_ADJUSTMENT rule adds 64; the neutral
        // player keeps the starting 500.
        HonorSystem.setHonor(tyrant, 100);

        List<class_1914> tyrantOffers = offersPreparedFor(world, tyrant);
        List<class_1914> neutralOffers = offersPreparedFor(world, neutral);
        assertFalse(tyrantOffers.isEmpty());
        for (int i = 0; i < tyrantOffers.size(); i++) {
            // Offers are paired by index, so a fresh villager must list them in the same order
            // each time; a neutral value N must read N + 64 for the tyrant.
            assertEquals(neutralOffers.get(i).method_19272().method_7947() + 64, tyrantOffers.get(i).method_19272().method_7947());
        }
    }

    private static List<class_1914> offersPreparedFor(class_3218 world, class_3222 player) {
        class_1646 villager = class_1299.field_6077.method_5883(world);
        world.method_8649(villager);
        villager.method_5688(player, class_1268.field_5808);
        return villager.method_8264();
    }
}
