// Stand-in for Minecraft's ResourceKey: keys are equal when their identifiers are.
package net.minecraft.resources;

public record ResourceKey<T>(Identifier identifier) {

    public static <T> ResourceKey<T> create(Identifier identifier) {
        return new ResourceKey<>(identifier);
    }
}
