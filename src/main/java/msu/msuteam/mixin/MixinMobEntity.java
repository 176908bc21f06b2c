package msu.msuteam.mixin;

import msu.msuteam.config.rules.BehaviorType;
import msu.msuteam.event.ActionRewardHandler;
import msu.msuteam.honor.HonorSystem;

import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1311;
import net.minecraft.class_1314;
import net.minecraft.class_1355;
import net.minecraft.class_1366;
import net.minecraft.class_1433;
import net.minecraft.class_1439;
import net.minecraft.class_1440;
import net.minecraft.class_1456;
import net.minecraft.class_1493;
import net.minecraft.class_1501;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_4466;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Allows iron golems to be aware of player behaviors and makes passive and neutral mobs
 * proactively target players with the matching honor behaviors.
 */
@Mixin(class_1308.class)
public abstract class MixinMobEntity extends class_1309 {

    /**
     * Shadowed so honor_tick can read field_6201 and add a goal to it.
     */
    @Shadow
    protected class_1355 field_6201;

    /**
     * Only needed because the mixin extends class_1309; the mixin's own constructor is never used.
     */
    protected MixinMobEntity(class_1299<? extends class_1309> entityType, class_1937 level) {
        super(entityType, level);
    }

    /**
     * Cancelling at HEAD keeps the previous target. The setTarget call in honor_tick also passes
     * through here, so GOLEMS_IGNORE_PLAYER wins over GOLEMS_TARGET_PLAYER.
     */
    @Inject(method = "method_5980", at = @At("HEAD"), cancellable = true)
    private void honor_setTarget(class_1309 target, CallbackInfo ci) {
        if ((Object)this instanceof class_1439 && target instanceof class_1657 player) {
            if (HonorSystem.hasBehavior(player, BehaviorType.GOLEMS_IGNORE_PLAYER)) {
                ci.cancel();
            }
        }
    }

    @Inject(method = "method_5773", at = @At("HEAD"))
    private void honor_tick(CallbackInfo ci) {
        // Client-side instances return at once, so all targeting and rewards happen on the server
        // only.
        if (this.method_37908().field_9236) {
            return;
        }

        class_1308 self = (class_1308)(Object)this;

        // IRON GOLEM LOGIC: Proactively target players and detect creation
        if (self instanceof class_1439 golem) {
            // Checked every 20 ticks and only when method_6496 is false. Searches 10 blocks and
            // skips players for whom method_7337 or method_7325 is true.
            if (!golem.method_6496() && this.field_6012 % 20 == 0) {
                class_1657 nearestPlayer = this.method_37908().method_18460(this, 10.0);
                if (nearestPlayer != null && !nearestPlayer.method_7337() && !nearestPlayer.method_7325()) {
                    if (HonorSystem.hasBehavior(nearestPlayer, BehaviorType.GOLEMS_TARGET_PLAYER)) {
                        // Avoids calling setTarget again when this player is already the target.
                        if (self.method_5968() != nearestPlayer) {
                            self.method_5980(nearestPlayer);
                        }
                    }
                }
            }
            // Runs only on tick 1 and only when method_6496 is true. The nearest player within 10
            // blocks gets the reward, unless the golem already had it; there is none if nobody is
            // near or that player is not a class_3222.
            if (this.field_6012 == 1 && golem.method_6496()) {
                class_1657 nearestPlayer = this.method_37908().method_18460(this, 10.0);
                if (nearestPlayer instanceof class_3222 serverPlayer) {
                    ActionRewardHandler.onGolemCreated(serverPlayer, golem);
                }
            }
        }

        // This logic only runs every 20 ticks (1 second)
        if (this.field_6012 % 20 != 0) return;

        // --- NEUTRAL MOB AND AGGRESSION LOGIC ---
        class_1657 nearestPlayer = this.method_37908().method_18460(this, 16.0);
        // Golems also fall through to this block. It uses a wider 16-block search and the same
        // player exclusions.
        if (nearestPlayer == null || nearestPlayer.method_7337() || nearestPlayer.method_7325()) return;

        // field_6294 and field_6300 are the same two categories MixinDefaultAttributes gives
        // field_23721.
        class_1311 category = this.method_5864().method_5891();
        boolean shouldAggro = false;

        // Check for the passive mob aggression behavior on the two affected mob categories
        if (HonorSystem.hasBehavior(nearestPlayer, BehaviorType.PASSIVE_MOBS_AGGRO) && (category == class_1311.field_6294 || category == class_1311.field_6300)) {
            shouldAggro = true;
        }

        // Check for the neutral mob aggression behavior
        if (HonorSystem.hasBehavior(nearestPlayer, BehaviorType.NEUTRAL_MOBS_AGGRO)) {
            if (self instanceof class_1493 || self instanceof class_4466 || self instanceof class_1440 || self instanceof class_1456 || self instanceof class_1501 || self instanceof class_1433) {
                shouldAggro = true;
            }
        }

        if (shouldAggro) {
            if (self.method_5968() != nearestPlayer) {
                self.method_5980(nearestPlayer);
            }

            // Only class_1314 instances get the priority 1 melee goal at speed 1.25; other mobs
            // only get the target. The check stops a new goal being added every second.
            if (self instanceof class_1314 pathfinderMob && !honor_hasMeleeAttackGoal()) {
                this.field_6201.method_6277(1, new class_1366(pathfinderMob, 1.25D, false));
            }
        }
    }

    @Unique
    private boolean honor_hasMeleeAttackGoal() {
        // Any existing class_1366 counts, including one the mob already had.
        return this.field_6201.method_35115().stream()
            .anyMatch(wrappedGoal -> wrappedGoal.method_19058() instanceof class_1366);
    }
}
