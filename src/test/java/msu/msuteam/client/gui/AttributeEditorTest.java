/*
 * Edits the Tyrant price rule from the rewards tab twice, and checks that the new name, range,
 * type, value and enabled flag all reach the rules file.
 */
package msu.msuteam.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;

class AttributeEditorTest {
    @Test
    void anExistingAttributeRuleIsChanged() {
        Player p = new Player();
        p.click("Rewards").clickInRow("PRICE_ADJUSTMENT: +64 (Honor 0-199)", "✎");
        // Six backspaces remove Markov, leaving Tyrant in front of the typed text.
        p.click("Tyrant Markov").erase(6).type("Tax on every trade with a villager").click("Save");
        p.clickInRow("PRICE_ADJUSTMENT: +64 (Honor 0-199)", "✎").click("199").erase(3).type("149");
        // One click on the type moves PRICE_ADJUSTMENT to MAX_USES_BONUS; 64.0 with four
        // characters erased becomes 32.
        p.click("Type: PRICE_ADJUSTMENT").click("64.0").erase(4).type("32").click("Enabled: ON").click("Save");

        assertNull(p.savedRule("attributeRules", "Tyrant Markov"));
        JsonObject rule = p.savedRule("attributeRules", "Tyrant Tax on every trade with a villager");
        assertEquals(149, rule.getAsJsonObject("honorRange").get("max").getAsInt());
        assertEquals("MAX_USES_BONUS", rule.get("attributeType").getAsString());
        assertEquals(32.0, rule.get("value").getAsDouble());
        assertFalse(rule.get("enabled").getAsBoolean());
        // The label carrying the new range is not drawn on the current screen.
        assertFalse(p.shows("(Honor 0-149)"));
    }
}
