/*
 * Exercises the presets tab: Open Folder opens config/honor/presets, and easy, normal and hard are
 * listed. Loading a preset rewrites the rules file, and Refresh and Save Current follow the
 * folder's contents. Create New accepts only names of five or more characters.
 */
package msu.msuteam.client.gui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.class_156;
import net.minecraft.class_332;

import org.junit.jupiter.api.Test;

class PresetsTabTest {
    @Test
    void presetsAreListedLoadedSavedCreatedAndTheirFolderOpened() throws Exception {
        Player p = new Player();
        Path presets = p.config.resolve("honor/presets");
        p.click("Presets").click("Open Folder");
        assertEquals(List.of(presets.toUri()), class_156.class_158.opened);
        assertTrue(p.shows("Current preset: normal"));
        assertTrue(listed(p).containsAll(List.of("easy", "normal", "hard")));

        p.client.scroll(213, 150, -5);
        p.click("hard");
        assertTrue(p.shows("Current preset: hard"));
        // Loading hard wrote its Kill Zombie change, 3, into honormod_rules.json.
        assertEquals(3, p.savedRule("actionRewardRules", "Kill Zombie").get("honorChange").getAsInt());
        Files.delete(presets.resolve("hard.json")); // the player takes it out of the folder
        p.click("Refresh");
        assertFalse(listed(p).contains("hard"));
        p.click("Save Current");
        // After the file was deleted, Save Current writes the active preset back to hard.json.
        assertTrue(listed(p).contains("hard") && Files.exists(presets.resolve("hard.json")));

        p.click("Create New").client.click(213, 120); // the name box, under the prompt
        p.type("abc").click("Create");
        assertTrue(p.shows("Enter a preset name (5 or more characters)"));
        p.client.click(213, 120);
        // The box still holds abc, so typing de completes the five-letter name abcde.
        p.type("de").click("Create");
        assertTrue(p.shows("Current preset: abcde") && listed(p).contains("abcde"));
        // The new preset file records its own name as activePreset.
        assertEquals("abcde", p.file("honor/presets/abcde.json").get("activePreset").getAsString());
    }

    /** The texts drawn after the list is scrolled to its end, where the preset buttons are. */
    private static List<String> listed(Player p) {
        p.client.scroll(213, 150, -5);
        List<String> texts = p.texts().stream().map(class_332.Text::string).toList();
        // Scrolls back up so that later clicks still find the buttons above the list.
        p.client.scroll(213, 150, 5);
        return texts;
    }
}
