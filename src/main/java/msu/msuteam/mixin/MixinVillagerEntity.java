package msu.msuteam.mixin;

import java.util.HashMap;
import java.util.Map;

import msu.msuteam.config.rules.AttributeRule;
import msu.msuteam.config.rules.BehaviorType;
import msu.msuteam.config.rules.RulesConfig;
import msu.msuteam.event.ActionRewardHandler;
import msu.msuteam.honor.HonorSystem;

import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1657;
import net.minecraft.class_1914;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3988;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin for VillagerEntity (extends AbstractVillager) to apply rules-based trade modifications.
 * Tracks applied adjustments per-offer to correctly handle honor changes.
 * <p>
 * Also hooks trading to track action rewards.
 */
@Mixin(class_1646.class)
public abstract class MixinVillagerEntity extends class_3988 {

    public MixinVillagerEntity(class_1299<? extends class_3988> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Holds, per offer, the adjustment last applied to it. Re-preparing then shifts the price only
     * by the difference instead of stacking it.
     */
    @Unique
    private Map<class_1914, Integer> honor_appliedAdjustments = new HashMap<>();

    /**
     * A villager refuses to start trading with a player for whom VILLAGERS_REFUSE_TRADE is active.
     */
    @Inject(method = "method_19191", at = @At("HEAD"), cancellable = true)
    private void honor_refuseTrade(class_1657 player, CallbackInfo ci) {
        if (HonorSystem.hasBehavior(player, BehaviorType.VILLAGERS_REFUSE_TRADE)) {
            ci.cancel();
        }
    }

    /**
     * Apply price adjustment and max uses bonus to trades when they're prepared.
     */
    @Inject(method = "method_19192", at = @At("TAIL"))
    private void honor_prepareOffers(class_1657 player, CallbackInfo ci) {
        // One honor value, and so one adjustment, is used for every offer of this player.
        int honor = HonorSystem.getHonor(player);

        for (class_1914 offer : method_8264()) {
            // Apply price adjustment (using delta tracking)
            int previousAdjustment = honor_appliedAdjustments.getOrDefault(offer, 0);
            // Example: a previous adjustment of 2 and a new one of -1 give diff -3, so the offer
            // ends 1 below its unadjusted price.
            int priceAdjustment = (int) RulesConfig.getInstance().getAttributeValue(AttributeRule.AttributeType.PRICE_ADJUSTMENT, honor);
            int diff = priceAdjustment - previousAdjustment;

            if (diff != 0) {
                offer.method_8245(diff);
            }

            // Stored even when diff is 0, so the next call compares against the current value.
            honor_appliedAdjustments.put(offer, priceAdjustment);

            // Apply max uses bonus
            int maxUsesBonus = (int) RulesConfig.getInstance().getAttributeValue(AttributeRule.AttributeType.MAX_USES_BONUS, honor);
            // A zero or negative bonus leaves max uses untouched.
            if (maxUsesBonus > 0) {
                MerchantOfferAccessor accessor = (MerchantOfferAccessor) offer;
                // Only increase maxUses, never decrease
                if (accessor.getHonorMaxUses() < maxUsesBonus) {
                    // The bonus is a floor, not an addition: 3 raises max uses of 2 to 3 but
                    // leaves 5 as it is.
                    accessor.setHonorMaxUses(maxUsesBonus);
                }
            }
        }
    }

    /**
     * When the customer leaves, the game clears every special price, so no adjustment is applied.
     */
    @Inject(method = "method_19181", at = @At("TAIL"))
    private void honor_forgetAdjustments(CallbackInfo ci) {
        honor_appliedAdjustments.clear();
    }

    /**
     * Track trade completion for trade action rewards.
     */
    @Override
    public void method_8262(class_1914 offer) {
        // The parent handling runs first, and only then is the trade reported.
        super.method_8262(offer);

        // With no trading player, or one that is not a class_3222, no reward is given.
        if (method_8257() instanceof class_3222 serverPlayer) {
            ActionRewardHandler.onTrade(serverPlayer);
        }
    }
}
