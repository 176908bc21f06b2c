/*
 * A fixed-height row that draws its label text indented in one color, gray unless another is
 * given, with no input widgets and nothing to save.
 */
package msu.msuteam.client.gui.config;

import java.util.Collections;
import java.util.List;

import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_364;

/**
 * Simple text-only description row.
 */
public class TextDescriptionEntry extends ConfigEntry {

    private final int color;

    public TextDescriptionEntry(class_2561 text, int color) {
        super(text);
        this.color = color;
    }

    public TextDescriptionEntry(class_2561 text) {
        this(text, 0xAAAAAA);
    }

    @Override
    public int getHeight() {
        // The height is fixed, so text that is too long is not wrapped onto more lines.
        return 16;
    }

    @Override
    public void save() {
        // No-op
    }

    @Override
    public void render(class_332 guiGraphics, int x, int y, int width, int height,
                       int mouseX, int mouseY, boolean hovered, float partialTick) {
        guiGraphics.method_27535(
            class_310.method_1551().field_1772,
            label,
            x + 10, y + 4, color
        );
    }

    @Override
    public List<? extends class_364> method_25396() {
        return Collections.emptyList();
    }
}
