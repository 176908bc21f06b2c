/*
 * Uses the scroll of absolution through the stack's own use call. It checks the reset to 500, the
 * stack count, the chat messages and the time kept in HonorMod.SCROLL_COOLDOWN, in survival, in
 * creative and on the client.
 */
package msu.msuteam.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import msu.msuteam.HonorMod;
import msu.msuteam.TestGame;
import msu.msuteam.honor.HonorSystem;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1934;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ScrollOfAbsolutionItemTest {
    private static MinecraftServer server;

    @BeforeAll
    static void start() {
        server = TestGame.server();
    }

    @Test
    void theScrollRestoresFiveHundredAndThenWaitsForItsCooldown() {
        class_3222 player = TestGame.player(server);
        HonorSystem.setHonor(player, 120);
        // Two scrolls, so after one is consumed a stack remains to check.
        class_1799 scrolls = TestGame.hold(player, "honormod:scroll_of_absolution", 2);

        scrolls.method_7913(player.method_37908(), player, class_1268.field_5808);
        assertEquals(500, HonorSystem.getHonor(player));
        assertEquals(1, scrolls.method_7947());
        assertEquals("Your honor has been restored to 500.", player.messages.get(0).getString());
        // Saved to show that the refused second use does not restart the cooldown.
        long usedAt = player.getAttached(HonorMod.SCROLL_COOLDOWN);

        HonorSystem.setHonor(player, 300);
        scrolls.method_7913(player.method_37908(), player, class_1268.field_5808);
        assertEquals(300, HonorSystem.getHonor(player));
        assertEquals(1, scrolls.method_7947());
        assertEquals(usedAt, player.getAttached(HonorMod.SCROLL_COOLDOWN));
        String cooldown = player.messages.get(1).getString();
        // The pattern accepts 4 min with 0 to 59 s, so right after a use the remaining wait is
        // expected to be just under five minutes.
        assertTrue(cooldown.matches("The scroll can be used again in 4 min [1-5]?\\d s\\."), cooldown);
    }

    @Test
    void inCreativeTheScrollIsKeptAndOnTheClientNothingChanges() {
        class_3222 player = TestGame.player(server);
        player.method_7336(class_1934.field_9220);
        // From 700 the scroll also brings honor down to 500, and in creative the stack stays at 1.
        HonorSystem.setHonor(player, 700);
        class_1799 scroll = TestGame.hold(player, "honormod:scroll_of_absolution", 1);
        scroll.method_7913(player.method_37908(), player, class_1268.field_5808);
        assertEquals(500, HonorSystem.getHonor(player));
        assertEquals(1, scroll.method_7947());

        var clientPlayer = class_310.method_1551().field_1724;
        // A new stack of the same item, used by the client-side player, is expected to be neither
        // consumed nor to send a message.
        class_1799 clientScroll = new class_1799(scroll.method_7909());
        clientPlayer.method_6122(class_1268.field_5808, clientScroll);
        clientScroll.method_7913(clientPlayer.method_37908(), clientPlayer, class_1268.field_5808);
        assertEquals(1, clientScroll.method_7947());
        assertEquals(0, clientPlayer.messages.size());
    }
}
