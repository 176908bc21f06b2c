package msu.msuteam.mixin;

import msu.msuteam.config.rules.BehaviorType;
import msu.msuteam.config.rules.RulesConfig;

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
     * Prevent hunger from rotten flesh for players with the behavior
     */
    @Inject(method = "method_37222", at = @At("HEAD"), cancellable = true)
    private void onAddEffect(class_1293 effectInstance, class_1297 source, CallbackInfoReturnable<Boolean> cir) {
        // Only apply to players
        if ((Object)this instanceof class_1657 player) {
            // A player without NO_HUNGER_FROM_ROTTEN_FLESH, which its rule gives in its honor
            // range, returns here and gets the effect as usual.
            if (!RulesConfig.getInstance().hasBehavior(BehaviorType.NO_HUNGER_FROM_ROTTEN_FLESH, player)) {
                return;
            }

            class_1799 usedItem = method_6030();

            // The effect is blocked only when all three hold: the behavior is held, the item in
            // use matches field_8511, and the effect is field_5903. Returning false cancels the add.
            if (usedItem.method_31574(class_1802.field_8511)) {
                if (effectInstance.method_55654(class_1294.field_5903)) {
                    cir.setReturnValue(false);
                }
            }
        }
    }
}
