package msu.msuteam.mixin;

import msu.msuteam.event.ActionRewardHandler;

import net.minecraft.class_2248;
import net.minecraft.class_2302;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3222;
import net.minecraft.class_3225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin for ServerPlayerGameMode to detect block breaks and harvests.
 */
@Mixin(class_3225.class)
public class MixinServerPlayerGameMode {

    @Shadow
    protected class_3222 field_14008;

    /**
     * The block is removed before method_9556 is called, so its state is kept from the start of
     * method_14266.
     */
    @Unique
    private class_2680 honor_brokenState;

    @Inject(method = "method_14266", at = @At("HEAD"))
    private void honor_keepState(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        honor_brokenState = field_14008.method_37908().method_8320(pos);
    }

    /**
     * Inject before the block's player-destroy call to track broken blocks and harvested crops.
     */
    @Inject(method = "method_14266", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2248;method_9556(Lnet/minecraft/class_1937;Lnet/minecraft/class_1657;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Lnet/minecraft/class_2586;Lnet/minecraft/class_1799;)V"))
    private void onBlockBreak(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        // The injection point is just before the method_9556 call. The state is the one the block
        // had before it was removed.
        if (field_14008 != null) {
            class_2680 state = honor_brokenState;
            class_2248 block = state.method_26204();

            // Every break is reported, including crops. A crop harvest is an extra reward on top.
            ActionRewardHandler.onBlockBreak(field_14008, block);

            // Check if this is a mature crop being harvested
            if (block instanceof class_2302 crop && crop.method_9825(state)) {
                ActionRewardHandler.onCropHarvest(field_14008, block);
            }
        }
    }
}
