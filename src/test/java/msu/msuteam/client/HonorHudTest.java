/*
 * Drives the client HUD against a test server. The honor bar is not drawn at the moment of
 * joining, then follows the server's honor value, then disappears a while after a change. While
 * the HUD is hidden it draws nothing at all.
 */
package msu.msuteam.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import msu.msuteam.TestGame;
import msu.msuteam.honor.HonorSystem;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3222;
import net.minecraft.class_437;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.Test;

class HonorHudTest {
    private static final class_310 CLIENT = class_310.method_1551();

    /** The honor at the bar's cursor, the last fill drawn; the bar is 100 wide, centred. */
    private static int cursorHonor(class_332 context) {
        var cursor = context.fills.get(context.fills.size() - 1);
        // One pixel is 10 honor. On a 427-wide screen the bar starts at x 163, so a cursor with x1
        // 212 gives (212 + 1 - 163) * 10 = 500.
        return (cursor.x1() + 1 - (context.method_51421() - 100) / 2) * 10;
    }

    @Test
    void theBarFollowsTheServersHonorFadesInStaysThreeSecondsAndFadesOut() throws InterruptedException {
        MinecraftServer server = TestGame.server();
        assertTrue(CLIENT.renderHud().fills.isEmpty());
        class_3222 player = server.join("Steve");

        assertTrue(CLIENT.renderHud().fills.isEmpty());
        // Nothing is drawn just after the join; after 350 ms the bar shows the starting 500.
        Thread.sleep(350);
        assertEquals(500, cursorHonor(CLIENT.renderHud()));

        HonorSystem.setHonor(player, 800);
        long changed = System.currentTimeMillis();
        class_332 frame = null;
        // The repeated frames let the cursor move from 500 to 800; 0xFF in the top byte of the
        // first fill means it is fully opaque.
        for (int i = 0; i < 150; i++) frame = CLIENT.renderHud();
        assertEquals(800, cursorHonor(frame));
        assertEquals(0xFF, frame.fills.get(0).color() >>> 24);

        // Three seconds shown after the change, then one fading out: the bar is gone no sooner than four.
        while (!CLIENT.renderHud().fills.isEmpty() && System.currentTimeMillis() - changed < 20000) Thread.sleep(50);
        long shown = System.currentTimeMillis() - changed;
        assertTrue(shown >= 4000 && shown < 20000, "shown for " + shown + " ms");
    }

    @Test
    void nothingIsDrawnWhileTheHudIsHidden() throws InterruptedException {
        TestGame.server().join("Steve");
        CLIENT.renderHud();
        Thread.sleep(350);
        CLIENT.field_1690.field_1842 = true;
        CLIENT.method_1507(new class_437(class_2561.method_43470("Any screen")) {});
        assertTrue(CLIENT.renderHud().fills.isEmpty());
    }
}
