// Stand-in for ModMenu's mod list screen: opens a mod's config screen from its "modmenu" entrypoint.
package com.terraformersmc.modmenu.gui;

import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.loader.impl.Host;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_437;

public class ModsScreen extends class_437 {
    public ModsScreen() { super(class_2561.method_43470("Mods")); }

    /** Opens, over this screen, the first config screen a "modmenu" entrypoint gives; false when none does. */
    public boolean openConfig() {
        for (ModMenuApi api : Host.entrypoints("modmenu", ModMenuApi.class)) {
            class_437 screen = api.getModConfigScreenFactory().create(this);
            if (screen != null) {
                (field_22787 != null ? field_22787 : class_310.method_1551()).method_1507(screen);
                return true;
            }
        }
        return false;
    }
}
