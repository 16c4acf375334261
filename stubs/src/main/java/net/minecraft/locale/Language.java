// Stand-in for Minecraft's Language: the translations that the loaded mods' language files give.
package net.minecraft.locale;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BiConsumer;

import com.google.gson.JsonParser;

public class Language {
    private static Language instance = new Language(Map.of());
    private final Map<String, String> storage;

    public Language(Map<String, String> storage) {
        this.storage = storage;
    }

    /** Reads one language file: a JSON object from each key to its text. */
    public static void loadFromJson(InputStream stream, BiConsumer<String, String> output) {
        JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject()
                .entrySet().forEach(entry -> output.accept(entry.getKey(), entry.getValue().getAsString()));
    }

    public static Language getInstance() {
        return instance;
    }

    public static void inject(Language language) {
        instance = language;
    }

    /** A key with no translation shows as itself, as in the game. */
    public String getOrDefault(String key) {
        return storage.getOrDefault(key, key);
    }
}
