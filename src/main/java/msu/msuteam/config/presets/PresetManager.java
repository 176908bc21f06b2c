/*
 * Keeps named snapshots of the rules configuration as indented JSON files in a presets folder
 * under the loader's config directory, and copies rules between those files and the shared
 * RulesConfig singleton. init creates the folder, writes the easy, normal and hard files when they
 * are missing, then tries to load normal. loadPreset replaces the singleton's three rule lists
 * with a file's contents and persists them through RulesConfig.save, while savePreset and
 * createPreset write the live rules out. I/O errors are printed and turned into false or an empty
 * list rather than thrown.
 */
package msu.msuteam.config.presets;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import msu.msuteam.config.rules.ActionRewardRule;
import msu.msuteam.config.rules.RulesConfig;

import net.fabricmc.loader.api.FabricLoader;

public class PresetManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once when the class loads; every preset is stored here as <name>.json.
     */
    private static final Path PRESETS_DIR = FabricLoader.getInstance().getConfigDir().resolve("honor/presets");

    public static String getCurrentPreset() {
        return RulesConfig.getInstance().getActivePreset();
    }

    public static void init() {
        try {
            if (!Files.exists(PRESETS_DIR)) Files.createDirectories(PRESETS_DIR);

            createDefaultPresets();

            // Because || short-circuits, loadPreset("normal") runs only when the folder already
            // lists a file, and "default" is saved only when the folder is still empty, for
            // example when none of the three built-in files could be written.
            if (listPresets().isEmpty() || !loadPreset("normal")) {
                if (listPresets().isEmpty()) {
                    savePreset("default");
                }
            }
        } catch (IOException e) { e.printStackTrace(); }
    }

    /**
     * Each preset clears all three lists before initializeDefaults, so its file holds only what
     * initializeDefaults adds plus the scaling below.
     */
    private static void createDefaultPresets() {
        // --- EASY PRESET ---
        createPresetFile("easy", config -> {
            config.getBuffDebuffRules().clear();
            config.getActionRewardRules().clear();
            config.getAttributeRules().clear();

            config.initializeDefaults();

            for (ActionRewardRule r : config.getActionRewardRules()) {
                // The int cast truncates toward zero: +5 becomes 7 (from 7.5) and -3 becomes -1
                // (from -1.5); a change of 0 takes the else branch and stays 0.
                if (r.getHonorChange() > 0) r.setHonorChange((int)(r.getHonorChange() * 1.5));
                else r.setHonorChange((int)(r.getHonorChange() * 0.5));
            }
        });

        // --- NORMAL PRESET ---
        createPresetFile("normal", config -> {
            config.getBuffDebuffRules().clear();
            config.getActionRewardRules().clear();
            config.getAttributeRules().clear();
            config.initializeDefaults();
        });

        // --- HARD PRESET ---
        createPresetFile("hard", config -> {
            config.getBuffDebuffRules().clear();
            config.getActionRewardRules().clear();
            config.getAttributeRules().clear();
            config.initializeDefaults();

            for (ActionRewardRule r : config.getActionRewardRules()) {
                // Gains shrink and losses grow: +5 becomes 3 (from 3.5) and -3 becomes -4 (from
                // -4.5).
                if (r.getHonorChange() > 0) r.setHonorChange((int)(r.getHonorChange() * 0.7));
                else r.setHonorChange((int)(r.getHonorChange() * 1.5));
            }
        });
    }

    private static void createPresetFile(String name, Consumer<RulesConfig> configModifier) {
        File file = PRESETS_DIR.resolve(name + ".json").toFile();
        // An existing file is never overwritten, so edits to a built-in preset survive the next
        // init.
        if (!file.exists()) {
            // The preset is built on a separate RulesConfig, so the live singleton's rules are
            // left untouched.
            RulesConfig tempConfig = new RulesConfig();
            configModifier.accept(tempConfig);
            tempConfig.setActivePreset(name);

            try (FileWriter writer = new FileWriter(file)) {
                GSON.toJson(tempConfig, writer);
            } catch (IOException e) { e.printStackTrace(); }
        }
    }

    public static List<String> listPresets() {
        try (var walk = Files.walk(PRESETS_DIR)) {
            return walk.filter(Files::isRegularFile)
                    .map(p -> p.getFileName().toString().replace(".json", ""))
                    .collect(Collectors.toList());
        } catch (IOException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    public static boolean savePreset(String name) {
        if (name == null || name.trim().isEmpty()) return false;
        RulesConfig config = RulesConfig.getInstance();
        // The name goes into the path unchanged, and an existing file of that name is overwritten.
        File file = PRESETS_DIR.resolve(name + ".json").toFile();
        try (FileWriter writer = new FileWriter(file)) {
            GSON.toJson(config, writer);
            return true;
        } catch (IOException e) { e.printStackTrace(); return false; }
    }

    public static boolean loadPreset(String name) {
        File file = PRESETS_DIR.resolve(name + ".json").toFile();
        if (!file.exists()) return false;
        try {
            String json = Files.readString(file.toPath());
            RulesConfig loaded = GSON.fromJson(json, RulesConfig.class);
            // Gson returns null for empty input, so a blank file is reported as a failed load.
            if (loaded == null) return false;

            RulesConfig current = RulesConfig.getInstance();

            // The lists are cleared and refilled in place, so the singleton keeps the same list
            // objects; a list missing from the file leaves that list empty.
            current.getBuffDebuffRules().clear();
            if (loaded.getBuffDebuffRules() != null) current.getBuffDebuffRules().addAll(loaded.getBuffDebuffRules());

            current.getActionRewardRules().clear();
            if (loaded.getActionRewardRules() != null) current.getActionRewardRules().addAll(loaded.getActionRewardRules());

            current.getAttributeRules().clear();
            if (loaded.getAttributeRules() != null) current.getAttributeRules().addAll(loaded.getAttributeRules());

            // The active preset becomes the requested name, whatever name the file itself stored.
            current.setActivePreset(name);
            RulesConfig.save();
            return true;
        } catch (Exception e) { e.printStackTrace(); return false; }
    }

    public static void deletePreset(String name) {
        try { Files.deleteIfExists(PRESETS_DIR.resolve(name + ".json")); }
        catch (IOException e) { e.printStackTrace(); }
    }

    public static boolean createPreset(String name) {
        // Trimmed names shorter than five characters are rejected, so "hard" fails here although
        // savePreset would accept it.
        if (name == null || name.trim().length() < 5) return false;
        RulesConfig config = RulesConfig.getInstance();
        // The live rules are emptied, so a new preset starts with no rules in both the saved
        // config and its own file.
        config.getBuffDebuffRules().clear();
        config.getActionRewardRules().clear();
        config.getAttributeRules().clear();
        config.setActivePreset(name);
        RulesConfig.save();
        return savePreset(name);
    }

    /**
     * Overwrites the active preset's file with the live rules; a null or blank active name makes
     * this return false.
     */
    public static boolean saveCurrentPreset() { return savePreset(getCurrentPreset()); }
}
