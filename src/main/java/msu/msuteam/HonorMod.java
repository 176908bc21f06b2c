/*
 * Sets up the mod once at load: two Fabric data attachments, an item, networking, presets and four
 * server event hooks. HONOR holds an int that is saved, copied over on death and synced only to
 * the entity it belongs to. SCROLL_COOLDOWN holds a long that is saved and copied the same way but
 * never synced. Each server tick passes every entry of method_3760().method_14571() to
 * CustomRuleHandler. Deaths credited to a class_3222 go to ActionRewardHandler. Rules are sent to
 * a client when it joins, and to all clients after a data pack reload.
 */
package msu.msuteam;

import com.mojang.serialization.Codec;

import msu.msuteam.config.presets.PresetManager;
import msu.msuteam.config.rules.RulesConfig;
import msu.msuteam.event.ActionRewardHandler;
import msu.msuteam.event.CustomRuleHandler;
import msu.msuteam.item.ScrollOfAbsolutionItem;
import msu.msuteam.network.HonorNetworking;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentSyncPredicate;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9135;

public class HonorMod implements ModInitializer {
    public static final String MOD_ID = "honormod";

    /**
     * Honor per player: kept across saves and deaths, and synced to the player's own client for the HUD.
     */
    public static final AttachmentType<Integer> HONOR = AttachmentRegistry.<Integer>builder()
            .persistent(Codec.INT)
            .copyOnDeath()
            .syncWith(class_9135.field_49675, AttachmentSyncPredicate.targetOnly())
            .buildAndRegister(class_2960.method_60655(MOD_ID, "honor"));

    /**
     * When the player last used a Scroll of Absolution, in epoch milliseconds.
     */
    public static final AttachmentType<Long> SCROLL_COOLDOWN = AttachmentRegistry.<Long>builder()
            .persistent(Codec.LONG)
            .copyOnDeath()
            .buildAndRegister(class_2960.method_60655(MOD_ID, "scroll_cooldown"));

    /**
     * Only a key, honormod:glory in class_7924.field_41265; this class registers no value under
     * it.
     */
    public static final class_5321<class_1887> GLORY = class_5321.method_29179(class_7924.field_41265, class_2960.method_60655(MOD_ID, "glory"));

    @Override
    public void onInitialize() {
        // The item is registered under honormod:scroll_of_absolution before any hook is added,
        // with method_7889(16) applied to its settings.
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "scroll_of_absolution"),
                new ScrollOfAbsolutionItem(new class_1792.class_1793().method_7889(16)));

        HonorNetworking.init();
        PresetManager.init();

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                CustomRuleHandler.onPlayerTick(player);
            }
        });
        // A death is rewarded only when its method_5529() source is a class_3222; every other
        // death is ignored here.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (damageSource.method_5529() instanceof class_3222 player) {
                ActionRewardHandler.onEntityKilled(player, entity);
            }
        });
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> HonorNetworking.sendRulesToPlayer(handler.method_32311()));
        // RulesConfig.load() runs before broadcastRules, so clients get the rules just read. The
        // success flag is not checked, so this also runs after a failed reload.
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.register((server, resourceManager, success) -> {
            RulesConfig.load();
            HonorNetworking.broadcastRules(server);
        });
    }
}
