/*
 * Handles use of the scroll item: when field_9236 is false it checks a per-player cooldown kept in
 * the SCROLL_COOLDOWN attachment, then sets honor through HonorSystem, stores the current time and
 * shrinks the stack.
 */
package msu.msuteam.item;

import msu.msuteam.HonorMod;
import msu.msuteam.config.HonorConfig;
import msu.msuteam.honor.HonorSystem;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

/**
 * Scroll of Absolution - Instantly sets the player's honor to 500
 * Can be used again after the configured cooldown
 */
public class ScrollOfAbsolutionItem extends class_1792 {

    public ScrollOfAbsolutionItem(class_1792.class_1793 properties) {
        super(properties);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);

        if (!level.field_9236) {
            // Check cooldown
            long currentTime = System.currentTimeMillis();
            // With 30 configured minutes this is 1,800,000 ms.
            long cooldownMs = HonorConfig.getInstance().scrollCooldownMinutes * 60 * 1000L;
            // A player with no stored time gets 0, so the elapsed time equals the current epoch
            // time and the first use passes the check.
            long lastUseTime = player.getAttachedOrElse(HonorMod.SCROLL_COOLDOWN, 0L);
            long timeSinceLastUse = currentTime - lastUseTime;

            if (timeSinceLastUse < cooldownMs) {
                long remainingMs = cooldownMs - timeSinceLastUse;
                // Example: 125,500 ms left gives 2 minutes and 5 seconds, since 125,500 % 60,000
                // is 5,500 and that truncates to 5.
                long remainingMinutes = remainingMs / (60 * 1000);
                long remainingSeconds = (remainingMs % (60 * 1000)) / 1000;

                player.method_43496(class_2561.method_43469(
                    "item.honormod.scroll_of_absolution.cooldown",
                    remainingMinutes,
                    remainingSeconds
                ));
                // Rejected uses leave honor, the stored time and the stack untouched.
                return class_1271.method_22431(stack);
            }

            // Set honor to 500
            HonorSystem.setHonor(player, 500);

            // Send message
            player.method_43496(class_2561.method_43471("item.honormod.scroll_of_absolution.used"));

            // Record cooldown
            player.setAttached(HonorMod.SCROLL_COOLDOWN, currentTime);

            // Consume item (unless in creative)
            if (!player.method_31549().field_7477) {
                stack.method_7934(1);
            }
        }

        return class_1271.method_29237(stack, level.method_8608());
    }
}
