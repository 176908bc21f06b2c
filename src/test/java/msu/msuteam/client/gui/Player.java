package msu.msuteam.client.gui;

import static org.junit.jupiter.api.Assertions.fail;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.terraformersmc.modmenu.gui.ModsScreen;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import msu.msuteam.TestGame;

import net.fabricmc.loader.impl.Host;
import net.minecraft.class_310;
import net.minecraft.class_332;

/**
 * A player at the config screen: starts the game, opens the screen from ModMenu's list, reads what
 * the client drew and clicks or types on it.
 */
final class Player {
    final class_310 client = class_310.method_1551();
    final ModsScreen mods = new ModsScreen();
    final Path config;

    Player() {
        config = TestGame.freshGameDir().resolve("config");
        Host.start();
        client.method_1507(mods);
        mods.openConfig();
    }

    List<class_332.Text> texts() { return client.render().texts; }

    /** Whether a drawn text ends with this string (drawn texts may start with colour codes or marks). */
    boolean shows(String text) { return texts().stream().anyMatch(t -> t.string().endsWith(text)); }

    class_332.Text find(String text) {
        return texts().stream().filter(t -> t.string().endsWith(text)).findFirst()
                .orElseGet(() -> fail("Not drawn: " + text + " in " + texts().stream().map(class_332.Text::string).toList()));
    }

    /** Clicks the middle of a drawn text: a button's message, a row's label or a field's content. */
    Player click(String text) {
        class_332.Text t = find(text);
        client.click(t.x() + t.string().length() * 3, t.y() + 4);
        return this;
    }

    /** Clicks a text drawn in the same row as another, such as a row's edit mark or its value field. */
    Player clickInRow(String row, String text) {
        int y = find(row).y();
        class_332.Text t = texts().stream().filter(x -> Math.abs(x.y() - y) <= 3 && x.string().endsWith(text)).findFirst()
                .orElseGet(() -> fail("Not drawn in the row of " + row + ": " + text));
        client.click(t.x() + t.string().length() * 3, t.y() + 4);
        return this;
    }

    /** Clicks the field that begins just right of a label. */
    Player clickRightOf(String label) {
        class_332.Text t = find(label);
        client.click(t.x() + t.string().length() * 6 + 10, t.y() + 4);
        return this;
    }

    Player type(String text) {
        client.type(text);
        return this;
    }

    /** Backspace, as often as asked. */
    Player erase(int count) {
        for (int i = 0; i < count; i++) client.key(259);
        return this;
    }

    JsonObject file(String name) {
        try {
            return JsonParser.parseString(Files.readString(config.resolve(name))).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The rule of that name in a list of the saved rules file, or null. */
    JsonObject savedRule(String list, String name) {
        JsonArray rules = file("honormod_rules.json").getAsJsonArray(list);
        for (JsonElement rule : rules) if (rule.getAsJsonObject().get("name").getAsString().equals(name)) return rule.getAsJsonObject();
        return null;
    }
}
