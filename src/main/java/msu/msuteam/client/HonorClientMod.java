/*
 * When the client starts, registers an honor HUD overlay for each HUD render pass and sets up the
 * client side of the mod's networking.
 */
package msu.msuteam.client;

import msu.msuteam.network.HonorNetworking;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class HonorClientMod implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        HudRenderCallback.EVENT.register(new HonorHud());
        HonorNetworking.initClient();
    }
}
