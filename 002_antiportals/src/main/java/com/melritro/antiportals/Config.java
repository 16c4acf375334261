/*
 * Declares the mod's common settings through one shared ForgeConfigSpec builder: six options under
 * a single "Config" section cover Nether portal spawning, End portals, Ender Eyes, portal
 * creation, a list of blocked dimension IDs and an operator bypass. The one Config instance
 * defines each option on the builder, and only then is the builder turned into the spec that the
 * mod constructor registers as a COMMON config.
 */
package com.melritro.antiportals;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

public class Config {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Static initializers run top to bottom, so this constructor must define every value on
     * BUILDER before spec is built on the next line.
     */
    public static final Config CONFIG = new Config(BUILDER);
    public static final ForgeConfigSpec spec = BUILDER.build();

    public final ForgeConfigSpec.BooleanValue antiNether;
    public final ForgeConfigSpec.BooleanValue antiEnd;
    public final ForgeConfigSpec.BooleanValue antiEye;
    public final ForgeConfigSpec.ConfigValue<List<? extends String>> blockedDimensions;
    public final ForgeConfigSpec.BooleanValue shouldOPBypass;
    public final ForgeConfigSpec.BooleanValue disablePortalCreation;

    public Config(ForgeConfigSpec.Builder builder) {
        builder.push("Config");

        antiNether = builder.comment("Change to 'false' if you want to reactivate Nether Portals")
                .define("AntiNether", true);
        disablePortalCreation = builder.comment("Change to 'true' if you want to disable the creation of portals")
                .define("DisablePortalCreation", false);
        antiEnd = builder.comment("Change to 'false' if you want to reactivate End Portals")
                .define("AntiEnd", true);
        antiEye = builder.comment("Change to 'true' if you want to disable Ender Eye to be thrown in the air")
                .define("AntiEye", false);
        blockedDimensions = builder.comment("Add here the dimensions that you want to block. Example: 'minecraft:the_nether' or 'minecraft:the_end'")
                .defineList("BlockedDimensions", List.of("example:dimension"), o -> o instanceof String);
        shouldOPBypass = builder.comment("Change to 'true' if you want to OPs to bypass the mod")
                .define("ShouldOPBypass", false);

        builder.pop();
    }
}
