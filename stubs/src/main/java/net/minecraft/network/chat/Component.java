// Stand-in for Minecraft's Component: a translatable text.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;
import net.minecraft.network.chat.contents.TranslatableContents;

public class Component {
    private final TranslatableContents contents;

    private Component(String key) {
        this.contents = new TranslatableContents(key);
    }

    public static Component translatable(String key) {
        return new Component(key);
    }

    public TranslatableContents getContents() {
        return contents;
    }

    /** The text in the game's language. */
    public String getString() {
        return Language.getInstance().getOrDefault(contents.getKey());
    }
}
