package msu.msuteam;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import msu.msuteam.config.rules.ActionRewardRule;
import msu.msuteam.config.rules.ActionType;
import msu.msuteam.config.rules.RulesConfig;
import msu.msuteam.honor.HonorSystem;

import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

/**
 * Starts the stand-in game for a test: each test class runs in its own JVM, with its own game folder.
 */
public final class TestGame {
    private static int players;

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

    /** A new player, far from the others so that nothing near it is near them. */
    public static class_3222 player(MinecraftServer server) {
        class_3222 player = server.join("Player" + players);
        player.method_5814(1000.5 * ++players, 64, 0.5);
        return player;
    }

    /** A new player with this honor. */
    public static class_3222 player(MinecraftServer server, int honor) {
        class_3222 player = player(server);
        HonorSystem.setHonor(player, honor);
        return player;
    }

    /** The player attacks the entity until it dies. */
    public static void kill(class_3222 player, class_1309 target) {
        while (!target.method_29504()) player.method_7324(target);
    }

    /** An entity of this type spawned two blocks from another one. */
    public static <T extends class_1297> T spawn(class_1299<T> type, class_1297 near) {
        T entity = type.method_5883(near.method_37908());
        entity.method_5814(near.method_23317() + 2, near.method_23318(), near.method_23321());
        near.method_37908().method_8649(entity);
        return entity;
    }

    public static class_1792 item(String id) {
        return class_7923.field_41178.method_10223(class_2960.method_60654(id));
    }

    public static class_1799 hold(class_3222 player, String id, int count) {
        class_1799 stack = new class_1799(item(id), count);
        player.method_6122(class_1268.field_5808, stack);
        return stack;
    }

    public static ActionRewardRule addRule(ActionType type, String target, int change) {
        ActionRewardRule rule = new ActionRewardRule("TEST_" + type + "_" + target, "Test " + type, type, target, change);
        RulesConfig.getInstance().addActionRewardRule(rule);
        return rule;
    }
}
