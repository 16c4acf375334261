// Stand-in for Minecraft's DimensionTransition: where a change of dimension leads.
package net.minecraft.world.level.portal;

import net.minecraft.server.level.ServerLevel;

public record DimensionTransition(ServerLevel newLevel) {
}
