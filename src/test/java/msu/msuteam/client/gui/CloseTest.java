package msu.msuteam.client.gui;

import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class CloseTest {
    @Test
    void cancelAndSaveAndCloseReturnToModMenu() {
        Player p = new Player();
        p.click("Cancel");
        assertSame(p.mods, p.client.field_1755);

        p.mods.openConfig();
        p.click("Save & Close");
        assertSame(p.mods, p.client.field_1755);
    }
}
