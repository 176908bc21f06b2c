package msu.msuteam.mixin;

import msu.msuteam.event.ActionRewardHandler;

import net.minecraft.class_1282;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin for ServerPlayer to detect item drops and player death.
 */
@Mixin(class_3222.class)
public class MixinServerPlayer {

    /**
     * Inject after player drops an item to track item drops.
     */
    @Inject(method = "method_7329", at = @At("RETURN"))
    private void onDrop(class_1799 itemStack, boolean throwRandomly, boolean retainOwnership,
            CallbackInfoReturnable<class_1542> cir) {
        // At RETURN the spawned entity can be read. A null result means no entity was created, so
        // no reward is given.
        class_1542 entity = cir.getReturnValue();
        if (entity != null) {
            ActionRewardHandler.onItemDrop((class_3222) (Object) this, entity.method_6983());
        }
    }

    /**
     * Inject at death to track player deaths.
     */
    @Inject(method = "method_6078", at = @At("HEAD"))
    private void onDeath(class_1282 damageSource, CallbackInfo ci) {
        // At HEAD this runs before method_6078's own logic, once per call, whatever the damage
        // source.
        ActionRewardHandler.onDeath((class_3222) (Object) this);
    }
}
