/*
 * Reports each successful block placement by a server-side player to ActionRewardHandler, passing
 * the block this class_1747 holds.
 */
package msu.msuteam.mixin;

import msu.msuteam.event.ActionRewardHandler;

import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_2248;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Tracks block placement for honor gain
 */
@Mixin(class_1747.class)
public abstract class MixinBlockItem {

    /**
     * Shadowed so the injected code can read the item's block, which method_7711 returns.
     */
    @Shadow
    public abstract class_2248 method_7711();

    /**
     * Check when blocks are placed
     */
    @Inject(method = "method_7712", at = @At("RETURN"))
    private void onPlace(class_1750 context, CallbackInfoReturnable<class_1269> cir) {
        // At RETURN the outcome is known: method_23665 must be true, so failed or passed
        // placements bring no reward, and only class_3222 placers count.
        if (cir.getReturnValue().method_23665() && // If placement succeeded
            context.method_8036() instanceof class_3222 serverPlayer) { // If player exists

            class_2248 block = method_7711();
            ActionRewardHandler.onBlockPlace(serverPlayer, block);
        }
    }
}
