package msu.msuteam.client.gui;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class EditorTabTest {
    @Test
    void eachAddRuleButtonOpensItsEditorForANewRule() {
        Player p = new Player();
        p.click("Editor").click("▶ Buff / Debuff Rule").click("Add Rule");
        assertTrue(p.shows("Buff / Debuff Rule") && p.shows("Rule Type") && p.shows("Save"));
        assertFalse(p.shows("Delete"));

        p.click("Cancel").click("▶ Action Reward Rule").click("Add Rule");
        assertTrue(p.shows("Action Reward Rule") && p.shows("Break Block") && p.shows("Any") && p.shows("Save"));
        assertFalse(p.shows("Delete"));
    }
}
