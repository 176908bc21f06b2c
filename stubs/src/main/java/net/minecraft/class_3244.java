// Stand-in for Minecraft's ServerPlayNetworkHandler (intermediary class_3244): a player's connection.
// A payload is written with its codec and read back; the local client's player has it handed to
// the client's receiver, any other player keeps what it was sent.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public class class_3244 {
    public final class_3222 field_14140;
    private final List<class_8710> received = new ArrayList<>();

    public class_3244(class_3222 player) { this.field_14140 = player; }

    public class_3222 method_32311() { return field_14140; }

    public void method_14364(class_8710 payload) {
        class_8710 read = transfer(payload);
        class_310 client = class_310.method_1551();
        if (client.field_1724 != null && client.field_1724.method_5667().equals(field_14140.method_5667())) {
            ClientPlayNetworking.receive(read, client);
        } else {
            received.add(read);
        }
    }

    /** Sends an attached value to the local client, which sets it on its copy of the entity. */
    public <A> void syncAttachment(class_1297 target, AttachmentType<A> type, A value) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null || !client.field_1724.method_5667().equals(field_14140.method_5667())) return;
        A read = null;
        if (value != null) {
            class_9129 buf = new class_9129();
            type.syncCodec().encode(buf, value);
            read = type.syncCodec().decode(buf);
        }
        for (class_1297 entity : client.field_1687.entities) {
            if (entity.method_5667().equals(target.method_5667())) entity.setAttached(type, read);
        }
    }

    /** The payloads this connection was sent, as the other side read them, when it is not the local client. */
    public List<class_8710> received() { return received; }

    private static <T extends class_8710> T transfer(T payload) {
        @SuppressWarnings("unchecked")
        class_8710.class_9154<T> id = (class_8710.class_9154<T>) payload.method_56479();
        var codec = PayloadTypeRegistry.playS2C().get(id);
        class_9129 buf = new class_9129();
        codec.encode(buf, payload);
        return codec.decode(buf);
    }
}
