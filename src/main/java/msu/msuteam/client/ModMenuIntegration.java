/*
 * Gives Mod Menu a factory that opens HonorConfigScreen, with the screen it was opened from as its
 * parent.
 */
package msu.msuteam.client;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import msu.msuteam.client.gui.HonorConfigScreen;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new HonorConfigScreen(parent);
    }
}
