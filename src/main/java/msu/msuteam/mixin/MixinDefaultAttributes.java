package msu.msuteam.mixin;

import java.util.Map;

import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1320;
import net.minecraft.class_1324;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5135;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Modifies the default attributes of certain mob categories to include an extra attribute.
 * This is done by intercepting the `getSupplier` method.
 */
@Mixin(class_5135.class)
public class MixinDefaultAttributes {

    /**
     * Inject into the `getSupplier` method to modify default attributes.
     * @param entityType The entity type being queried.
     * @param cir The callback info, which allows modifying the return value.
     */
    @Inject(method = "method_26873", at = @At("RETURN"), cancellable = true)
    private static void honor_getSupplier(class_1299<?> entityType, CallbackInfoReturnable<class_5132> cir) {
        // Only modify the attributes of these two mob categories.
        if (entityType.method_5891() == class_1311.field_6294 || entityType.method_5891() == class_1311.field_6300) {
            // This runs on every return of method_26873 for the two categories. The field_23721
            // check below keeps a supplier that already has it from being rebuilt.
            class_5132 originalSupplier = cir.getReturnValue();
            // A null supplier is passed through unchanged.
            if (originalSupplier == null) return;

            // Check if the attribute is already present to avoid adding it multiple times.
            if (!originalSupplier.method_27310(class_5134.field_23721)) {

                // Create a new supplier builder
                class_5132.class_5133 newBuilder = class_5132.method_26861();

                // Access the internal instances map of the original supplier to copy them over
                AttributeSupplierAccessor accessor = (AttributeSupplierAccessor) originalSupplier;
                // The map is only read. The original supplier stays untouched and a new one
                // replaces it through setReturnValue.
                Map<class_6880<class_1320>, class_1324> existingInstances = accessor.getInstances();

                // Copy each existing attribute with its base value into the new builder
                for (class_1324 instance : existingInstances.values()) {
                    // Each entry is copied as its method_6198 attribute and method_6201 base
                    // value. field_23721 is known to be absent here, so adding it afterwards never
                    // duplicates an entry.
                    newBuilder.method_26868(instance.method_6198(), instance.method_6201());
                }

                // Add the attribute to the builder with a base value of 1.0
                newBuilder.method_26868(class_5134.field_23721, 1.0D);

                // Set the return value of the method to our newly created supplier
                cir.setReturnValue(newBuilder.method_26866());
            }
        }
    }
}
