// Stand-in for Forge's launcher: boots Mixin with the mod's mixin configs, then starts the game
// in a class loader that weaves them into the classes it defines.
package stubs.host;

import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Path;
import java.util.List;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class Launch {

    public static void main(String[] args) throws Exception {
        URL modsToml = Launch.class.getClassLoader().getResource("META-INF/mods.toml");
        Config mods = new TomlParser().parse(modsToml);
        String modId = mods.<List<Config>>get("mods").get(0).get("modId");

        MixinBootstrap.init();
        for (Config mixin : mods.<List<Config>>getOrElse("mixins", List.of())) {
            Mixins.addConfiguration(mixin.get("config"));
        }
        // As a launcher does once the game's classes can be loaded.
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        ClassLoader game = new GameClassLoader(((HostMixinService) MixinService.getService()).createTransformer());
        HostMixinService.gameLoader = game;
        Thread.currentThread().setContextClassLoader(game);
        game.loadClass("stubs.host.Game").getMethod("main", String.class, Path.class).invoke(null, modId, modRoot(modsToml));
    }

    /** The mod's jar, or the folder that holds its classes. */
    private static Path modRoot(URL modsToml) throws Exception {
        URLConnection connection = modsToml.openConnection();
        return connection instanceof JarURLConnection jar
                ? Path.of(jar.getJarFileURL().toURI())
                : Path.of(modsToml.toURI()).getParent().getParent();
    }

    /** Defines the game's, the loaders' and the mod's classes itself, each through the Mixin transformer. */
    private static final class GameClassLoader extends ClassLoader {
        private static final List<String> GAME = List.of("net.minecraft", "net.neoforged.", "com.melritro.", "stubs.host.Game");
        private final IMixinTransformer transformer;

        GameClassLoader(IMixinTransformer transformer) {
            super("game", Launch.class.getClassLoader());
            this.transformer = transformer;
        }

        @Override
        protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (GAME.stream().noneMatch(name::startsWith)) {
                return super.loadClass(name, resolve);
            }
            synchronized (getClassLoadingLock(name)) {
                Class<?> loaded = findLoadedClass(name);
                if (loaded == null) {
                    byte[] bytes = transformer.transformClassBytes(name, name, HostMixinService.classBytes(name));
                    loaded = defineClass(name, bytes, 0, bytes.length);
                }
                return loaded;
            }
        }
    }
}
