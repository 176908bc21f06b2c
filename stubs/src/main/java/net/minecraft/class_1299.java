// Stand-in for Minecraft's EntityType (intermediary class_1299): the entity types the jobs use.
package net.minecraft;

public final class class_1299<T extends class_1297> {
    /**
     * Only these types are registered, unlike Minecraft's full list.
     */
    public static final class_1299<class_3222> field_6097 = register("player", class_1311.field_17715, 0.6F, 1.8F, null);
    public static final class_1299<class_1642> field_6051 = register("zombie", class_1311.field_6302, 0.6F, 1.95F, class_1642::new);
    public static final class_1299<class_1641> field_6054 = register("zombie_villager", class_1311.field_6302, 0.6F, 1.95F, class_1641::new);
    public static final class_1299<class_1430> field_6085 = register("cow", class_1311.field_6294, 0.9F, 1.4F, class_1430::new);
    public static final class_1299<class_1493> field_6055 = register("wolf", class_1311.field_6294, 0.6F, 0.85F, class_1493::new);
    public static final class_1299<class_1433> field_6087 = register("dolphin", class_1311.field_6300, 0.9F, 0.6F, class_1433::new);
    public static final class_1299<class_1646> field_6077 = register("villager", class_1311.field_17715, 0.6F, 1.95F, class_1646::new);
    public static final class_1299<class_3989> field_17713 = register("wandering_trader", class_1311.field_6294, 0.6F, 1.95F, class_3989::new);
    public static final class_1299<class_1439> field_6147 = register("iron_golem", class_1311.field_17715, 1.4F, 2.7F, class_1439::new);
    /**
     * With no factory, creating an item entity gives null here, whereas Minecraft's item type
     * builds one.
     */
    public static final class_1299<class_1542> field_6052 = register("item", class_1311.field_17715, 0.25F, 0.25F, null);
    public static final class_1299<class_1536> field_6103 = register("fishing_bobber", class_1311.field_17715, 0.25F, 0.25F, null);

    private final class_1311 spawnGroup;
    private final float width;
    private final float height;
    private final Factory<T> factory;

    private class_1299(class_1311 spawnGroup, float width, float height, Factory<T> factory) {
        this.spawnGroup = spawnGroup;
        this.width = width;
        this.height = height;
        this.factory = factory;
    }

    private static <T extends class_1297> class_1299<T> register(String path, class_1311 group, float width, float height, Factory<T> factory) {
        return class_2378.method_10230(class_7923.field_41177, class_2960.method_60655("minecraft", path), new class_1299<>(group, width, height, factory));
    }

    public class_1311 method_5891() { return spawnGroup; }

    public class_2561 method_5897() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return class_2561.method_43471("entity." + id.method_12836() + "." + id.method_12832());
    }

    /** A new entity of this type in the world, not yet spawned; null for types made otherwise. */
    public T method_5883(class_1937 world) { return factory == null ? null : factory.create(this, world); }

    float width() { return width; }

    float height() { return height; }

    static void init() {}

    @FunctionalInterface
    interface Factory<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
