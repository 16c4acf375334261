// Stand-in for Minecraft's TeleportTransition: where a teleport leads.
package net.minecraft.world.level.portal;

import net.minecraft.server.level.ServerLevel;

public record TeleportTransition(ServerLevel newLevel) {
}
