package com.melritro.antiportals;

import com.melritro.antiportals.client.AntiPortalsConfigScreen;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

@Mod("antiportals")
public class Antiportals {

    public Antiportals(FMLJavaModLoadingContext context) {
        // Registers the common config so every dist reads the same file; Config.spec is built
        // once, in Config's static initializer.
        context.registerConfig(ModConfig.Type.COMMON, Config.spec);

        // The config screen is client code, so it is only reached on the client dist.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            AntiPortalsConfigScreen.register(context);
        }

        // This method is invoked by the Forge mod loader when it is ready
        // to load your mod. You can access Forge and Common code in this
        // project.

        // Use Forge to bootstrap the Common mod.
        Constants.LOG.info("Hello Forge world!");
        CommonClass.init();

    }
}
