/*
 * Gives read and write access to two int fields of class_1914, field_9144 and field_18676, through
 * names prefixed with Honor.
 */
package msu.msuteam.mixin;

import net.minecraft.class_1914;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1914.class)
public interface MerchantOfferAccessor {
    // maxUses
    @Accessor("field_9144")
    int getHonorMaxUses();
    @Accessor("field_9144")
    @Mutable
    void setHonorMaxUses(int value);

    // specialPriceDiff
    @Accessor("field_18676")
    int getHonorSpecialPriceDiff();
    @Accessor("field_18676")
    @Mutable
    void setHonorSpecialPriceDiff(int value);
}
