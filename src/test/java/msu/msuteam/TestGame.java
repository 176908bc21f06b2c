package msu.msuteam;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_1792;
import net.minecraft.server.MinecraftServer;

/**
 * Starts the stand-in game for a test: each test class runs in its own JVM, with its own game folder.
 */
public final class TestGame {
    private TestGame() {}

    /** Points the game folder at a new empty folder; call it before the mod reads its config. */
    public static Path freshGameDir() {
        try {
            Path dir = Files.createTempDirectory("honormod-game");
            System.setProperty("fabric.gameDir", dir.toString());
            return dir;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A new game folder, the host started with the mod, and the integrated server. */
    public static MinecraftServer server() {
        freshGameDir();
        return new MinecraftServer();
    }

    public static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_60654(id));
    }
}
