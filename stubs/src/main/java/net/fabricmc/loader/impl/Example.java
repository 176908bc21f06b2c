// Example run of the stand-in host (not a stand-in itself): starts the host with the mod, lets a
// player join the integrated server with the client beside it, as in singleplayer, and prints
// that player's honor and the rules its client received.
package net.fabricmc.loader.impl;

import msu.msuteam.honor.HonorSystem;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

public final class Example {
    private Example() {}

    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        class_3222 player = server.join("Steve");
        server.tick();
        class_310.method_1551().method_1574();
        System.out.println("Honor of " + player.name() + ": " + HonorSystem.getHonor(player));
        for (var payload : ClientPlayNetworking.received()) {
            System.out.println("The client received " + payload.method_56479().id());
        }
    }
}
