/*
 * Runs the action reward handler end to end on the shared test server. Tests that need a rule add
 * it with TestGame.addRule before creating a fresh player, then trigger the game calls for one
 * action. Each then checks the player's honor against the 500 a new player starts at. Tests
 * without added rules depend on the amounts in the rules already loaded.
 */
package msu.msuteam.event;

import static msu.msuteam.TestGame.addRule;
import static msu.msuteam.TestGame.hold;
import static msu.msuteam.TestGame.kill;
import static msu.msuteam.TestGame.spawn;
import static org.junit.jupiter.api.Assertions.assertEquals;

import msu.msuteam.TestGame;
import msu.msuteam.config.rules.ActionType;
import msu.msuteam.honor.HonorSystem;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1430;
import net.minecraft.class_1439;
import net.minecraft.class_1646;
import net.minecraft.class_1718;
import net.minecraft.class_1719;
import net.minecraft.class_1734;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2621;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3765;
import net.minecraft.class_3989;
import net.minecraft.class_52;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Each action from the game event that starts it to the honor it changes, with the default rules
 * or a rule the test adds for its own target.
 */
class ActionRewardHandlerTest {
    private static MinecraftServer server;
    private static class_3218 world;

    @BeforeAll
    static void start() {
        server = TestGame.server();
        world = server.method_30002();
    }

    private static int honor(class_3222 player) {
        return HonorSystem.getHonor(player);
    }

    /**
     * Block position at y 63 and z 0, offset dx along x from the player's x truncated to int;
     * tests pass 1, 2 and 3 so their blocks never overlap.
     */
    private static class_2338 below(class_3222 player, int dx) {
        return new class_2338((int) player.method_23317() + dx, 63, 0);
    }

    @Test
    void breakingABlockAndHarvestingAMatureCrop() {
        addRule(ActionType.BREAK_BLOCK, "minecraft:stone", 1);
        addRule(ActionType.BREAK_BLOCK, "minecraft:wheat", 2);
        addRule(ActionType.HARVEST_CROP, "minecraft:wheat", 4);
        class_3222 player = TestGame.player(server);
        world.method_8652(below(player, 1), class_2246.field_10340.method_9564(), 3);
        world.method_8652(below(player, 2), ((class_2302) class_2246.field_10293).method_9828(7), 3);
        world.method_8652(below(player, 3), class_2246.field_10293.method_9564(), 3);

        // Stone gives 500 + 1 = 501. The block set with method_9828(7) matches both the wheat
        // BREAK_BLOCK rule and the HARVEST_CROP rule: 501 + 2 + 4 = 507. The wheat in its default
        // state matches only BREAK_BLOCK: 507 + 2 = 509.
        player.field_13974.method_14266(below(player, 1));
        assertEquals(501, honor(player));
        player.field_13974.method_14266(below(player, 2));
        assertEquals(507, honor(player));
        player.field_13974.method_14266(below(player, 3));
        assertEquals(509, honor(player));
    }

    @Test
    void placingABlockAndAPumpkinByAFreshGolemWhichCountsOnceEvenAfterAReload() {
        addRule(ActionType.PLACE_BLOCK, "minecraft:dirt", 3);
        class_3222 player = TestGame.player(server);
        hold(player, "minecraft:dirt", 4);
        player.field_13974.interactBlock(class_1268.field_5808, below(player, 1));
        assertEquals(503, honor(player));

        // With this golem spawned and method_6499(true) called on it, placing the pumpkin adds 10
        // from the rules already present: 503 + 10 = 513.
        class_1439 golem = spawn(class_1299.field_6147, player);
        golem.method_6499(true);
        hold(player, "minecraft:carved_pumpkin", 2);
        player.field_13974.interactBlock(class_1268.field_5808, below(player, 2));
        assertEquals(513, honor(player));
        // Ticks on both sides of the age reset; honor staying at 513 shows the same golem is not
        // rewarded a second time.
        server.tick();
        server.tick();
        golem.field_6012 = 0; // a golem loaded again starts its age anew
        server.tick();
        server.tick();
        assertEquals(513, honor(player));
    }

