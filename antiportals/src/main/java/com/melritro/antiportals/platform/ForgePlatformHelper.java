/*
 * Forge implementation of IPlatformHelper: platform name and environment checks come from Forge's
 * loader and mod list, while every End, Nether and dimension switch forwards directly to an entry
 * of Config.CONFIG. Callers reach these answers through the interface, not through Forge or the
 * config directly.
 */
package com.melritro.antiportals.platform;

import com.melritro.antiportals.Config;
import com.melritro.antiportals.platform.services.IPlatformHelper;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLLoader;

/**
 * Forge source for the settings: each getter reads the config value on every call, so nothing is
 * cached here.
 */
public class ForgePlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {

        return "Forge";
    }

    @Override
    public boolean isModLoaded(String modId) {

        // Looks the id up in Forge's list of loaded mods.
        return ModList.isLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {

        // Inverts Forge's production flag, so this is true only outside a production launch.
        return !FMLLoader.isProduction();
    }

    @Override
    public boolean isEndEnabled() {

        return Config.CONFIG.endEnabled.get();
    }

    @Override
    public boolean isEndTeleportDisabled() {

        // The stored boolean is returned as is, with no negation, for each of these End and Nether
        // toggles.
        return Config.CONFIG.endTeleport.get();
    }

    @Override
    public boolean isEndPortalCreationDisabled() {

        return Config.CONFIG.endCreatePortal.get();
    }

    @Override
    public boolean isEnderEyeDisabled() {

        return Config.CONFIG.disableEnderEye.get();
    }

    @Override
    public boolean isNetherEnabled() {

        return Config.CONFIG.netherEnabled.get();
    }

    @Override
    public boolean isNetherTeleportDisabled() {

        return Config.CONFIG.netherTeleport.get();
    }

    @Override
    public boolean isNetherPortalCreationDisabled() {

        return Config.CONFIG.netherCreatePortal.get();
    }

    @Override
    public boolean isDimensionBlocked(String dimension) {

        // Exact equals match of the given string against the configured entries.
        return Config.CONFIG.disabledDimensions.get().contains(dimension);
    }

    @Override
    public boolean shouldOPsBypassDimension() {

        // Forwards the operator-bypass entry unchanged.
        return Config.CONFIG.shouldOPBypass.get();
    }
}
