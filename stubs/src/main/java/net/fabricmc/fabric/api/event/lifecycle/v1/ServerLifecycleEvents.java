// Stand-in for Fabric API's ServerLifecycleEvents: the data pack reload events.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_6860;
import net.minecraft.server.MinecraftServer;

public final class ServerLifecycleEvents {
    private ServerLifecycleEvents() {}

    public static final Event<StartDataPackReload> START_DATA_PACK_RELOAD = Event.create(listeners -> (server, resourceManager) -> {
        for (StartDataPackReload listener : listeners) listener.startDataPackReload(server, resourceManager);
    });

    public static final Event<EndDataPackReload> END_DATA_PACK_RELOAD = Event.create(listeners -> (server, resourceManager, success) -> {
        for (EndDataPackReload listener : listeners) listener.endDataPackReload(server, resourceManager, success);
    });

    @FunctionalInterface
    public interface StartDataPackReload {
        void startDataPackReload(MinecraftServer server, class_6860 resourceManager);
    }

    @FunctionalInterface
    public interface EndDataPackReload {
        void endDataPackReload(MinecraftServer server, class_6860 resourceManager, boolean success);
    }
}
