// Stand-in for Forge's FMLJavaModLoadingContext: keeps what the mod registers, for the loader.
package net.minecraftforge.fml.javafmlmod;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.IExtensionPoint;
import net.minecraftforge.fml.config.ModConfig;

/**
 * Unlike Forge's, it has no static get() and no mod event bus.
 */
public class FMLJavaModLoadingContext {
    public final Map<ModConfig.Type, ForgeConfigSpec> configs = new LinkedHashMap<>();
    public final Map<Class<?>, Supplier<?>> extensionPoints = new LinkedHashMap<>();

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        configs.put(type, spec);
    }

    public <T extends Record & IExtensionPoint<T>> void registerExtensionPoint(Class<? extends IExtensionPoint<T>> point,
            Supplier<T> extension) {
        extensionPoints.put(point, extension);
    }
}
