/*
 * Drives the buff/debuff editor. An effect rule is given a name, an effect from the selector, a
 * level, a range, a polarity, a target and a radius, then saved. Short names, duplicate rules and
 * a behavior rule switched to Effect without an effect are all refused, and Esc abandons an edit.
 */
package msu.msuteam.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;

class BuffDebuffEditorTest {
    @Test
    void effectAndBehaviourRulesAreAddedOrRefusedWithTheirMessage() {
        Player p = new Player();
        int rules = p.file("honormod_rules.json").getAsJsonArray("buffDebuffRules").size();
        p.click("Editor").click("▶ Buff / Debuff Rule").click("Add Rule");
        assertFalse(p.shows("Delete"));
        p.clickRightOf("Name").type("Hung").click("effect.minecraft.strength");
        p.client.click(213, 40); // the selector's search box, under its title
        // The selector cuts long keys to end in ..., which shows and click still match, since both
        // match on the ending.
        p.type("hun").click("effect.minecraft.hun...").click("Save");
        // Hung has four letters, one under the minimum.
        assertTrue(p.shows("Name too short! (Min 5)"));

        p.clickRightOf("Name").type("ry").click("Level I").click("Custom").click("Buff").click("Self").click("10.0").erase(4).type("8");
        assertTrue(p.shows("Tyrant (0-199)") && p.shows("199") && p.shows("Debuff") && p.shows("Nearby Mobs"));
        // At 240 high the radius field and the Debuff and Enabled row overlap Save, all but y 214 to 216.
        p.client.click(265, 215);
        JsonObject hungry = p.savedRule("buffDebuffRules", "Hungry");
        assertEquals("minecraft:hunger", hungry.get("effectId").getAsString());
        assertEquals(1, hungry.get("amplifier").getAsInt());
        assertEquals("NEARBY_MOBS", hungry.get("target").getAsString());
        assertEquals(8.0, hungry.get("radius").getAsDouble());
        assertTrue(hungry.get("isDebuff").getAsBoolean());
        assertEquals(199, hungry.getAsJsonObject("honorRange").get("max").getAsInt());

        p.click("Editor").click("▶ Buff / Debuff Rule").click("Add Rule").clickInRow("Rule Type", "Effect").click("Custom");
        p.clickRightOf("Name").type("Tyrants are chased").click("Save");
        // Refused because it copies the existing Passive Mobs Attack rule.
        assertTrue(p.shows("Passive Mobs Attack") && p.shows("A rule like this already exists"));

        p.click("Cancel").click("Rewards").clickInRow("Behavior: Passive Mobs Aggro (Honor 0-199)", "✎");
        p.clickInRow("Rule Type", "Behavior").click("Save");
        // A behavior rule switched to Effect with no effect chosen is refused, so the saved rule
        // keeps PASSIVE_MOBS_AGGRO.
        assertTrue(p.shows("Select Effect Required!"));
        assertEquals("PASSIVE_MOBS_AGGRO", p.savedRule("buffDebuffRules", "Passive Mobs Attack Tyrant").get("behaviorType").getAsString());
        // Only Hungry was added.
        assertEquals(rules + 1, p.file("honormod_rules.json").getAsJsonArray("buffDebuffRules").size());

        // An existing rule edited into a copy of another is refused, and Esc leaves it as it was.
        p.client.key(256);
        p.clickInRow("Debuff: hunger II (Honor 0-199)", "✎").click("effect.minecraft.hunger");
        p.client.click(213, 40);
        p.type("stre").click("effect.minecraft.str...");
        p.client.click(265, 215);
        assertTrue(p.shows("A rule like this already exists"));
        // GLFW key 256 is Escape. Here it drops the edit that copied another rule, so the hunger
        // rule is listed as before.
        p.client.key(256);
        assertTrue(p.shows("Debuff: hunger II (Honor 0-199)"));
    }
}
