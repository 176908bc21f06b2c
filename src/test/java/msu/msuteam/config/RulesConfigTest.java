/*
 * Checks how RulesConfig loads from a real file. On first use in a fresh game directory it writes
 * the defaults. A reload after that file is edited drops the rules the edits broke and keeps the
 * rest. A malformed file either falls back to the defaults or, with a trailing comma, still loads
 * what it holds.
 */
package msu.msuteam.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.file.Files;
import java.nio.file.Path;

import msu.msuteam.TestGame;
import msu.msuteam.config.rules.RulesConfig;

import org.junit.jupiter.api.Test;

class RulesConfigTest {
    @Test
    void firstLoadWritesTheDefaultsReadsThemBackAndDropsABrokenRule() throws Exception {
        Path file = TestGame.freshGameDir().resolve("config/honormod_rules.json");

        RulesConfig defaults = RulesConfig.getInstance();
        assertTrue(Files.exists(file));
        // Saved before the edits so the later counts compare against however many default action
        // rules there are.
        int actionRules = defaults.getActionRewardRules().size();

        JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        // Blanks the first action rule's name and sets the first attribute rule's honor range min
        // to 900; the checks below expect both of those rules, KILL_ZOMBIE and TYRANT_PRICE, to be
        // gone after the reload and every other rule to be kept.
        json.getAsJsonArray("actionRewardRules").get(0).getAsJsonObject().addProperty("name", "");
        json.getAsJsonArray("attributeRules").get(0).getAsJsonObject().getAsJsonObject("honorRange").addProperty("min", 900);
        Files.writeString(file, json.toString());

        RulesConfig.load();
        RulesConfig loaded = RulesConfig.getInstance();
        assertNull(loaded.getActionRewardRule("KILL_ZOMBIE"));
        assertNull(loaded.getAttributeRule("TYRANT_PRICE"));
        assertEquals(actionRules - 1, loaded.getActionRewardRules().size());
        assertNotNull(loaded.getActionRewardRule("KILL_SKELETON"));
        assertEquals(20.0, loaded.getAttributeValue(msu.msuteam.config.rules.AttributeRule.AttributeType.PRICE_ADJUSTMENT, 250));
        assertTrue(loaded.getBuffDebuffRule("ALTRUIST_STRENGTH").isEnabled());

        // With a truncated file, the count after the load equals the default count, not zero.
        Files.writeString(file, "{\"actionRewardRules\": [");
        RulesConfig.load();
        assertEquals(actionRules, RulesConfig.getInstance().getActionRewardRules().size());
        Files.writeString(file, "{\"actionRewardRules\": [{\"id\": \"T\", \"name\": \"Trade\", \"actionType\": \"TRADE\"},]}");
        RulesConfig.load();
        assertEquals(1, RulesConfig.getInstance().getActionRewardRules().size());
    }
}
