/*
 * Scales food gains by honor: method_7588 stores its player in a field, then both parameters of
 * the later method_7585 call are multiplied by the SATURATION_MULTIPLIER that RulesConfig gives
 * for that player's honor. The cached player is only set by method_7588, so method_7585 calls
 * before any method_7588 call pass through unchanged.
 */
package msu.msuteam.mixin;

import msu.msuteam.config.rules.AttributeRule;
import msu.msuteam.config.rules.RulesConfig;
import msu.msuteam.honor.HonorSystem;

import net.minecraft.class_1657;
import net.minecraft.class_1702;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin to modify food nutrition and saturation based on player honor
 */
@Mixin(class_1702.class)
public abstract class MixinFoodData {

    /**
     * Never cleared by this class; each method_7588 call overwrites it.
     */
    @Unique
    private class_1657 honor$cachedPlayer;

    @Inject(method = "method_7588", at = @At("HEAD"))
    private void cachePlayer(class_1657 player, CallbackInfo ci) {
        this.honor$cachedPlayer = player;
    }

    /**
     * Modify nutrition value
     */
    @ModifyVariable(method = "method_7585", at = @At("HEAD"), ordinal = 0, argsOnly = true)
    private int modifyNutrition(int nutrition) {
        if (honor$cachedPlayer != null) {
            int honor = HonorSystem.getHonor(honor$cachedPlayer);
            float multiplier = (float) RulesConfig.getInstance().getAttributeValue(AttributeRule.AttributeType.SATURATION_MULTIPLIER, honor);

            // Only modify if not 1.0 (no change)
            if (multiplier != 1.0f) {
                // The cast truncates: nutrition 5 with multiplier 1.5 gives 7, and nutrition 3
                // with 0.5 gives 1.
                return (int)(nutrition * multiplier);
            }
        }
        return nutrition;
    }

    /**
     * Modify saturation modifier before it's used to add saturation
     */
    @ModifyVariable(method = "method_7585", at = @At("HEAD"), ordinal = 0, argsOnly = true)
    private float modifySaturation(float saturationModifier) {
        if (honor$cachedPlayer != null) {
            int honor = HonorSystem.getHonor(honor$cachedPlayer);
            float multiplier = (float) RulesConfig.getInstance().getAttributeValue(AttributeRule.AttributeType.SATURATION_MULTIPLIER, honor);

            // Only modify if not 1.0 (no change)
            if (multiplier != 1.0f) {
                // The same multiplier as the nutrition, unrounded: 0.6 with 1.5 gives about 0.9.
                return saturationModifier * multiplier;
            }
        }
        return saturationModifier;
    }
}
