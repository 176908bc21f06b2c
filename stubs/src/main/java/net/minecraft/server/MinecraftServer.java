// Stand-in for Minecraft's MinecraftServer, run as the integrated server of a singleplayer game:
// one world, players who join it, ticks, and a data reload. Its registries come from the data
// folders on the class path, as data packs would give them.
package net.minecraft.server;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.impl.Host;
import net.minecraft.class_1887;
import net.minecraft.class_1959;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_5455;
import net.minecraft.class_6860;
import net.minecraft.class_7924;

public class MinecraftServer {
    private final class_3324 playerManager = new class_3324(this);
    private final class_3218 overworld;

    public MinecraftServer() {
        Host.start();
        this.overworld = new class_3218(this, loadRegistries());
        method_3735();
    }

    /** Loads the world; nothing to read in the stand-in. */
    protected void method_3735() {
    }

    public class_3324 method_3760() { return playerManager; }

    public class_3218 method_30002() { return overworld; }

    /** A player joins the world; the first one is the player of the client beside the server. */
    public class_3222 join(String name) { return playerManager.connect(name); }

    /** One server tick: the world and its entities, then the end-of-tick event. */
    public void tick() {
        overworld.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    /** Reloads the data packs, as the /reload command does. */
    public void reloadResources() {
        ServerLifecycleEvents.END_DATA_PACK_RELOAD.invoker().endDataPackReload(this, new class_6860(), true);
    }

    private static class_5455 loadRegistries() {
        class_5455 registries = new class_5455();
        class_2378<class_1887> enchantments = new class_2378<>(class_7924.field_41265);
        for (String file : dataFiles("enchantment")) {
            String[] parts = file.split("/");
            class_2960 id = class_2960.method_60655(parts[1], parts[3].substring(0, parts[3].length() - ".json".length()));
            try (InputStreamReader reader = new InputStreamReader(MinecraftServer.class.getClassLoader().getResourceAsStream(file), StandardCharsets.UTF_8)) {
                class_2378.method_10230(enchantments, id, new Gson().fromJson(reader, class_1887.class));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        registries.add(enchantments);
        class_2378<class_1959> biomes = new class_2378<>(class_7924.field_41236);
        for (String biome : List.of("plains", "forest", "desert", "taiga", "swamp")) {
            class_2378.method_10230(biomes, class_2960.method_60655("minecraft", biome), new class_1959());
        }
        registries.add(biomes);
        return registries;
    }

    /** The paths "data/<namespace>/<kind>/<name>.json" of every data file of this kind on the class path. */
    private static List<String> dataFiles(String kind) {
        List<String> files = new ArrayList<>();
        try {
            Enumeration<URL> roots = MinecraftServer.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (root.getProtocol().equals("jar")) {
                    try (JarFile jar = ((JarURLConnection) root.openConnection()).getJarFile()) {
                        for (JarEntry entry : java.util.Collections.list(jar.entries())) {
                            if (entry.getName().matches("data/[^/]+/" + kind + "/[^/]+\\.json")) files.add(entry.getName());
                        }
                    }
                } else {
                    Path data = Path.of(root.toURI());
                    try (Stream<Path> walk = Files.walk(data, 3)) {
                        walk.map(p -> "data/" + data.relativize(p).toString().replace('\\', '/'))
                                .filter(p -> p.matches("data/[^/]+/" + kind + "/[^/]+\\.json")).forEach(files::add);
                    }
                }
            }
        } catch (IOException | java.net.URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return files;
    }
}
