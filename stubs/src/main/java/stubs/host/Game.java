// Stand-in for Forge loading the mod on the client dist and for the game that then runs it:
// each line of standard input is an action, and one line tells what it came to.
package stubs.host;

import java.io.BufferedReader;
import java.io.InputStream;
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
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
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
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.event.entity.EntityTravelToDimensionEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.eventbus.api.listener.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLEnvironment;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class Game {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    private static final String NEOFORGE_MOD = "Lnet/neoforged/fml/common/Mod;";

    /** The event bus: each event type's listeners. */
    private final Map<Class<?>, List<Method>> listeners = new HashMap<>();
    private final ServerLevel overworld = new ServerLevel(Level.OVERWORLD);
    private final Minecraft minecraft = new Minecraft();
    /** Stands for the mod list, whose Config button opens a mod's config screen. */
    private final Screen modList = new Screen(Component.translatable("fml.menu.mods.title")) {
    };
    private final String modId;
    private final FMLJavaModLoadingContext context;
    private final List<String> neoForgeMods;

    private Game(String modId, FMLJavaModLoadingContext context, List<String> neoForgeMods) {
        this.modId = modId;
        this.context = context;
        this.neoForgeMods = neoForgeMods;
    }

    public static void main(String modId, Path modRoot) throws Exception {
        // A mod loaded from its jar runs as in an installed game; from a folder of classes, as in development.
        FMLEnvironment.production = !Files.isDirectory(modRoot);
        // Fixed at the client dist; a dedicated-server launch is never imitated.
        FMLEnvironment.dist = Dist.CLIENT;
        // Only this mod is listed as loaded, so isLoaded is false for every other mod id, as in a
        // game with no other mods.
        ModList.LOADED.add(modId);
        Map<String, List<String>> annotated = scan(FMLEnvironment.production ? FileSystems.newFileSystem(modRoot).getPath("/") : modRoot);
        ClassLoader loader = Game.class.getClassLoader();
        Map<String, String> translations = new HashMap<>();
        // Only the mod's own en_us file is read, whatever the language; the game also loads its
        // own translations and other languages.
        try (InputStream lang = loader.getResourceAsStream("assets/" + modId + "/lang/en_us.json")) {
            if (lang != null) {
                Language.loadFromJson(lang, translations::put);
            }
        }
        Language.inject(new Language(translations));

        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        for (String modClass : annotated.getOrDefault(MOD, List.of())) {
            // Only a public constructor taking the context is used, where Forge also accepts a
            // no-argument one.
            loader.loadClass(modClass).getConstructor(FMLJavaModLoadingContext.class).newInstance(context);
        }
        for (Map.Entry<ModConfig.Type, ForgeConfigSpec> config : context.configs.entrySet()) {
            // Server configs also land in the config folder and load at start, where Forge keeps
            // them per world and loads them with the world.
            Path file = Path.of("config", modId + "-" + config.getKey().name().toLowerCase() + ".toml");
            Files.createDirectories(file.getParent());
            CommentedFileConfig fileConfig = CommentedFileConfig.builder(file).sync().preserveInsertionOrder().build();
            fileConfig.load();
            config.getValue().setConfig(fileConfig);
            fileConfig.save();
        }
        Game game = new Game(modId, context, annotated.getOrDefault(NEOFORGE_MOD, List.of()));
        for (String subscriber : annotated.getOrDefault(SUBSCRIBER, List.of())) {
            // Every subscriber class joins the one bus whatever its bus() says, where Forge keeps
            // the mod bus and the game bus apart.
            game.register(loader.loadClass(subscriber));
        }

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            if (!line.isBlank()) {
                System.out.println(game.act(line.trim()));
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
        // Only listeners of the event's exact class run, in registration order; Forge also calls
        // listeners of its supertypes and sorts them by priority.
        for (Method listener : listeners.getOrDefault(event.getClass(), List.of())) {
            if (Boolean.TRUE.equals(listener.invoke(null, event))) {
                return true;
            }
        }
        return false;
    }

    private String act(String line) throws Exception {
        String[] words = line.split("\\s+");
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
            case "config" -> openConfig();
            case "toggle" -> toggle(target);
            case "type" -> type(line.substring(words[0].length()).trim());
            case "close" -> close();
            case "neoforge-config" -> openNeoForgeConfig();
            default -> "unknown action";
        };
        return words[0] + ": " + outcome;
    }

    /** Opens the screen that the Forge config screen factory makes, as the mod list's Config button does. */
    private String openConfig() {
        Object factory = context.extensionPoints.get(ConfigScreenHandler.ConfigScreenFactory.class).get();
        minecraft.setScreen(modList);
        minecraft.setScreen(((ConfigScreenHandler.ConfigScreenFactory) factory).screenFunction().apply(minecraft, modList));
        return minecraft.screen.getTitle().getString() + rows().stream()
                .map(row -> "\n  " + row.stream().filter(Objects::nonNull).map(Game::show).collect(Collectors.joining(" | ")))
                .collect(Collectors.joining());
    }

    @SuppressWarnings("unchecked")
    private String toggle(String key) {
        for (Object entry : entries()) {
            if (entry instanceof OptionInstance<?> option && option.caption().getContents().getKey().endsWith("." + key)) {
                OptionInstance<Boolean> flag = (OptionInstance<Boolean>) option;
                flag.set(!flag.get());
                return show(flag);
            }
        }
        return "no option " + key;
    }

    private String type(String text) {
        for (Object entry : entries()) {
            if (entry instanceof EditBox box) {
                box.setValue(text);
                return show(box);
            }
        }
        return "no text box";
    }

    private String close() {
        minecraft.screen.onClose();
        return minecraft.screen == modList ? "back to the mod list" : "not back to the mod list";
    }

    /** As NeoForge: constructs the client @Mod class with its container and opens the screen from its factory. */
    private String openNeoForgeConfig() throws Exception {
        ModContainer container = new ModContainer(modId);
        // Each NeoForge @Mod class is built anew on every action, its dist() unread, where
        // NeoForge builds each once at load and only for the dists it names.
        for (String modClass : neoForgeMods) {
            Game.class.getClassLoader().loadClass(modClass).getConstructor(ModContainer.class).newInstance(container);
        }
        // The screen is only printed and never set on the Minecraft instance, where NeoForge opens
        // it.
        return container.getCustomExtension(IConfigScreenFactory.class)
                .map(factory -> String.valueOf(factory.createScreen(container, modList)))
                .orElse("no config screen");
    }

    /** The rows of the option lists on the screen shown. */
    private List<List<Object>> rows() {
        return minecraft.screen.children().stream().filter(OptionsList.class::isInstance)
                .flatMap(list -> ((OptionsList) list).rows.stream()).toList();
    }

    private List<Object> entries() {
        return rows().stream().flatMap(List::stream).filter(Objects::nonNull).toList();
    }

    /** A row's entry as the screen shows it: a header, or a label and its value. */
    private static String show(Object entry) {
        if (entry instanceof Component header) {
            return "== " + header.getString() + " ==";
        }
        if (entry instanceof OptionInstance<?> option) {
            return option.caption().getString() + ": " + option.get();
        }
        EditBox box = (EditBox) entry;
        return box.getMessage().getString() + ": " + box.getValue();
    }

    private static ResourceKey<Level> dimension(String id) {
        return ResourceKey.create(Identifier.parse(id));
    }

    private static ServerLevel level(String id) {
        return new ServerLevel(dimension(id));
    }
}
