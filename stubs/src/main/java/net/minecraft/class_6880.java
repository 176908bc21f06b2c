// Stand-in for Minecraft's RegistryEntry (intermediary class_6880): a value held by a registry.
package net.minecraft;

public interface class_6880<T> {
    T comp_349();

    /** Stand-in for RegistryEntry.Reference (class_6883): the one entry a registry keeps for a key. */
    final class class_6883<T> implements class_6880<T> {
        private final class_5321<T> key;
        private final T value;

        class_6883(class_5321<T> key, T value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public T comp_349() { return value; }

        public class_5321<T> method_40237() { return key; }
    }
}
