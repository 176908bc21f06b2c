package msu.msuteam.mixin;

import msu.msuteam.event.ActionRewardHandler;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Tracks item usage for honor gain
 */
@Mixin(class_1799.class)
public class MixinItemStack {

    /**
     * The use may consume the stack (the last name tag, a single minecart) before it returns, so
     * the stack is copied at the start of the use.
     */
    @Unique
    private class_1799 honor_usedStack;

    @Inject(method = {"method_7981", "method_7920"}, at = @At("HEAD"))
    private void honor_keepStack(CallbackInfoReturnable<class_1269> cir) {
        honor_usedStack = ((class_1799) (Object) this).method_7972();
    }

    /**
     * Check when items are used on blocks
     */
    @Inject(method = "method_7981", at = @At("RETURN"))
    private void onUseOnBlock(class_1838 context, CallbackInfoReturnable<class_1269> cir) {
        // Runs at RETURN. Block use and entity use both report through onItemUse, so the handler
        // cannot tell them apart.
        if (cir.getReturnValue().method_23665() && // If action succeeded
            context.method_8036() instanceof class_3222 serverPlayer) { // If player exists

            // The stack as it was when the use began.
            ActionRewardHandler.onItemUse(serverPlayer, honor_usedStack);
        }
    }

    /**
     * Check when items are used on entities (like shears on sheep)
     */
    @Inject(method = "method_7920", at = @At("RETURN"))
    private void onInteractEntity(class_1657 player, class_1309 entity,
                                   class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        // Only succeeded results (method_23665) from a class_3222 player count.
        if (cir.getReturnValue().method_23665() && // If interaction succeeded
            player instanceof class_3222 serverPlayer) { // If player is server-side

            ActionRewardHandler.onItemUse(serverPlayer, honor_usedStack);
        }
    }
}
