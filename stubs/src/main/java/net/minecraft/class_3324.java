// Stand-in for Minecraft's PlayerManager (intermediary class_3324): the players on the server.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) { this.server = server; }

    public List<class_3222> method_14571() { return players; }

    public class_3222 method_14602(UUID uuid) {
        for (class_3222 player : players) if (player.method_5667().equals(uuid)) return player;
        return null;
    }

    /** A player connects: it is placed in the world, then the mods hear that it joined. */
    public class_3222 connect(String name) {
        class_3222 player = new class_3222(server.method_30002(), name);
        class_310 client = class_310.method_1551();
        // Unlike the game, the first player to connect also becomes the local client's player in a
        // new client world; later ones get none.
        if (client.field_1724 == null) {
            client.field_1687 = new class_638(server.method_30002().method_30349());
            class_746 clientPlayer = new class_746(client.field_1687, name, player.method_5667());
            client.field_1687.method_8649(clientPlayer);
            client.field_1724 = clientPlayer;
        }
        players.add(player);
        server.method_30002().method_8649(player);
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(player.field_13987, player.field_13987::method_14364, server);
        return player;
    }
}
