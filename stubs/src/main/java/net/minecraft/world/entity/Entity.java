// Stand-in for Minecraft's Entity: changing dimension takes the entity there.
package net.minecraft.world.entity;

import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private final Vec3 position = new Vec3(0, 64, 0);

    public Vec3 position() {
        return position;
    }

    /** Returns the entity that arrived, or null when it stayed. */
    public Entity changeDimension(DimensionTransition transition) {
        return this;
    }
}
