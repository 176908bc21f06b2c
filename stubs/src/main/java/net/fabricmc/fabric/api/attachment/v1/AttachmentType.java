// Stand-in for Fabric API's AttachmentType: one kind of attached data, maybe synced to clients. The
// stand-in game saves no world and keeps a player's entity after death, so whether it is
// persistent or copied on death is not kept.
package net.fabricmc.fabric.api.attachment.v1;

import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class AttachmentType<A> {
    private final class_9139<? super class_9129, A> syncCodec;
    private final AttachmentSyncPredicate syncPredicate;

    AttachmentType(class_9139<? super class_9129, A> syncCodec, AttachmentSyncPredicate syncPredicate) {
        this.syncCodec = syncCodec;
        this.syncPredicate = syncPredicate;
    }

    public class_9139<? super class_9129, A> syncCodec() { return syncCodec; }

    public AttachmentSyncPredicate syncPredicate() { return syncPredicate; }
}
