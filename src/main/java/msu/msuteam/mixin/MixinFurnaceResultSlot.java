/*
 * Reports items a server-side player takes from a class_1719 slot to ActionRewardHandler, running
 * at the head of method_7667 before that method's own logic.
 */
package msu.msuteam.mixin;

import msu.msuteam.event.ActionRewardHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1719;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Tracks item smelting for honor gain
 */
@Mixin(class_1719.class)
public class MixinFurnaceResultSlot {

    /**
     * Check when items are taken from furnace
     */
    @Inject(method = "method_7667", at = @At("HEAD"))
    private void onTakeSmelted(class_1657 player, class_1799 stack, CallbackInfo ci) {
        // Non-server players and empty stacks are skipped; the stack passed on is the one
        // method_7667 received.
        if (player instanceof class_3222 serverPlayer &&
            !stack.method_7960()) { // If item exists

            ActionRewardHandler.onItemSmelt(serverPlayer, stack);
        }
    }
}
