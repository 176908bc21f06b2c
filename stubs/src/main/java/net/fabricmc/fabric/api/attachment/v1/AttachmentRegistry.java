// Stand-in for Fabric API's AttachmentRegistry: builds and registers attachment types.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import net.minecraft.class_2960;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class AttachmentRegistry {
    public static <A> Builder<A> builder() { return new Builder<>(); }

    public static final class Builder<A> {
        private class_9139<? super class_9129, A> syncCodec;
        private AttachmentSyncPredicate syncPredicate;

        /**
         * The codec is ignored, while Fabric API keeps it to save the value with the world, and
         * copyOnDeath below likewise records nothing.
         */
        public Builder<A> persistent(Codec<A> codec) { return this; }

        public Builder<A> copyOnDeath() { return this; }

        public Builder<A> syncWith(class_9139<? super class_9129, A> packetCodec, AttachmentSyncPredicate predicate) {
            this.syncCodec = packetCodec;
            this.syncPredicate = predicate;
            return this;
        }

        public AttachmentType<A> buildAndRegister(class_2960 id) { return new AttachmentType<>(syncCodec, syncPredicate); }
    }
}
