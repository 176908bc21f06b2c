package msu.msuteam.mixin;

import msu.msuteam.event.ActionRewardHandler;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Tracks item pickups
 */
@Mixin(class_1542.class)
public class MixinItemEntity {

    /**
     * The inventory has taken the stack's items before method_6103 is called, so the stack is
     * copied at the start of method_5694.
     */
    @Unique
    private class_1799 honor_touchedStack;

    @Inject(method = "method_5694", at = @At("HEAD"))
    private void honor_keepStack(class_1657 player, CallbackInfo ci) {
        honor_touchedStack = ((class_1542) (Object) this).method_6983().method_7972();
    }

    /**
     * Inject into the player touch handler to track when items are picked up
     */
    @Inject(
        method = "method_5694",
        at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1657;method_6103(Lnet/minecraft/class_1297;I)V")
    )
    private void onPickup(class_1657 player, CallbackInfo ci) {
        // Fires just before the method_6103 call inside method_5694, so only touches that reach
        // that call are reported. The stack is the copy taken when the touch began.
        if (player instanceof class_3222 serverPlayer) {
            // Trigger item pickup reward
            ActionRewardHandler.onItemPickup(serverPlayer, honor_touchedStack);
        }
    }
}
