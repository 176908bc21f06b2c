// Stand-in for Minecraft's Entity (intermediary class_1297): type, world, position, age, command
// tags, and the data attached to it (Fabric API's AttachmentTarget, synced to the client where its type says so).
package net.minecraft;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

public class class_1297 implements AttachmentTarget {
    private final class_1299<?> type;
    private final class_1937 world;
    private UUID uuid = UUID.randomUUID();
    public int field_6012;
    private double x;
    private double y;
    private double z;
    private boolean removed;
    private final class_5819 random = new class_5819();
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private final Set<String> commandTags = new HashSet<>();

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public class_1937 method_37908() { return world; }

    public class_1299<?> method_5864() { return type; }

    public UUID method_5667() { return uuid; }

    public void method_5826(UUID uuid) { this.uuid = uuid; }

    public void method_5814(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double method_23317() { return x; }

    public double method_23318() { return y; }

    public double method_23321() { return z; }

    public double method_5858(class_1297 other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    public class_238 method_5829() {
        double half = type.width() / 2;
        return new class_238(x - half, y, z - half, x + half, y + type.height(), z + half);
    }

    public boolean method_31481() { return removed; }

    public void method_31472() {
        removed = true;
        world.remove(this);
    }

    /**
     * Only raises age here, whereas Minecraft's world raises age before calling tick, and its tick
     * also handles fire, water and portals.
     */
    public void method_5773() { field_6012++; }

    /** addCommandTag: false when the tag is already there (or 1024 are). */
    public boolean method_5780(String tag) { return commandTags.size() < 1024 && commandTags.add(tag); }

    public boolean method_7325() { return false; }

    public class_5819 method_59922() { return random; }

    public class_1269 method_5688(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

    @Override
    @SuppressWarnings("unchecked")
    public <A> A getAttached(AttachmentType<A> type) { return (A) attachments.get(type); }

    @Override
    @SuppressWarnings("unchecked")
    public <A> A setAttached(AttachmentType<A> type, A value) {
        A old = (A) (value == null ? attachments.remove(type) : attachments.put(type, value));
        if (type.syncCodec() != null && world instanceof class_3218 serverWorld) {
            for (class_3222 player : serverWorld.method_8503().method_3760().method_14571()) {
                if (type.syncPredicate().test(this, player)) player.field_13987.syncAttachment(this, type, value);
            }
        }
        return old;
    }
}
