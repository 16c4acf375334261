// Stand-in for Minecraft's Player: an entity with permissions.
package net.minecraft.world.entity.player;

import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.entity.Entity;

public abstract class Player extends Entity {
    private final PermissionSet permissions;

    protected Player(PermissionSet permissions) {
        this.permissions = permissions;
    }

    public PermissionSet permissions() {
        return permissions;
    }
}
