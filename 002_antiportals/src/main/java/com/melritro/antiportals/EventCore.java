/*
 * Cancels Forge events to keep Nether portals from spawning when that toggle is on and to stop
 * entities from travelling into listed dimensions, reading the settings anew on every event.
 */
package com.melritro.antiportals;

import com.melritro.antiportals.platform.Services;

import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "antiportals", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class EventCore {

    @SubscribeEvent
    static void onNetherPortal(BlockEvent.PortalSpawnEvent e) {
        if (!Services.PLATFORM.isNetherDisabled()) return;
        e.setCanceled(true);
    }

    @SubscribeEvent
    static void onTeleport(EntityTravelToDimensionEvent event) {
        // The bypass applies only to entities with permission level 4, the highest operator level.
        if (Config.CONFIG.shouldOPBypass.get() && event.getEntity().hasPermissions(4)) {
            return;
        }
        // Matches the full resource location string, such as "minecraft:the_nether", exactly
        // against the list.
        if (!Config.CONFIG.blockedDimensions.get().contains(event.getDimension().location().toString())) return;
        event.setCanceled(true);
    }

}
