// Stand-in for Minecraft's PortalProcessor: the portal an entity stands in and where it leads.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.portal.TeleportTransition;

public class PortalProcessor {
    private final ServerLevel destination;

    /** A null destination is a portal that leads nowhere. */
    public PortalProcessor(ServerLevel destination) {
        this.destination = destination;
    }

    public TeleportTransition getPortalDestination(ServerLevel level, Entity entity) {
        return destination == null ? null : new TeleportTransition(destination);
    }

    /** True when the entity goes through the portal. */
    public boolean processPortalTeleportation(ServerLevel level, Entity entity, boolean canChangeDimensions) {
        return canChangeDimensions;
    }
}
