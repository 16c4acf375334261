/*
 * Forge event listeners that test portal spawns and dimension travel against platform-service
 * checks. Each listener returns true when the event falls under a disabled feature. The travel
 * listener first returns false for entities that bypass the checks.
 */
package com.melritro.antiportals;

import com.melritro.antiportals.platform.Services;

import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "antiportals", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EventCore {
    @SubscribeEvent
    static boolean onNetherPortal(BlockEvent.PortalSpawnEvent evt) {
        return Services.PLATFORM.isNetherEnabled() && Services.PLATFORM.isNetherPortalCreationDisabled();
    }

    @SubscribeEvent
    static boolean onTeleport(EntityTravelToDimensionEvent evt) {
        if (Services.PLATFORM.shouldBypass(evt.getEntity())) return false;
        return Services.PLATFORM.isTeleportationDisabled(evt.getDimension());
    }
}
