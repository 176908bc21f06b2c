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
     * Inject before the block's player-destroy call to track broken blocks and harvested crops.
     */
    @Inject(method = "method_14266", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2248;method_9556(Lnet/minecraft/class_1937;Lnet/minecraft/class_1657;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Lnet/minecraft/class_2586;Lnet/minecraft/class_1799;)V"))
    private void onBlockBreak(class_2338 pos, CallbackInfoReturnable<Boolean> cir) {
        // The injection point is just before the method_9556 call. The state is whatever the world
        // holds at pos at that moment.
        if (field_14008 != null) {
            class_2680 state = field_14008.method_37908().method_8320(pos);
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
