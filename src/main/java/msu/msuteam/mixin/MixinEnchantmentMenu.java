package msu.msuteam.mixin;

import msu.msuteam.event.ActionRewardHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1718;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Tracks item enchanting for honor gain
 */
@Mixin(class_1718.class)
public class MixinEnchantmentMenu {

    /**
     * Check when enchant button is clicked
     */
    @Inject(method = "method_7604", at = @At("RETURN"))
    private void onEnchant(class_1657 player, int buttonId, CallbackInfoReturnable<Boolean> cir) {
        // Runs at RETURN, so a false result gives nothing. A true result reads slot 0 after the
        // click has been processed.
        if (cir.getReturnValue() && // If enchantment succeeded
            player instanceof class_3222 serverPlayer) { // If player is server-side

            class_1718 menu = (class_1718)(Object)this;
            // Slot 0 is the one read. An empty stack there gives no reward.
            class_1799 enchantedItem = menu.method_7611(0).method_7677(); // Get the enchanted slot

            if (!enchantedItem.method_7960()) { // If item exists
                ActionRewardHandler.onEnchantItem(serverPlayer, enchantedItem);
            }
        }
    }
}
