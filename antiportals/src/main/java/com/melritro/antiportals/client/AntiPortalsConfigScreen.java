/*
 * Client options screen, opened from the mod list's Config button, that edits the live config
 * values in place. addOptions builds one toggle per boolean setting, grouped under the same
 * nether, end and general headers as the config sections, plus a text box for the
 * disabled-dimension list. Each toggle and each edit of the text box writes straight into its
 * config value. Closing the screen saves the spec so the changes persist.
 */
package com.melritro.antiportals.client;

import com.melritro.antiportals.Config;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.options.OptionsSubScreen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

public final class AntiPortalsConfigScreen extends OptionsSubScreen {
    private static final String PREFIX = "antiportals.configuration.";

    public AntiPortalsConfigScreen(Minecraft minecraft, Screen lastScreen) {
        super(lastScreen, minecraft.options, Component.translatable(PREFIX + "title"));
    }

    /**
     * Lets the mod list's Config button open this screen.
     */
    public static void register(FMLJavaModLoadingContext context) {
        // The factory is handed the running Minecraft instance and the screen that was open; these
        // become this screen's options source and the screen to return to.
        context.registerExtensionPoint(ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory(AntiPortalsConfigScreen::new));
    }

    @Override
    protected void addOptions() {
        list.addHeader(Component.translatable(PREFIX + "nether"));
        // These keys must match the translation keys in Config, because booleanOption prefixes
        // them and appends .tooltip for the hover text.
        list.addSmall(booleanOption("nether.enabled", Config.CONFIG.netherEnabled.get(), Config.CONFIG.netherEnabled::set),
                booleanOption("nether.teleport", Config.CONFIG.netherTeleport.get(), Config.CONFIG.netherTeleport::set),
                booleanOption("nether.create_portal", Config.CONFIG.netherCreatePortal.get(), Config.CONFIG.netherCreatePortal::set)
        );

        list.addHeader(Component.translatable(PREFIX + "end"));
        list.addSmall(booleanOption("end.enabled", Config.CONFIG.endEnabled.get(), Config.CONFIG.endEnabled::set),
                booleanOption("end.teleport", Config.CONFIG.endTeleport.get(), Config.CONFIG.endTeleport::set),
                booleanOption("end.create_portal", Config.CONFIG.endCreatePortal.get(), Config.CONFIG.endCreatePortal::set),
                booleanOption("end.disable_ender_eye", Config.CONFIG.disableEnderEye.get(), Config.CONFIG.disableEnderEye::set)
        );

        list.addHeader(Component.translatable(PREFIX + "general"));
        list.addBig(booleanOption("general.should_op_bypass", Config.CONFIG.shouldOPBypass.get(), Config.CONFIG.shouldOPBypass::set));

        list.addHeader(Component.translatable(PREFIX + "general.disabled_dimensions"));
        // The box shows the list joined with ", " and parses it back through the responder on
        // every change, so a half-typed entry is stored as it stands until edited further.
        EditBox dimensionsList = new EditBox(this.font, 310, 20, Component.translatable(PREFIX + "general.disabled_dimensions"));
        dimensionsList.setMaxLength(2048);
        dimensionsList.setValue(String.join(", ", Config.CONFIG.disabledDimensions.get()));
        dimensionsList.setHint(Component.translatable(PREFIX + "general.disabled_dimensions.hint"));
        dimensionsList.setTooltip(Tooltip.create(Component.translatable(PREFIX + "general.disabled_dimensions.tooltip")));
        dimensionsList.setResponder(value -> Config.CONFIG.disabledDimensions.set(parseDimensions(value)));

        // The null leaves the second column of this row empty.
        list.addSmall(dimensionsList, null);
    }

    /**
     * initialValue is the option's initial state, which is passed the current config value, not
     * the config default.
     */
    private static OptionInstance<Boolean> booleanOption(String key, boolean initialValue, Consumer<Boolean> setter) {
        String baseKey = PREFIX + key;
        return OptionInstance.createBoolean(baseKey,
                OptionInstance.cachedConstantTooltip(Component.translatable(baseKey + ".tooltip")),
                initialValue,
                setter
        );
    }

    /**
     * For example, " minecraft:the_end, ,minecraft:the_nether, minecraft:the_end" splits into four
     * pieces, which are then trimmed. The empty piece and the repeat are dropped, giving
     * [minecraft:the_end, minecraft:the_nether]. A blank string yields an empty list without
     * splitting.
     */
    private static List<? extends String> parseDimensions(String value) {
        if (value.isBlank()) {
            return List.of();
        }

        return Arrays.stream(value.split(",")).map(String::trim).filter(s -> !s.isEmpty()).distinct().toList();
    }

    @Override
    public void onClose() {
        // The set calls above change values without saving them, so this save writes them out
        // before the screen returns to the previous one.
        Config.spec.save();
        super.onClose();
    }
}
