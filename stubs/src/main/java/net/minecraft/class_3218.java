// Stand-in for Minecraft's ServerWorld (intermediary class_3218): the server's world, with its raids.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final List<class_3765> raids = new ArrayList<>();

    public class_3218(MinecraftServer server, class_5455 registryManager) {
        super(false, registryManager);
        this.server = server;
    }

    public MinecraftServer method_8503() { return server; }

    /** Starts a raid on a village of this world. */
    public class_3765 startRaid() {
        class_3765 raid = new class_3765(this);
        raids.add(raid);
        return raid;
    }

    public void tick() {
        tickEntities();
        for (class_3765 raid : raids) raid.method_16509();
    }
}
