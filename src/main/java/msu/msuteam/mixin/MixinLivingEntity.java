package msu.msuteam.mixin;

import msu.msuteam.config.rules.BehaviorType;
import msu.msuteam.config.rules.RulesConfig;
import msu.msuteam.honor.HonorSystem;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Apply potion effect modifications based on player honor and item restrictions
 */
@Mixin(class_1309.class)
public abstract class MixinLivingEntity {

    @Shadow public abstract class_1799 method_6030();

    /**
     * Prevent hunger from rotten flesh based on honor
     */
    @Inject(method = "method_37222", at = @At("HEAD"), cancellable = true)
    private void onAddEffect(class_1293 effectInstance, class_1297 source, CallbackInfoReturnable<Boolean> cir) {
        // Only apply to players
        if ((Object)this instanceof class_1657 player) {
            // Check if player has a behavior that bypasses these rules
            if (RulesConfig.getInstance().hasBehavior(BehaviorType.NO_HUNGER_FROM_ROTTEN_FLESH, player)) {
                // A player with NO_HUNGER_FROM_ROTTEN_FLESH returns here, so the honor check below
                // never runs and the effect is added as usual.
                return;
            }

            int honor = HonorSystem.getHonor(player);
            class_1799 usedItem = method_6030();

            // The effect is blocked only when all three hold: honor below 200, the item in use
            // matches field_8511, and the effect is field_5903. Returning false cancels the add.
            if (honor < 200) {
                if (usedItem.method_31574(class_1802.field_8511)) {
                    if (effectInstance.method_55654(class_1294.field_5903)) {
                        cir.setReturnValue(false);
                    }
                }
            }
        }
    }
}
