/*
 * Declares the settings a platform supplies about blocked dimensions, portal travel and operator
 * bypass, with default methods that combine them into per-dimension teleport and bypass decisions.
 */
package com.melritro.antiportals.platform.services;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public interface ISettings {

    public boolean isEndEnabled();

    public boolean isEndTeleportDisabled();

    public boolean isEndPortalCreationDisabled();

    public boolean isEnderEyeDisabled();

    public boolean isNetherEnabled();

    public boolean isNetherTeleportDisabled();

    public boolean isNetherPortalCreationDisabled();

    public boolean isDimensionBlocked(String dimension);

    public boolean shouldOPsBypassDimension();

    public default boolean isDimensionBlocked(ResourceKey<Level> dimension) {

        return isDimensionBlocked(dimension.identifier().toString());
    }

    public default boolean isTeleportationDisabled(ResourceKey<Level> dimension) {

        // A dimension blocked by identifier disables teleportation whatever the Nether or End
        // flags say.
        if (isDimensionBlocked(dimension)) return true;

        // These flags count only while that dimension is enabled, and any other unblocked
        // dimension returns false.
        if (Level.NETHER.equals(dimension)) return isNetherEnabled() && isNetherTeleportDisabled();
        if (Level.END.equals(dimension)) return isEndEnabled() && isEndTeleportDisabled();

        return false;
    }

    public default boolean shouldBypass(Entity entity) {

        // Non-player entities never bypass; players need both this setting and owner-level command
        // permission.
        return shouldOPsBypassDimension() && (
            entity instanceof Player player &&
                player.permissions().hasPermission(Permissions.COMMANDS_OWNER)
        );
    }

}
