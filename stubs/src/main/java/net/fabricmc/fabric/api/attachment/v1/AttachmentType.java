// Stand-in for Fabric API's AttachmentType: one kind of attached data, maybe synced to clients. It
// records whether it is persistent and copied on death; the stand-in game saves no world and
// keeps a player's entity after death, so nothing acts on those two.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import net.minecraft.class_2960;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class AttachmentType<A> {
    private final class_2960 identifier;
    private final Codec<A> persistenceCodec;
    private final boolean copyOnDeath;
    private final class_9139<? super class_9129, A> syncCodec;
    private final AttachmentSyncPredicate syncPredicate;

    AttachmentType(class_2960 identifier, Codec<A> persistenceCodec, boolean copyOnDeath,
            class_9139<? super class_9129, A> syncCodec, AttachmentSyncPredicate syncPredicate) {
        this.identifier = identifier;
        this.persistenceCodec = persistenceCodec;
        this.copyOnDeath = copyOnDeath;
        this.syncCodec = syncCodec;
        this.syncPredicate = syncPredicate;
    }

    public class_9139<? super class_9129, A> syncCodec() { return syncCodec; }

    public AttachmentSyncPredicate syncPredicate() { return syncPredicate; }
}
