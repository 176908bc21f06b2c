/*
 * Loads the mod's general settings lazily from honormod.json with Gson and writes them back
 * pretty-printed; getInstance and save share the one static instance.
 */
package msu.msuteam.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * The mod's general settings, kept in honormod.json in the config folder.
 */
public class HonorConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("honormod.json");

    private static HonorConfig instance;

    public int scrollCooldownMinutes = 5;

    /**
     * The first call reads the file, or writes the defaults if there is none.
     */
    public static HonorConfig getInstance() {
        if (instance == null) {
            try {
                instance = Files.exists(CONFIG_FILE) ? GSON.fromJson(Files.readString(CONFIG_FILE), HonorConfig.class) : null;
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Covers a missing file, an empty one (fromJson gives null) and a failed read; in each
            // case the defaults then overwrite the file.
            if (instance == null) {
                // instance must be set before save(), because save() calls getInstance() itself;
                // in the other order the two would recurse without end.
                instance = new HonorConfig();
                save();
            }
        }
        return instance;
    }

    public static void save() {
        try {
            Files.writeString(CONFIG_FILE, GSON.toJson(getInstance()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
