// Stand-in for Minecraft's ServerPlayer: teleporting takes the player there.
package net.minecraft.server.level;

import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.portal.TeleportTransition;

public class ServerPlayer extends Player {

    public ServerPlayer(PermissionSet permissions) {
        super(permissions);
    }

    /** Returns the player that arrived, or null when it stayed. */
    public ServerPlayer teleport(TeleportTransition transition) {
        return this;
    }
}
