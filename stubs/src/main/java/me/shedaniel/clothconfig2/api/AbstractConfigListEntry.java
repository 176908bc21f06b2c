// Stand-in for Cloth Config's AbstractConfigListEntry, with what its bases AbstractConfigEntry and ElementEntry declare.
package me.shedaniel.clothconfig2.api;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_364;
import net.minecraft.class_4069;
import net.minecraft.class_6379;

public abstract class AbstractConfigListEntry<T> implements class_4069 {
    private final class_2561 fieldName;
    private class_364 focused;
    private boolean dragging;

    /**
     * The requiresRestart flag is dropped here, while Cloth Config keeps it for isRequiresRestart.
     */
    public AbstractConfigListEntry(class_2561 fieldName, boolean requiresRestart) { this.fieldName = fieldName; }

    public class_2561 getFieldName() { return fieldName; }

    public abstract T getValue();

    public abstract Optional<T> getDefaultValue();

    public abstract boolean isEdited();

    public abstract void save();

    public abstract void render(class_332 graphics, int index, int y, int x, int entryWidth, int entryHeight,
                                int mouseX, int mouseY, boolean isHovered, float delta);

    public abstract List<? extends class_6379> narratables();

    @Override
    public class_364 method_25399() { return focused; }

    @Override
    public void method_25395(class_364 element) { focused = element; }

    @Override
    public boolean method_25397() { return dragging; }

    @Override
    public void method_25398(boolean dragging) { this.dragging = dragging; }
}
