package msu.msuteam.mixin;

import msu.msuteam.event.ActionRewardHandler;

import net.minecraft.class_1269;
import net.minecraft.class_1808;
import net.minecraft.class_1838;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Tracks minecart placement for honor gain
 */
@Mixin(class_1808.class)
public class MixinMinecartItem {

    /**
     * Check when minecarts are placed (via useOn)
     */
    @Inject(method = "method_7884", at = @At("RETURN"))
    private void onPlace(class_1838 context, CallbackInfoReturnable<class_1269> cir) {
        if (cir.getReturnValue().method_23665() && // If placement succeeded
            context.method_8036() instanceof class_3222 serverPlayer) { // If player exists
            // Reports the stack from the context (method_8041), not this, through onItemUse.
            // Placement is rewarded like any other item use.
            ActionRewardHandler.onItemUse(serverPlayer, context.method_8041());
        }
    }
}
