/*
 * Runs at the start of ServerPlayer.teleport. For players the platform does not let bypass, it
 * stops the teleport when the target level's dimension is disabled, so teleport returns null and
 * its body does not run.
 */
package com.melritro.antiportals.mixin;

import com.melritro.antiportals.platform.Services;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.portal.TeleportTransition;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ServerPlayer.class)
public class MixinServerPlayer {
    @Inject(method = "teleport", at = @At("HEAD"), cancellable = true)
    private void onTeleport(TeleportTransition transition, CallbackInfoReturnable<ServerPlayer> cir) {
        ServerPlayer player = ((ServerPlayer) (Object) this);
        // Bypass is checked first, so the dimension lookup is skipped for players who bypass.
        if (!Services.PLATFORM.shouldBypass(player)) {
            if (Services.PLATFORM.isTeleportationDisabled(transition.newLevel().dimension())){
                // Cancel the teleport into a disabled dimension
                cir.setReturnValue(null);
            }
        }
    }
}
