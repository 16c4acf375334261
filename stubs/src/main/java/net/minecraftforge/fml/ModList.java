// Stand-in for Forge's ModList: the ids of the mods the loader loaded.
package net.minecraftforge.fml;

import java.util.HashSet;
import java.util.Set;

public class ModList {
    public static final Set<String> LOADED = new HashSet<>();

    public static boolean isLoaded(String modId) {
        return LOADED.contains(modId);
    }
}
