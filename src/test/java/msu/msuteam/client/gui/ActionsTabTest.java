/*
 * Checks the actions tab: categories start collapsed and open on a click, and an inline value edit
 * is kept by Save & Close. It also checks that search filters the rows, and that collapsing a
 * category brings a scrolled list back into range.
 */
package msu.msuteam.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ActionsTabTest {
    @Test
    void categoriesOpenAnInlineChangeIsSavedAndAHiddenFieldTakesNoTyping() throws Exception {
        Player p = new Player();
        for (String category : new String[] {"▶ Mobs", "▶ Mining", "▶ Items", "▶ Economy", "▶ Custom"}) assertTrue(p.shows(category));
        assertFalse(p.shows("Kill Zombie"));

        p.click("▶ Mobs");
        assertTrue(p.shows("▼ Mobs") && p.shows("Kill Zombie"));
        p.clickInRow("Kill Creeper", "10").erase(2).type("12");
        assertTrue(p.shows("12"));
        // Mobs is collapsed before 3 is typed, so the hidden Creeper field must ignore it, and 12
        // is what gets saved.
        p.click("▼ Mobs").type("3");

        p.click("Search...").type("creeper");
        assertTrue(p.shows("Kill Creeper"));
        assertFalse(p.shows("Kill Zombie") || p.shows("Economy"));
        // With honormod.json gone, Save & Close must write it again with scrollCooldownMinutes at
        // its default of 5.
        Files.delete(p.config.resolve("honormod.json"));
        p.click("Save & Close");
        assertSame(p.mods, p.client.field_1755);
        assertEquals(12, p.savedRule("actionRewardRules", "Kill Creeper").get("honorChange").getAsInt());
        assertEquals(5, p.file("honormod.json").get("scrollCooldownMinutes").getAsInt());

        // Collapsing a category scrolled to the end brings the scroll back within the shorter list.
        p.mods.openConfig();
        p.click("▶ Economy").click("▶ Mobs").client.scroll(213, 150, -30);
        p.click("▼ Economy");
        int collapsed = p.find("▶ Custom").y();
        p.client.scroll(213, 150, -30);
        assertEquals(p.find("▶ Custom").y(), collapsed);

        // A rule named like a key shows its translation alone.
        p.click("Editor").click("▶ Action Reward Rule").click("Add Rule").clickRightOf("Name").type("TNT_BLAST").click("Save").click("▶ Mining");
        // The row shows config.honormod.rule.tnt_blast, built from the lowercased name, and not
        // the raw name.
        assertTrue(p.shows("config.honormod.rule.tnt_blast") && !p.shows("TNT_BLAST"));
    }
}
