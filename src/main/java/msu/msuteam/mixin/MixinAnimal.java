/*
 * Hooks the start of method_24650 on class_1429 to report a breeding to ActionRewardHandler, with
 * the player from method_6478 and the entity type of self.
 */
package msu.msuteam.mixin;

import msu.msuteam.event.ActionRewardHandler;

import net.minecraft.class_1429;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Tracks honor gain from breeding animals
 */
@Mixin(class_1429.class)
public class MixinAnimal {

    /**
     * Check when animals breed
     */
    @Inject(method = "method_24650", at = @At("HEAD"))
    private void onBreed(class_3218 world, class_1429 partner, CallbackInfo ci) {
        class_1429 self = (class_1429)(Object)this;

        // Get the player who initiated the breeding (self or partner)
        class_3222 serverPlayer = self.method_6478();
        if (serverPlayer == null) {
            // If self has no such player the partner's is used, so either parent can carry the
            // reward.
            serverPlayer = partner.method_6478();
        }

        // When neither parent returns a player, nothing is reported.
        if (serverPlayer != null) {
            var entityType = self.method_5864();
            ActionRewardHandler.onBreedAnimal(serverPlayer, entityType);
        }
    }
}
