/*
 * Declares the mod's Forge config as three sections (nether, end and general) and builds the spec
 * that is registered as a COMMON config. One shared builder is filled by the Config constructor
 * during static initialisation. The resulting CONFIG instance and spec are what the client config
 * screen reads, writes and saves. Each setting carries a translation key under
 * antiportals.configuration., and the screen reuses these keys for its labels and tooltips.
 */
package com.melritro.antiportals;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.common.ForgeConfigSpec.Builder;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;

public class Config {
    private static final Builder BUILDER = new Builder();

    /**
     * CONFIG must be created before spec is built because static fields initialise in textual
     * order; building first would give a spec with none of these values defined in it.
     */
    public static final Config CONFIG = new Config(BUILDER);
    public static final ForgeConfigSpec spec = BUILDER.build();

    // Nether
    public final BooleanValue netherEnabled;
    public final BooleanValue netherTeleport;
    public final BooleanValue netherCreatePortal;

    // End
    public final BooleanValue endEnabled;
    public final BooleanValue endTeleport;
    public final BooleanValue endCreatePortal;
    public final BooleanValue disableEnderEye;

    // General
    public final BooleanValue shouldOPBypass;
    public final ConfigValue<List<? extends String>> disabledDimensions;

    /**
     * Each push opens a named section and each pop closes it, so keys land at paths such as
     * nether.enabled and end.create_portal. A missing pop would nest the following section inside
     * the previous one.
     */
    public Config(Builder builder) {
        String keyPrefix = "antiportals.configuration.";
        builder.translation(keyPrefix + "nether")
                .push("nether");

        // Defaults differ by section: the nether feature starts off while the end feature starts
        // on. Both sections block portal creation by default but not teleportation.
        netherEnabled = builder
                .comment("Change to 'true' if you want to activate this feature")
                .translation(keyPrefix + "nether.enabled")
                .define("enabled", false);
        netherTeleport = builder
                .comment("Change to 'true' if you want to prevent the player from teleporting to the Nether")
                .translation(keyPrefix + "nether.teleport")
                .define("teleport", false);
        netherCreatePortal = builder
                .comment("Change to 'true' if you want to prevent the player from creating a Nether Portal")
                .translation(keyPrefix + "nether.create_portal")
                .define("create_portal", true);

        builder.pop();

        builder.translation(keyPrefix + "end")
                .push("end");

        endEnabled = builder
                .comment("Change to 'true' if you want to activate this feature")
                .translation(keyPrefix + "end.enabled")
                .define("enabled", true);
        endTeleport = builder
                .comment("Change to 'true' if you want to prevent the player from teleporting to the End")
                .translation(keyPrefix + "end.teleport")
                .define("teleport", false);
        endCreatePortal = builder
                .comment("Change to 'true' if you want to prevent the player from activating the End Portal")
                .translation(keyPrefix + "end.create_portal")
                .define("create_portal", true);
        disableEnderEye = builder
                .comment("Change to 'true' if you want to prevent the player from throwing the Ender Eye in the air")
                .translation(keyPrefix + "end.disable_ender_eye")
                .define("disable_ender_eye", false);

        builder.pop();

        builder.translation(keyPrefix + "general")
                .push("general");

        shouldOPBypass = builder
                .comment("Change to 'true' if you want OPs to bypass every feature")
                .translation(keyPrefix + "general.should_op_bypass")
                .define("should_op_bypass", true);
        // The validator accepts only String elements, and the default is an empty list, so no
        // dimension is disabled until one is added.
        disabledDimensions = builder
                .comment("Disable teleportation to the following dimensions")
                .translation(keyPrefix + "general.disabled_dimensions")
                .defineList("disabled_dimensions", List.of(), o -> o instanceof String);

        builder.pop();
    }
}
