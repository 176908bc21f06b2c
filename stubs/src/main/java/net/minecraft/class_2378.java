// Stand-in for Minecraft's Registry (intermediary class_2378): values by id, in registration order.
package net.minecraft;

import java.util.AbstractMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
        if (registry.entries.containsKey(id)) throw new IllegalStateException("Duplicate registration " + id);
        registry.entries.put(id, new class_6880.class_6883<>(class_5321.method_29179(registry.key, id), value));
        registry.ids.put(value, id);
        return value;
    }

    public class_5321<? extends class_2378<T>> method_46765() { return key; }

    public class_2960 method_10221(T value) { return ids.get(value); }

    /**
     * Unknown ids give null here, as unregistered values do in method_10221; the game's item and
     * block registries give air instead.
     */
    public T method_10223(class_2960 id) {
        class_6880.class_6883<T> entry = entries.get(id);
        return entry == null ? null : entry.comp_349();
    }

    public boolean method_10250(class_2960 id) { return entries.containsKey(id); }

    public Set<class_2960> method_10235() { return entries.keySet(); }

    public Set<Map.Entry<class_5321<T>, T>> method_29722() {
        Set<Map.Entry<class_5321<T>, T>> set = new LinkedHashSet<>();
        for (class_6880.class_6883<T> entry : entries.values()) set.add(new AbstractMap.SimpleImmutableEntry<>(entry.method_40237(), entry.comp_349()));
        return set;
    }

    public Optional<class_6880.class_6883<T>> method_55841(class_2960 id) { return Optional.ofNullable(entries.get(id)); }

    public Optional<class_6880.class_6883<T>> method_40264(class_5321<T> valueKey) { return method_55841(valueKey.method_29177()); }

    /** The entry of a registered value. */
    public class_6880.class_6883<T> method_47983(T value) { return entries.get(ids.get(value)); }
}
