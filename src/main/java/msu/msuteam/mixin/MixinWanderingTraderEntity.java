package msu.msuteam.mixin;

import java.util.HashMap;
import java.util.Map;

import msu.msuteam.config.rules.AttributeRule;
import msu.msuteam.config.rules.RulesConfig;
import msu.msuteam.event.ActionRewardHandler;
import msu.msuteam.honor.HonorSystem;

import net.minecraft.class_1299;
import net.minecraft.class_1657;
import net.minecraft.class_1914;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_3988;
import net.minecraft.class_3989;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin for WanderingTraderEntity to apply rules-based price adjustments.
 * Tracks applied adjustments per-offer to correctly handle honor changes.
 * <p>
 * Also hooks trading to track action rewards.
 */
@Mixin(class_3989.class)
public abstract class MixinWanderingTraderEntity extends class_3988 {

    public MixinWanderingTraderEntity(class_1299<? extends class_3988> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Shared by all three adjustment paths below, so each diff is taken from whatever any of them
     * applied last.
     */
    @Unique
    private Map<class_1914, Integer> honor_appliedAdjustments = new HashMap<>();

    /**
     * After trades are updated, apply the price adjustment for the trading player.
     */
    @Inject(method = "method_7237", at = @At("TAIL"))
    private void honor_updateTrades(CallbackInfo ci) {
        // Without a trading player there is no honor, so the offers keep their current adjustment.
        class_1657 player = method_8257();
        if (player == null) {
            return;
        }

        int honor = HonorSystem.getHonor(player);

        // Apply price adjustment to all offers
        for (class_1914 offer : method_8264()) {
            // Apply price adjustment (using delta tracking)
            int previousAdjustment = honor_appliedAdjustments.getOrDefault(offer, 0);
            // Example: previous 0 and new 4 give diff 4. A second call at the same honor gives
            // diff 0 and changes nothing.
            int priceAdjustment = (int) RulesConfig.getInstance().getAttributeValue(AttributeRule.AttributeType.PRICE_ADJUSTMENT, honor);
            int diff = priceAdjustment - previousAdjustment;

            if (diff != 0) {
                offer.method_8245(diff);
            }

            honor_appliedAdjustments.put(offer, priceAdjustment);
        }
    }

    /**
     * Apply price adjustment when trading starts.
     */
    @Override
    public void method_8259(class_1657 player) {
        // The parent runs first, so the adjustment lands on the offers as they stand after it.
        super.method_8259(player);

        // Only runs when field_9236 is false, and never for a null player.
        if (player != null && !method_37908().field_9236) {
            honor_applyPriceAdjustments(player);
        }
    }

    /**
     * Same delta rule as honor_updateTrades. Whichever path runs last decides the adjustment, for
     * the honor of its player.
     */
    @Unique
    private void honor_applyPriceAdjustments(class_1657 player) {
        int honor = HonorSystem.getHonor(player);

        for (class_1914 offer : method_8264()) {
            // Calculate price adjustment delta from last application
            int previousAdjustment = honor_appliedAdjustments.getOrDefault(offer, 0);
            int priceAdjustment = (int) RulesConfig.getInstance().getAttributeValue(AttributeRule.AttributeType.PRICE_ADJUSTMENT, honor);
            int diff = priceAdjustment - previousAdjustment;

            if (diff != 0) {
                offer.method_8245(diff);
            }

            honor_appliedAdjustments.put(offer, priceAdjustment);
        }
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
