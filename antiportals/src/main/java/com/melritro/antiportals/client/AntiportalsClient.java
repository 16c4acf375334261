/*
 * Client-only entry point for the "antiportals" mod, which registers a factory so that NeoForge's
 * generic configuration screen can be opened for this mod.
 */
package com.melritro.antiportals.client;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = "antiportals", dist = Dist.CLIENT)
public final class AntiportalsClient {
    public AntiportalsClient(ModContainer container) {
        // The factory receives the mod container and the screen that was open before, so closing
        // the config screen returns to that parent.
        container.registerExtensionPoint(IConfigScreenFactory.class,
                (modContainer, parent) -> new ConfigurationScreen(modContainer, parent));
    }
}
