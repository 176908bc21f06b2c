package msu.msuteam.mixin;

import msu.msuteam.event.ActionRewardHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1734;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin for ResultSlot to detect item crafting.
 * <p>
 * Hooks the method called when crafted items are taken from the slot.
 */
@Mixin(class_1734.class)
public class MixinResultSlot {

    @Inject(method = "method_7667", at = @At("HEAD"))
    private void onCraftItem(class_1657 player, class_1799 stack, CallbackInfo ci) {
        // Only class_3222 players are rewarded. A stack for which method_7960 is true is skipped,
        // so taking it earns nothing.
        if (player instanceof class_3222 serverPlayer && !stack.method_7960()) {
            ActionRewardHandler.onItemCraft(serverPlayer, stack);
        }
    }
}
