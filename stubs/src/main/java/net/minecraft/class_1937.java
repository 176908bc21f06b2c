// Stand-in for Minecraft's World (intermediary class_1937): blocks by position, entities, registries.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public abstract class class_1937 {
    public final boolean field_9236;
    private final class_5455 registryManager;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();

    protected class_1937(boolean isClient, class_5455 registryManager) {
        this.field_9236 = isClient;
        this.registryManager = registryManager;
    }

    public boolean method_8608() { return field_9236; }

    public class_5455 method_30349() { return registryManager; }

    public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, class_2246.field_10124.method_9564()); }

    /**
     * The flags are ignored here; the game uses them to choose neighbor updates and client sync.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        if (state.method_26215()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    /**
     * Unlike the game, this ignores move and any fluid left in the block, and always sets air.
     */
    public boolean method_8650(class_2338 pos, boolean move) { return method_8652(pos, class_2246.field_10124.method_9564(), 3); }

    /** The stand-in world keeps no block entities in place. */
    public class_2586 method_8321(class_2338 pos) { return null; }

    public boolean method_8649(class_1297 entity) {
        entities.add(entity);
        return true;
    }

    void remove(class_1297 entity) { entities.remove(entity); }

    public List<class_1657> method_18456() {
        List<class_1657> players = new ArrayList<>();
        for (class_1297 entity : entities) if (entity instanceof class_1657 player) players.add(player);
        return players;
    }

    public class_1657 method_18470(UUID uuid) {
        for (class_1657 player : method_18456()) if (player.method_5667().equals(uuid)) return player;
        return null;
    }

    /** The nearest player that is not a spectator within maxDistance (any distance when negative). */
    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 closest = null;
        double best = Double.MAX_VALUE;
        for (class_1657 player : method_18456()) {
            if (player.method_7325()) continue;
            double distance = player.method_5858(entity);
            if ((maxDistance < 0 || distance < maxDistance * maxDistance) && distance < best) {
                best = distance;
                closest = player;
            }
        }
        return closest;
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && !entity.method_31481() && entity.method_5829().method_994(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return method_8390(type, box, entity -> !entity.method_7325());
    }

    /** Ticks every entity that is still in the world. */
    public void tickEntities() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (!entity.method_31481()) entity.method_5773();
        }
    }
}
