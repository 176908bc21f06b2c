// Stand-in for Fabric API's ServerLifecycleEvents: the data pack reload event.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_6860;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
    /**
     * Lacks Fabric API's server start, stop and start-reload events.
     */
    public static final Event<EndDataPackReload> END_DATA_PACK_RELOAD = Event.create(listeners -> (server, resourceManager, success) -> {
        for (EndDataPackReload listener : listeners) listener.endDataPackReload(server, resourceManager, success);
    });

    @FunctionalInterface
    public interface EndDataPackReload {
        void endDataPackReload(MinecraftServer server, class_6860 resourceManager, boolean success);
    }
}
