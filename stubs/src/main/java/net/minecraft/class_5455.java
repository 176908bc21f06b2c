// Stand-in for Minecraft's DynamicRegistryManager (intermediary class_5455): a world's data-driven registries.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_5455 {
    private final Map<class_5321<?>, class_2378<?>> registries = new HashMap<>();

    /**
     * The game's manager has no such method; here registries are added after construction.
     */
    public <T> void add(class_2378<T> registry) { registries.put(registry.method_46765(), registry); }

    @SuppressWarnings("unchecked")
    public <T> Optional<class_2378<T>> method_33310(class_5321<? extends class_2378<? extends T>> key) {
        return Optional.ofNullable((class_2378<T>) registries.get(key));
    }

    public <T> class_2378<T> method_30530(class_5321<? extends class_2378<? extends T>> key) {
        return this.<T>method_33310(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }
}
