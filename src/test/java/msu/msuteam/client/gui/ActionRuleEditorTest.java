/*
 * Walks the action-reward editor through the config screen. A new rule built with the target
 * selector is saved with its type, target, sign and enabled flag. Blank names, duplicate rules and
 * cancelled edits leave honormod_rules.json as it was.
 */
package msu.msuteam.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import org.junit.jupiter.api.Test;

class ActionRuleEditorTest {
    @Test
    void newRulesTakeTheirTargetFromASelectorAndBadOnesAreRefused() {
        Player p = new Player();
        p.click("Editor").click("▶ Action Reward Rule").click("Add Rule");
        assertFalse(p.shows("Delete"));
        p.click("Any");
        p.client.click(213, 40); // the selector's search box, under its title
        p.type("iron").click("block.minecraft.iron_block");
        // Clicking + turns the change negative, and the 0 field becomes 7, giving -7; clicking
        // Enabled switches the new rule off.
        p.clickRightOf("Name").type("Mine iron").click("+").click("0").erase(1).type("7").click("Enabled").click("Save");
        JsonObject mined = p.savedRule("actionRewardRules", "Mine iron");
        assertEquals("BREAK_BLOCK", mined.get("actionType").getAsString());
        assertEquals("minecraft:iron_block", mined.get("targetId").getAsString());
        assertEquals(-7, mined.get("honorChange").getAsInt());
        assertFalse(mined.get("enabled").getAsBoolean());
        // The count after the first save, used to show that the refused saves below write nothing.
        int rules = p.file("honormod_rules.json").getAsJsonArray("actionRewardRules").size();

        p.click("Editor").click("▶ Action Reward Rule").click("Add Rule").clickRightOf("Name").type("  ").click("Save");
        // The blank name stays in the field, drawn in 0xFF5555, and nothing is saved.
        assertTrue(p.texts().stream().anyMatch(t -> t.string().equals("  ") && t.color() == 0xFF5555));

        p.click("Cancel").click("▶ Action Reward Rule").click("Add Rule").clickRightOf("Name").type("Wolf hunt").click("Any");
        p.client.click(213, 40);
        p.type("iron").click("block.minecraft.iron_block").click("Break Block");
        // Switching to Break Block after picking a block keeps that block as the target.
        assertTrue(p.shows("block.minecraft.iron_block"));
        p.click("Place Block").click("Any");
        p.client.click(213, 40);
        p.type("wolf").click("entity.minecraft.wolf");
        p.click("Save");
        assertTrue(p.shows("A rule like this already exists"));
        assertEquals(rules, p.file("honormod_rules.json").getAsJsonArray("actionRewardRules").size());
        p.click("entity.minecraft.wolf").click("(Any Entity)").click("Save");
        // (Any Entity) is stored as an empty targetId, and this save is accepted.
        assertEquals("", p.savedRule("actionRewardRules", "Wolf hunt").get("targetId").getAsString());

        // A refused save and a change of type on an existing rule, then a cancel, leave it as it was.
        p.click("▶ Mobs").clickInRow("Kill Skeleton", "✎").click("Kill Skeleton").type(" again").click("skeleton");
        p.client.click(213, 40);
        p.type("zombie").click("entity.minecraft.zombie").click("Save");
        // The typed name stays on screen after the refusal; Cancel then discards the edit, as the
        // skeleton checks further down confirm.
        assertTrue(p.shows("A rule like this already exists") && p.shows("Kill Skeleton again"));
        p.click("Kill Entity").click("Cancel");

        // Erasing the single character of 5 and typing 8 saves 8; Delete then removes the rule
        // from the file.
        p.click("▶ Mobs").clickInRow("Kill Zombie", "✎").click("5").erase(1).type("8").click("Save");
        assertEquals(8, p.savedRule("actionRewardRules", "Kill Zombie").get("honorChange").getAsInt());
        JsonObject skeleton = p.savedRule("actionRewardRules", "Kill Skeleton");
        assertEquals("KILL_ENTITY", skeleton.get("actionType").getAsString());
        assertEquals("minecraft:skeleton", skeleton.get("targetId").getAsString());
        p.click("▶ Mobs").clickInRow("Kill Zombie", "✎").click("Delete");
        assertNull(p.savedRule("actionRewardRules", "Kill Zombie"));
    }
}
