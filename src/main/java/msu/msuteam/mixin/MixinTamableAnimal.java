/*
 * Reports each completed taming to the action reward handler when the taming method returns,
 * passing the tamer and the tamed animal.
 */
package msu.msuteam.mixin;

import msu.msuteam.event.ActionRewardHandler;

import net.minecraft.class_1321;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin for TamableAnimal to track taming.
 */
@Mixin(class_1321.class)
public class MixinTamableAnimal {

    /**
     * Inject after taming to track tamed animals.
     */
    @Inject(method = "method_6170", at = @At("RETURN"))
    private void onTame(class_1657 player, CallbackInfo ci) {
        // Only server-side players are rewarded, so any other player type that reaches this hook
        // is ignored.
        if (player instanceof class_3222 serverPlayer) {
            ActionRewardHandler.onTameAnimal(serverPlayer, (class_1321) (Object) this);
        }
    }
}
