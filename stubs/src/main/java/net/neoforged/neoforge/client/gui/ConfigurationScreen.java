// Stand-in for NeoForge's ConfigurationScreen: the built-in editor of a mod's configs; it draws nothing.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    protected final ModContainer mod;
    protected final Screen parent;

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        super(Component.translatable("neoforge.configuration.uitext.title"));
        this.mod = mod;
        this.parent = parent;
    }

    /** Which screen this is and for which mod, as the host prints it. */
    @Override
    public String toString() {
        return "ConfigurationScreen of " + mod.getModId();
    }
}
