/*
 * Checks how merchants price and limit their offers by the customer's honor, read through
 * MerchantOfferAccessor. Repeated trades at one honor do not stack, and the price follows whoever
 * trades last. A uses bonus is kept once given, and a wandering trader adjusts when a customer is
 * set. A refusal behaviour leaves the villager without a customer.
 */
package msu.msuteam.mixin;

import static msu.msuteam.TestGame.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import msu.msuteam.TestGame;
import msu.msuteam.config.rules.BehaviorType;
import msu.msuteam.config.rules.BuffDebuffRule;
import msu.msuteam.config.rules.HonorRange;
import msu.msuteam.config.rules.RulesConfig;
import msu.msuteam.honor.HonorSystem;

import net.minecraft.class_1268;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1914;
import net.minecraft.class_3222;
import net.minecraft.class_3988;
import net.minecraft.class_3989;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Trade prices and uses from the attribute rules (MixinVillagerEntity, MixinWanderingTraderEntity).
 */
class TradeTest {
    private static MinecraftServer server;

    @BeforeAll
    static void start() {
        server = TestGame.server();
    }

    /**
     * Sets the honor before method_8259(null) and the interaction, so the adjustment made on
     * interaction reads the new value.
     */
    private static void trade(class_3222 player, int honor, class_3988 merchant) {
        HonorSystem.setHonor(player, honor);
        merchant.method_8259(null);
        player.method_7287(merchant, class_1268.field_5808);
    }

    private static int specialPrice(class_1914 offer) { return ((MerchantOfferAccessor) offer).getHonorSpecialPriceDiff(); }

    private static int maxUses(class_1914 offer) { return ((MerchantOfferAccessor) offer).getHonorMaxUses(); }

    private static void assertSpecialPrices(int expected, class_3988 merchant) {
        for (class_1914 offer : merchant.method_8264()) assertEquals(expected, specialPrice(offer));
    }

    @Test
    void aVillagersOffersFollowTheCustomersHonorEachTradeAndItsUsesBonus() {
        class_3222 player = TestGame.player(server);
        class_1646 villager = spawn(class_1299.field_6077, player);
        trade(player, 100, villager);
        assertSpecialPrices(64, villager);
        // A second trade at 100 still gives 64, so the adjustment is set from the honor rather
        // than added to the previous one.
        trade(player, 100, villager);
        assertSpecialPrices(64, villager);
        // A different customer at 700 turns every offer's adjustment to −10.
        trade(TestGame.player(server), 700, villager);
        assertSpecialPrices(-10, villager);
        class_1914 offer = villager.method_8264().get(0);
        assertEquals(16, maxUses(offer));
        assertEquals(16, maxUses(villager.method_8264().get(1)));

        // Trace on the first offer: 900 gives −40 and raises uses from 16 to 24. 250 gives 20, the
        // same 20.0 that RulesConfigTest reads for PRICE_ADJUSTMENT at 250, while the uses stay at
        // 24.
        trade(player, 900, villager);
        assertEquals(-40, specialPrice(offer));
        assertEquals(24, maxUses(offer));
        trade(player, 250, villager);
        assertEquals(20, specialPrice(offer));
        assertEquals(24, maxUses(offer));
    }

    @Test
    void aWanderingTraderAdjustsWhenACustomerIsSet() {
        class_3222 player = TestGame.player(server);
        class_3989 trader = spawn(class_1299.field_17713, player);
        trade(player, 100, trader);
        assertEquals(64, specialPrice(trader.method_8264().get(0)));
        // At 500 the second offer's adjustment is 0.
        trade(player, 500, trader);
        assertEquals(0, specialPrice(trader.method_8264().get(1)));
    }

    @Test
    void aVillagerRefusesToTradeWhenTheBehaviourIsActive() {
        RulesConfig.getInstance().addBuffDebuffRule(new BuffDebuffRule("REFUSE", "Refuse", new HonorRange(210, 220), BehaviorType.VILLAGERS_REFUSE_TRADE));
        class_3222 player = TestGame.player(server);
        class_1646 villager = spawn(class_1299.field_6077, player);
        // 215 lies inside the added rule's 210 to 220, so the villager is left with no customer
        // and its first offer stays unadjusted at 0.
        trade(player, 215, villager);
        assertNull(villager.method_8257());
        assertEquals(0, specialPrice(villager.method_8264().get(0)));
    }
}
