/*
 * Mixin into EnderEyeItem that injects at the start of its two use methods: useOn, used on a
 * clicked block, and use, the throw into the air. Each handler first lets bypassing players
 * through. Then, when the end feature is enabled and the matching restriction is on, it returns
 * PASS so the item's own code does not run.
 */
package com.melritro.antiportals.mixin;

import com.melritro.antiportals.Constants;
import com.melritro.antiportals.platform.Services;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.EnderEyeItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(EnderEyeItem.class)
public abstract class MixinEnderEye {
    @Inject(method = "useOn", at = @At(value = "HEAD", remap = false), cancellable = true)
    public void onItemUse(UseOnContext context, CallbackInfoReturnable<InteractionResult> cir) {
        Player player = context.getPlayer();
        // useOn can have no player; a null player is never bypassed and still faces the portal
        // check below.
        if (player != null && Services.PLATFORM.shouldBypass(player)) return;

        if (Services.PLATFORM.isEndEnabled() && Services.PLATFORM.isEndPortalCreationDisabled()) {
            Constants.LOG.debug("Someone tried to create end portal at {}", context.getClickedPos());
            // Setting a return value on this cancellable HEAD injection returns PASS at once,
            // skipping the vanilla body.
            cir.setReturnValue(InteractionResult.PASS);
        }
    }
    @Inject(method = "use", at = @At(value = "HEAD", remap = false), cancellable = true)
    public void onItemUse(Level worldIn, Player playerIn, InteractionHand handIn, CallbackInfoReturnable<InteractionResult> cir) {
        if (Services.PLATFORM.shouldBypass(playerIn)) return;

        if (Services.PLATFORM.isEndEnabled() && Services.PLATFORM.isEnderEyeDisabled()) {
            Constants.LOG.debug("Someone tried to use ender eye at {}", playerIn.position());
            cir.setReturnValue(InteractionResult.PASS);
        }
    }
}
