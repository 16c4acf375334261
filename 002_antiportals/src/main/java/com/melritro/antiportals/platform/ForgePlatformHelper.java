/*
 * Answers platform queries for Forge: the platform name is fixed, mod presence and environment
 * come from Forge's mod list and loader, and each toggle returns the matching Config.CONFIG
 * setting at call time, so callers such as EventCore see the currently loaded config.
 */
package com.melritro.antiportals.platform;

import com.melritro.antiportals.Config;
import com.melritro.antiportals.platform.services.IPlatformHelper;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.FMLLoader;

public class ForgePlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {

        return "Forge";
    }

    @Override
    public boolean isModLoaded(String modId) {

        return ModList.get().isLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {

        return !FMLLoader.isProduction();
    }

    @Override
    public boolean isEndDisabled() {
        return Config.CONFIG.antiEnd.get();
    }

    @Override
    public boolean isEnderEyeDisabled() {
        return Config.CONFIG.antiEye.get();
    }

    @Override
    public boolean isNetherDisabled() {
        return Config.CONFIG.antiNether.get();
    }

    @Override
    public boolean isDimensionBlocked(String dimension) {
        // This is an exact string match, so an entry must be written in full, as in
        // "minecraft:the_end".
        return Config.CONFIG.blockedDimensions.get().contains(dimension);
    }

    @Override
    public boolean shouldOPsBypassDimension() {
        return Config.CONFIG.shouldOPBypass.get();
    }

    @Override
    public boolean isPortalCreationDisabled() {
        return Config.CONFIG.disablePortalCreation.get();
    }
}