    @Test
    void usingTheLastItemOfAStackOnAnEntityAndPlacingASingleMinecartOnARail() {
        addRule(ActionType.USE_ITEM, "minecraft:name_tag", 3);
        addRule(ActionType.USE_ITEM, "minecraft:minecart", 2);
        class_3222 player = TestGame.player(server);
        // A stack of one, so the test covers using the last item of a stack: 500 + 3 = 503; the
        // minecart on the rail below then adds 2 for 505.
        hold(player, "minecraft:name_tag", 1);
        player.method_7287(spawn(class_1299.field_6085, player), class_1268.field_5808);
        assertEquals(503, honor(player));

        world.method_8652(below(player, 1), class_2246.field_10167.method_9564(), 3);
        hold(player, "minecraft:minecart", 1);
        player.field_13974.interactBlock(class_1268.field_5808, below(player, 1));
        assertEquals(505, honor(player));
    }

    @Test
    void takingFromACraftingAndAFurnaceResultSlot() {
        addRule(ActionType.CRAFT_ITEM, "minecraft:bread", 2);
        addRule(ActionType.SMELT_ITEM, "minecraft:iron_ingot", 3);
        class_3222 player = TestGame.player(server);
        // Result slots filled directly with a stack and taken by the player: bread 2 plus iron
        // ingot 3 gives 505.
        class_1734 crafted = new class_1734();
        crafted.method_7673(new class_1799(TestGame.item("minecraft:bread")));
        crafted.takeStack(player);
        class_1719 smelted = new class_1719();
        smelted.method_7673(new class_1799(TestGame.item("minecraft:iron_ingot")));
        smelted.takeStack(player);
        assertEquals(505, honor(player));
    }

    @Test
    void droppingAnItemAndPickingItUpAgain() {
        addRule(ActionType.DROP_ITEM, "minecraft:bread", -2);
        addRule(ActionType.PICKUP_ITEM, "minecraft:bread", 3);
        class_3222 player = TestGame.player(server);
        hold(player, "minecraft:bread", 5);
        // The drop rule gives 500 − 2 = 498; after 41 ticks the player is expected to have picked
        // the bread up again for + 3 = 501.
        player.method_7290(false);
        assertEquals(498, honor(player));
        for (int i = 0; i < 41; i++) server.tick();
        assertEquals(501, honor(player));
    }

    @Test
    void reelingInACatch() {
        // An empty target string for FISH, which the test expects to match the catch.
        addRule(ActionType.FISH, "", 4);
        class_3222 player = TestGame.player(server);
        class_1799 rod = hold(player, "minecraft:fishing_rod", 1);
        // A cast and reel with nothing caught changes nothing, and neither does one with land()
        // called on player.field_7513; only a reel after bite() adds 4.
        rod.method_7913(world, player, class_1268.field_5808);
        rod.method_7913(world, player, class_1268.field_5808);
        assertEquals(500, honor(player));
        rod.method_7913(world, player, class_1268.field_5808);
        player.field_7513.land();
        rod.method_7913(world, player, class_1268.field_5808);
        assertEquals(500, honor(player));
        rod.method_7913(world, player, class_1268.field_5808);
        player.field_7513.bite();
        rod.method_7913(world, player, class_1268.field_5808);
        assertEquals(504, honor(player));
    }

    @Test
    void breedingTamingAndEnchanting() {
        addRule(ActionType.BREED_ANIMAL, "minecraft:cow", 2);
        addRule(ActionType.TAME_ANIMAL, "minecraft:wolf", 3);
        addRule(ActionType.ENCHANT_ITEM, "minecraft:diamond_sword", 4);
        class_3222 player = TestGame.player(server);
        class_1430 cow = spawn(class_1299.field_6085, player);
        class_1430 mate = spawn(class_1299.field_6085, player);
        // Both cows get method_6480 with the player and a tick passes, which the test counts as
        // one breeding: 500 + 2 = 502.
        cow.method_6480(player);
        mate.method_6480(player);
        server.tick();
        assertEquals(502, honor(player));

        hold(player, "minecraft:bone", 1);
        // The bone used on the spawned wolf adds 3 for 505.
        player.method_7287(spawn(class_1299.field_6055, player), class_1268.field_5808);
        assertEquals(505, honor(player));

        // Slot 0 holds the sword and slot 1 three lapis; method_7604(player, 2) is expected to
        // enchant the sword for + 4 = 509.
        class_1718 table = new class_1718();
        table.method_7611(0).method_7673(new class_1799(TestGame.item("minecraft:diamond_sword")));
        table.method_7611(1).method_7673(new class_1799(TestGame.item("minecraft:lapis_lazuli"), 3));
        table.method_7604(player, 2);
        assertEquals(509, honor(player));
    }

