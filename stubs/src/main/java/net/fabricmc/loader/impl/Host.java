// Stand-in for the part Fabric Loader plays as the host: it reads fabric.mod.json from the class
// path and calls the mods' entrypoints ("main", then "client"). The mixins are applied by HostAgent.
package net.fabricmc.loader.impl;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2966;

public final class Host {
    private static List<JsonObject> mods;
    private static final Map<String, Object> instances = new HashMap<>();
    private static boolean started;

    /** Every fabric.mod.json on the class path. */
    static synchronized List<JsonObject> mods() {
        if (mods == null) {
            List<JsonObject> found = new ArrayList<>();
            try {
                Enumeration<URL> urls = Host.class.getClassLoader().getResources("fabric.mod.json");
                while (urls.hasMoreElements()) {
                    try (InputStreamReader reader = new InputStreamReader(urls.nextElement().openStream(), StandardCharsets.UTF_8)) {
                        found.add(new Gson().fromJson(reader, JsonObject.class));
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            mods = found;
        }
        return mods;
    }

    public static List<String> modIds() {
        List<String> ids = new ArrayList<>();
        for (JsonObject mod : mods()) ids.add(mod.get("id").getAsString());
        return ids;
    }

    static List<String> mixinConfigs() {
        List<String> configs = new ArrayList<>();
        for (JsonObject mod : mods()) {
            if (!mod.has("mixins")) continue;
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                configs.add(config.isJsonObject() ? config.getAsJsonObject().get("config").getAsString() : config.getAsString());
            }
        }
        return configs;
    }

    /** The entrypoints of this key in every mod, one instance per class. */
    public static synchronized <T> List<T> entrypoints(String key, Class<T> type) {
        List<T> result = new ArrayList<>();
        for (JsonObject mod : mods()) {
            if (!mod.has("entrypoints") || !mod.getAsJsonObject("entrypoints").has(key)) continue;
            for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                String className = entry.isJsonObject() ? entry.getAsJsonObject().get("value").getAsString() : entry.getAsString();
                result.add(type.cast(instances.computeIfAbsent(className, Host::instantiate)));
            }
        }
        return result;
    }

    private static Object instantiate(String className) {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + className, e);
        }
    }

    /**
     * Starts the game and the mods once, as the game does: the registries are filled, then the
     * "main" entrypoints run, then the "client" ones, since
     * the client runs beside the integrated server. Needs the mixins applied, so the JVM must run
     * with -javaagent on the host jar.
     */
    public static synchronized void start() {
        if (started) return;
        if (!HostAgent.isActive()) {
            throw new IllegalStateException("The host's mixins are not applied: run the JVM with -javaagent:<host jar>");
        }
        started = true;
        class_2966.method_12851();
        for (ModInitializer main : entrypoints("main", ModInitializer.class)) main.onInitialize();
        for (ClientModInitializer client : entrypoints("client", ClientModInitializer.class)) client.onInitializeClient();
    }
}
