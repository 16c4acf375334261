package com.melritro.antiportals.platform.services;

/**
 * Extends ISettings, so Services.PLATFORM gives the mixins both platform details and the mod's
 * settings through one object.
 */
public interface IPlatformHelper extends ISettings {

    /**
     * Gets the name of the current platform
     *
     * @return The name of the current platform.
     */
    String getPlatformName();

    /**
     * Checks if a mod with the given id is loaded.
     *
     * @param modId The mod to check if it is loaded.
     * @return True if the mod is loaded, false otherwise.
     */
    boolean isModLoaded(String modId);

    /**
     * Check if the game is currently in a development environment.
     *
     * @return True if in a development environment, false otherwise.
     */
    boolean isDevelopmentEnvironment();

    /**
     * Gets the name of the environment type as a string.
     *
     * @return The name of the environment type.
     */
    default String getEnvironmentName() {

        // Only these two names are ever returned.
        return isDevelopmentEnvironment() ? "development" : "production";
    }
}
