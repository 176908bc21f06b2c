// Stand-in for Fabric API's ServerPlayNetworking: a payload to a player goes through its codec to
// that player's connection.
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_3222;
import net.minecraft.class_8710;

public final class ServerPlayNetworking {
    public static void send(class_3222 player, class_8710 payload) {
        player.field_13987.method_14364(payload);
    }
}
