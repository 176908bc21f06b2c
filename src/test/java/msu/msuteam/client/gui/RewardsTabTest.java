/*
 * Checks the rewards tab: each honor stage lists its rules, and < and > move between stages. It
 * also checks that the list scrolls, that ✎ opens the matching editor, and that ✖ deletes the rule
 * from the saved file.
 */
package msu.msuteam.client.gui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RewardsTabTest {
    @Test
    void stagesListTheirRulesWhoseMarksEditAndDelete() {
        Player p = new Player();
        p.click("Rewards");
        assertTrue(p.shows("Tyrant") && p.shows("0 - 199") && p.shows("Debuff: strength I (Honor 0-199)"));
        assertTrue(p.shows("Behavior: Passive Mobs Aggro (Honor 0-199)") && p.shows("PRICE_ADJUSTMENT: +64 (Honor 0-199)"));
        // Two steps from Tyrant 0-199 reach Neutral 400-599, passing over the 200-399 stage.
        p.click(">").click(">");
        assertTrue(p.shows("Neutral") && p.shows("400 - 599"));
        assertFalse(p.shows("(Honor 200-399)"));
        // The net result is two more steps (+1, -1, +1, +1), which land on Altruist 800-1000.
        p.click(">").click("<").click(">").click(">");
        assertTrue(p.shows("Altruist") && p.shows("Buff: strength I (Honor 800-1000)"));
        assertTrue(p.shows("Behavior: No Hunger From Rotten Flesh (Honor 800-1000)"));
        // The saturation rule sits below the visible area until the list is scrolled by three.
        assertFalse(p.shows("SATURATION_MULTIPLIER: 1.2 (Honor 800-1000)"));
        p.client.scroll(213, 150, -3);
        assertTrue(p.shows("SATURATION_MULTIPLIER: 1.2 (Honor 800-1000)"));

        p.clickInRow("PRICE_ADJUSTMENT: -40 (Honor 800-1000)", "✎");
        assertTrue(p.shows("Attribute Rule") && p.shows("Altruist Discount"));
        p.click("Cancel").clickInRow("Buff: strength I (Honor 800-1000)", "✎");
        assertTrue(p.shows("Buff / Debuff Rule") && p.shows("Strength for Altruists"));
        p.click("Cancel");

        assertNotNull(p.savedRule("buffDebuffRules", "Golems Ignore Altruist"));
        // ✖ removes Golems Ignore Altruist from both the list and the file, and the Altruist stage
        // stays open.
        p.clickInRow("Behavior: Golems Ignore Player (Honor 800-1000)", "✖");
        assertFalse(p.shows("Golems Ignore Player"));
        assertTrue(p.shows("Altruist") && p.shows("Buff: strength I (Honor 800-1000)"));
        assertNull(p.savedRule("buffDebuffRules", "Golems Ignore Altruist"));
    }
}
