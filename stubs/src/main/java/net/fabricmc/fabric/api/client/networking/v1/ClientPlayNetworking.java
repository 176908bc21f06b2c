// Stand-in for Fabric API's ClientPlayNetworking: the client's receivers by payload id.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;

public final class ClientPlayNetworking {
    private static final Map<class_2960, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();
    private static final List<class_8710> RECEIVED = new ArrayList<>();

    public static <T extends class_8710> boolean registerGlobalReceiver(class_8710.class_9154<T> id, PlayPayloadHandler<T> handler) {
        return RECEIVERS.putIfAbsent(id.id(), handler) == null;
    }

    /** Every payload the client has read, in order. */
    public static List<class_8710> received() { return RECEIVED; }

    /** Hands a payload the client has read to its receiver; false when none is registered. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8710> boolean receive(T payload, class_310 client) {
        RECEIVED.add(payload);
        PlayPayloadHandler<T> handler = (PlayPayloadHandler<T>) RECEIVERS.get(payload.method_56479().id());
        if (handler == null) return false;
        handler.receive(payload, () -> client);
        return true;
    }

    @FunctionalInterface
    public interface PlayPayloadHandler<T extends class_8710> {
        void receive(T payload, Context context);
    }

    public interface Context {
        class_310 client();
    }
}
