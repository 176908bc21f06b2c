/*
 * Exposes the field_23713 map of class_5132 so MixinDefaultAttributes can copy every attribute
 * instance into a new builder.
 */
package msu.msuteam.mixin;

import java.util.Map;

import net.minecraft.class_1320;
import net.minecraft.class_1324;
import net.minecraft.class_5132;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Accessor to get the instances map from AttributeSupplier
 */
@Mixin(class_5132.class)
public interface AttributeSupplierAccessor {
    /**
     * Keyed by attribute holder; each value carries its own base value.
     */
    @Accessor("field_23713")
    Map<class_6880<class_1320>, class_1324> getInstances();
}
