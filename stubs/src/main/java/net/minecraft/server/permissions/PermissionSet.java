// Stand-in for Minecraft's PermissionSet: the permissions a player holds.
package net.minecraft.server.permissions;

@FunctionalInterface
public interface PermissionSet {
    boolean hasPermission(Permission permission);
}
