// Stand-in for Forge's FMLEnvironment: set by the loader before any mod is built.
package net.minecraftforge.fml.loading;

import net.minecraftforge.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist;
    public static boolean production;
}
