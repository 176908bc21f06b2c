package msu.msuteam.mixin;

import msu.msuteam.event.ActionRewardHandler;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_2621;
import net.minecraft.class_3222;
import net.minecraft.class_52;
import net.minecraft.class_5321;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Mixin for RandomizableContainerBlockEntity to apply loot table rewards
 * when a bastion container's loot is first unpacked by a player.
 */
@Mixin(class_2621.class)
public abstract class MixinRandomizableContainerBlockEntity {

    /**
     * Set once a reward fires, so later unpack calls on the same container give nothing. It stays
     * false until then.
     */
    @Unique
    private boolean honor_rewardApplied = false;

    @Shadow
    @Nullable
    public abstract class_5321<class_52> method_54869();

    /**
     * Inject before the loot table is unpacked to give the honor reward.
     */
    @Inject(method = "createMenu",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_2621;method_54873(Lnet/minecraft/class_1657;)V"))
    private void honor_unpackLootTable(int syncId, class_1661 inventory, class_1657 player, CallbackInfoReturnable<class_1703> info) {
        // The loot is unpacked by method_54873, a default method of class_8934 that class_2621
        // does not declare, so the hook sits where createMenu calls it with the opening player.
        honor_tryApplyReward(player);
    }

    /**
     * Alternative hook point - when the loot table is loaded.
     */
    @Inject(method = "tryLoadLootTable",
            at = @At("HEAD"), require = 0)
    private void honor_tryLoadLootTable(CallbackInfo info) {
        // No player is available here, so nothing is done
    }

    @Unique
    private void honor_tryApplyReward(class_1657 player) {
        // Checked before anything else, so a container gives its reward at most once.
        if (honor_rewardApplied) {
            return;
        }

        // With no key or no player, nothing is given and the flag stays false, so a later call can
        // still reward.
        class_5321<class_52> lootTableKey = method_54869();
        if (lootTableKey == null || player == null) {
            return;
        }

        // This is a substring test on the full key id. Any table whose id contains "bastion"
        // counts, and all of them report the same structure id.
        String lootTableString = lootTableKey.method_29177().toString();

        // Check if this is a bastion chest
        if (lootTableString.contains("bastion") && player instanceof class_3222 serverPlayer) {
            ActionRewardHandler.onOpenChest(serverPlayer, "minecraft:bastion_remnant");
            // Only set when the reward fires. A player that is not a class_3222 leaves the flag
            // false.
            honor_rewardApplied = true;
        }
    }
}
