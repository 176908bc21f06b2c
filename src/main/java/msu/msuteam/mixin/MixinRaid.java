package msu.msuteam.mixin;

import java.util.Set;
import java.util.UUID;

import msu.msuteam.event.ActionRewardHandler;

import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3765;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin for Raid to reward the players who took part when it is won or lost.
 */
@Mixin(class_3765.class)
public abstract class MixinRaid {

    @Shadow
    @Final
    private Set<UUID> field_19021;

    @Shadow
    @Final
    private class_3218 field_16619;

    @Shadow
    public abstract boolean method_20023();

    @Shadow
    public abstract boolean method_20024();

    /**
     * The raid's tick keeps running once it has ended; this flag reports the ending only once.
     */
    @Unique
    private boolean honor_endingReported;

    @Inject(method = "method_16509", at = @At("RETURN"))
    private void honor_reportEnding(CallbackInfo ci) {
        if (honor_endingReported || !(method_20023() || method_20024())) {
            return;
        }
        honor_endingReported = true;
        for (UUID heroId : field_19021) {
            if (field_16619.method_18470(heroId) instanceof class_3222 hero) {
                if (method_20023()) {
                    ActionRewardHandler.onRaidWin(hero);
                } else {
                    ActionRewardHandler.onRaidLoss(hero);
                }
            }
        }
    }
}
