package msu.msuteam.mixin;

import msu.msuteam.event.ActionRewardHandler;

import net.minecraft.class_1536;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Tracks fishing for honor gain
 */
@Mixin(class_1536.class)
public abstract class MixinFishingHook {

    /**
     * Shadowed owner getter. Only an owner that is a class_3222 can be rewarded.
     */
    @Shadow
    public abstract class_1657 method_6947();

    /**
     * Check when fishing rod is reeled in
     */
    @Inject(method = "method_6957", at = @At("RETURN"))
    private void onRetrieve(class_1799 fishingRod, CallbackInfoReturnable<Integer> cir) {
        // The return value is unboxed. Only 1 is a catch: a hooked entity gives 5 (3 for an item),
        // a hook on the ground 2, and nothing 0, none of which trigger onFish.
        int damage = cir.getReturnValue();

        // Only a catch is rewarded
        if (damage == 1 && method_6947() instanceof class_3222 serverPlayer) {
            ActionRewardHandler.onFish(serverPlayer);
        }
    }
}
