/*
 * Mixin into PortalProcessor that can stop a portal teleport before vanilla handles it. At the
 * head of processPortalTeleportation it asks the processor for the destination. Unless the entity
 * bypasses the checks, it returns false when the destination's dimension is disabled.
 */
package com.melritro.antiportals.mixin;

import com.melritro.antiportals.platform.Services;

import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PortalProcessor;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.TeleportTransition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PortalProcessor.class)
public abstract class MixinPortalProcessor {
    /**
     * Shadow binds this declaration to PortalProcessor's own getPortalDestination, so the call
     * below runs the target's method.
     */
    @Shadow
    public abstract TeleportTransition getPortalDestination(ServerLevel pLevel, Entity pEntity);

    @Inject(method = "processPortalTeleportation", at = @At("HEAD"), cancellable = true)
    private void processPortalTeleportation(ServerLevel pLevel, Entity pEntity, boolean pCanChangeDimensions, CallbackInfoReturnable<Boolean> cir) {
        TeleportTransition target = this.getPortalDestination(pLevel, pEntity);
        // With no destination or no destination level there is no dimension to test, so vanilla
        // processing continues unchanged.
        if (target == null || target.newLevel() == null) return;
        if (Services.PLATFORM.shouldBypass(pEntity)) {
            return;
        }
        ResourceKey<Level> dimension = target.newLevel().dimension();
        if (Services.PLATFORM.isTeleportationDisabled(dimension)) {
            // This skips the vanilla body and reports false for this call instead.
            cir.setReturnValue(false);
        }
    }
}
