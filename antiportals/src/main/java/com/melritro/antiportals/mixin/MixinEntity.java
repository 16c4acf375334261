/*
 * Stops entities from changing dimension when the platform service reports the destination as
 * blocked, by hooking the start of Entity.changeDimension.
 */
package com.melritro.antiportals.mixin;

import com.melritro.antiportals.platform.Services;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.portal.DimensionTransition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Entity.class)
public class MixinEntity {

    @Inject(method = "changeDimension", at = @At("HEAD"), cancellable = true)
    private void onChangeDimension(DimensionTransition transition, CallbackInfoReturnable<Entity> cir) {
        if (Services.PLATFORM.isDimensionBlocked(transition.newLevel().dimension())) {
            // Setting a return value on a cancellable injection cancels the method, so it returns
            // null and the transfer never runs.
            cir.setReturnValue(null);
        }
    }
}
