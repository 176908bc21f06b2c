// Stand-in for Fabric API's AttachmentSyncPredicate: which players' clients get an attached value.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.function.BiPredicate;

import net.minecraft.class_3222;

@FunctionalInterface
public interface AttachmentSyncPredicate extends BiPredicate<AttachmentTarget, class_3222> {
    /** Only the player the value is attached to. */
    static AttachmentSyncPredicate targetOnly() {
        return (target, player) -> target == player;
    }
}
