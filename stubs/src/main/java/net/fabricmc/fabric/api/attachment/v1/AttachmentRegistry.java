// Stand-in for Fabric API's AttachmentRegistry: builds and registers attachment types.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_2960;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class AttachmentRegistry {
    private static final Map<class_2960, AttachmentType<?>> TYPES = new HashMap<>();

    private AttachmentRegistry() {}

    public static <A> Builder<A> builder() { return new Builder<>(); }

    public static AttachmentType<?> getAttachmentType(class_2960 id) { return TYPES.get(id); }

    public static final class Builder<A> {
        private Codec<A> persistenceCodec;
        private boolean copyOnDeath;
        private class_9139<? super class_9129, A> syncCodec;
        private AttachmentSyncPredicate syncPredicate;

        public Builder<A> persistent(Codec<A> codec) { this.persistenceCodec = codec; return this; }

        public Builder<A> copyOnDeath() { this.copyOnDeath = true; return this; }

        public Builder<A> syncWith(class_9139<? super class_9129, A> packetCodec, AttachmentSyncPredicate predicate) {
            this.syncCodec = packetCodec;
            this.syncPredicate = predicate;
            return this;
        }

        public AttachmentType<A> buildAndRegister(class_2960 id) {
            AttachmentType<A> type = new AttachmentType<>(id, persistenceCodec, copyOnDeath, syncCodec, syncPredicate);
            if (TYPES.putIfAbsent(id, type) != null) throw new IllegalArgumentException("Duplicate attachment type " + id);
            return type;
        }
    }
}
