// Stand-in for Minecraft's Permission: one thing a player may be allowed to do.
package net.minecraft.server.permissions;

public record Permission(String id) {
}
