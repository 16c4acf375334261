/*
 * Implements the platform service for NeoForge: loader questions go to ModList and FMLLoader, and
 * each portal or dimension rule reads its value from the shared Config.CONFIG on every call, so no
 * value is cached here.
 */
package com.melritro.antiportals.platform;

import com.melritro.antiportals.Config;
import com.melritro.antiportals.platform.services.IPlatformHelper;

import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLLoader;

public class NeoForgePlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {

        return "NeoForge";
    }

    @Override
    public boolean isModLoaded(String modId) {

        return ModList.get().isLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {

        return !FMLLoader.getCurrent().isProduction();
    }

    @Override
    public boolean isEndEnabled() {
        return Config.CONFIG.endEnabled.get();
    }

    @Override
    public boolean isEndTeleportDisabled() {
        // The endTeleport value is returned unchanged, so a true config value reports End teleport
        // as disabled.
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
        // Matching is exact string containment in the configured list, so callers must pass
        // dimension ids in the same form as the config entries, and an empty list blocks nothing.
        return Config.CONFIG.disabledDimensions.get().contains(dimension);
    }

    @Override
    public boolean shouldOPsBypassDimension() {
        return Config.CONFIG.shouldOPBypass.get();
    }
}
