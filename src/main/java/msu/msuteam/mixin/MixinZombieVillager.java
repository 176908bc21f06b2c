package msu.msuteam.mixin;

import msu.msuteam.honor.HonorSystem;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1641;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin for ZombieVillagerEntity to allow high-honor players to cure
 * zombie villagers with a Golden Apple without weakness.
 */
@Mixin(class_1641.class)
public class MixinZombieVillager {

    @Inject(method = "method_5992", at = @At("HEAD"), cancellable = true)
    private void onMobInteract(class_1657 player, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        class_1641 self = (class_1641) (Object) this;
        class_1799 itemStack = player.method_5998(hand);

        // The cure path needs honor of at least 800, a field_8463 stack in hand, and method_7198
        // to be false. Otherwise vanilla handling runs.
        int playerHonor = HonorSystem.getHonor(player);

        // Check if player has high honor and is holding a golden apple
        if (playerHonor >= 800 && itemStack.method_31574(class_1802.field_8463) && !self.method_7198()) {
            // Only when field_9236 is false. The delay is method_43048(2401) + 3600, that is 3600
            // to 6000 inclusive.
            if (!player.method_37908().field_9236) {
                // Trigger conversion without weakness effect
                // Cast to accessor to call private method startConverting
                ((ZombieVillagerAccessor) self).invokeStartConverting(
                    player.method_5667(),
                    self.method_59922().method_43048(2401) + 3600
                );

                // One item is used unless field_7477 is set.
                if (!player.method_31549().field_7477) {
                    itemStack.method_7934(1);
                }
            }
            // Setting a return value cancels the vanilla interaction on both sides, so only this
            // path handles it.
            cir.setReturnValue(class_1269.method_29236(player.method_37908().field_9236));
        }
    }
}