    @Test
    void tradingWithAVillagerAndAWanderingTrader() {
        class_3222 player = TestGame.player(server);
        // No rules are added here; the villager trade and the wandering trader trade together add
        // 2 under the rules already loaded.
        class_1646 villager = spawn(class_1299.field_6077, player);
        player.method_7287(villager, class_1268.field_5808);
        villager.method_8262(villager.method_8264().get(0));
        class_3989 trader = spawn(class_1299.field_17713, player);
        player.method_7287(trader, class_1268.field_5808);
        trader.method_8262(trader.method_8264().get(0));
        assertEquals(502, honor(player));
    }

    @Test
    void winningAndLosingARaidOnceForEachPlayerWhoTookPart() {
        class_3222 winner = TestGame.player(server);
        class_3222 loser = TestGame.player(server);
        // Each raid gets one player through method_20017. The lost raid costs its player 30 after
        // a tick, while the winner stays at 500 until the raider added to the won raid is killed.
        // The kill and the win together then give 55, and the loser stays at 470 through the extra
        // ticks.
        class_3765 won = world.startRaid();
        won.method_20017(winner);
        class_1309 raider = spawn(class_1299.field_6051, winner);
        won.addRaider(raider);
        class_3765 lost = world.startRaid();
        lost.method_20017(loser);
        lost.destroyVillage();
        server.tick();
        assertEquals(470, honor(loser));
        assertEquals(500, honor(winner));

        kill(winner, raider);
        server.tick();
        server.tick();
        assertEquals(555, honor(winner));
        assertEquals(470, honor(loser));
    }

    @Test
    void openingABastionChestRewardsOnce() {
        class_3222 player = TestGame.player(server);
        // Registry key for loot tables, so the two chests can be given the bastion treasure and
        // village weaponsmith tables.
        class_5321<class_2378<class_52>> lootTables = class_5321.method_29180(class_2960.method_60655("minecraft", "loot_table"));
        class_2621 bastion = new class_2621(below(player, 1));
        bastion.method_11285(class_5321.method_29179(lootTables, class_2960.method_60655("minecraft", "chests/bastion_treasure")));
        class_2621 village = new class_2621(below(player, 2));
        village.method_11285(class_5321.method_29179(lootTables, class_2960.method_60655("minecraft", "chests/village/village_weaponsmith")));

        // Two openings of the bastion chest and one of the village chest are expected to add a
        // single 5 in all.
        player.method_17355(bastion);
        player.method_17355(bastion);
        player.method_17355(village);
        assertEquals(505, honor(player));
    }

    @Test
    void dying() {
        class_3222 player = TestGame.player(server);
        // A class_1282 built with null and an amount of 100; the death costs 50 under the rules
        // already loaded.
        player.method_5643(new class_1282(null), 100.0F);
        assertEquals(450, honor(player));
    }

    @Test
    void zeroAndDisabledRulesChangeNothingAndTwoMatchingRulesBothApply() {
        // This rule alone gives 500 − 3 = 497, yet 492 is expected, so a further −5 from the rules
        // already present also matches the kill. The 0 rule changes nothing, and the disabled +9
        // is skipped.
        addRule(ActionType.KILL_ENTITY, "minecraft:cow", -3);
        addRule(ActionType.KILL_ENTITY, "minecraft:cow", 0);
        addRule(ActionType.KILL_ENTITY, "minecraft:cow", 9).setEnabled(false);
        class_3222 player = TestGame.player(server);
        kill(player, spawn(class_1299.field_6085, player));
        assertEquals(492, honor(player));
    }
}
