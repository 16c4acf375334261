// Stand-in for Forge loading the mod on the client dist and for the game that then runs it:
// each line of standard input is an action, and one line tells what it came to.
package stubs.host;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.PortalProcessor;
import net.minecraft.world.item.EnderEyeItem;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.level.portal.TeleportTransition;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class Game {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

    /** The event bus: each event type's listeners. */
    private final Map<Class<?>, List<Method>> listeners = new HashMap<>();
    private final ServerLevel overworld = new ServerLevel(Level.OVERWORLD);

    public static void main(String modId, Path modRoot) throws Exception {
        // A mod loaded from its jar runs as in an installed game; from a folder of classes, as in development.
        FMLEnvironment.production = !Files.isDirectory(modRoot);
        FMLEnvironment.dist = Dist.CLIENT;
        ModList.LOADED.add(modId);
        Map<String, List<String>> annotated = scan(FMLEnvironment.production ? FileSystems.newFileSystem(modRoot).getPath("/") : modRoot);
        ClassLoader loader = Game.class.getClassLoader();

        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        for (String modClass : annotated.getOrDefault(MOD, List.of())) {
            loader.loadClass(modClass).getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        }
        for (Map.Entry<ModConfig.Type, ForgeConfigSpec> config : context.configs.entrySet()) {
            Path file = Path.of("config", modId + "-" + config.getKey().name().toLowerCase() + ".toml");
            Files.createDirectories(file.getParent());
            CommentedFileConfig fileConfig = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
            fileConfig.load();
            config.getValue().setConfig(fileConfig);
            fileConfig.save();
        }
        Game game = new Game();
        for (String subscriber : annotated.getOrDefault(SUBSCRIBER, List.of())) {
            game.register(loader.loadClass(subscriber));
        }

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                System.out.println(game.act(line.trim().split("\\s+")));
            }
        }
    }

    /** The names of the mod's classes by each annotation they carry, read without loading them. */
    private static Map<String, List<String>> scan(Path root) throws Exception {
        Map<String, List<String>> annotated = new HashMap<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_CODE);
                for (AnnotationNode annotation : node.visibleAnnotations == null ? List.<AnnotationNode>of() : node.visibleAnnotations) {
                    annotated.computeIfAbsent(annotation.desc, desc -> new ArrayList<>()).add(node.name.replace('/', '.'));
                }
            }
        }
        return annotated;
    }

    /** Registers the class's static @SubscribeEvent methods for the event each takes. */
    private void register(Class<?> subscriber) {
        for (Method method : subscriber.getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers())) {
                method.setAccessible(true);
                listeners.computeIfAbsent(method.getParameterTypes()[0], type -> new ArrayList<>()).add(method);
            }
        }
    }

    /** Whether a listener cancelled the event by returning true. */
    private boolean post(Object event) throws Exception {
        for (Method listener : listeners.getOrDefault(event.getClass(), List.of())) {
            if (Boolean.TRUE.equals(listener.invoke(null, event))) {
                return true;
            }
        }
        return false;
    }

    private String act(String[] words) throws Exception {
        boolean op = words.length > 1 && words[1].equals("op");
        String target = words[words.length - 1];
        ServerPlayer player = new ServerPlayer(permission -> op);
        String outcome = switch (words[0]) {
            case "portal-spawn" -> post(new BlockEvent.PortalSpawnEvent()) ? "cancelled" : "allowed";
            case "travel" -> post(new EntityTravelToDimensionEvent(player, dimension(target))) ? "cancelled" : "allowed";
            case "portal" -> String.valueOf(new PortalProcessor(target.equals("none") ? null : level(target))
                    .processPortalTeleportation(overworld, player, true));
            case "teleport" -> player.teleport(new TeleportTransition(level(target))) == null ? "stayed" : "arrived";
            case "change-dimension" -> new Entity().changeDimension(new DimensionTransition(level(target))) == null ? "stayed" : "arrived";
            case "eye-frame" -> new EnderEyeItem().useOn(new UseOnContext(target.equals("none") ? null : player, new BlockPos(0, 64, 0))).name();
            case "eye-throw" -> new EnderEyeItem().use(overworld, player, InteractionHand.MAIN_HAND).name();
            default -> "unknown action";
        };
        return words[0] + ": " + outcome;
    }

    private static ResourceKey<Level> dimension(String id) {
        return ResourceKey.create(Identifier.parse(id));
    }

    private static ServerLevel level(String id) {
        return new ServerLevel(dimension(id));
    }
}
