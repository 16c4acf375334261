// Stand-in for Forge's FMLLoader.
package net.minecraftforge.fml.loading;

public class FMLLoader {

    public static boolean isProduction() {
        return FMLEnvironment.production;
    }
}
