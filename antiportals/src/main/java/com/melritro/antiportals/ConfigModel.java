/*
 * Declares the config schema and its defaults in three nested sections, each a public field
 * holding a static class whose field initializers are the default values. The Config annotation
 * names the stored config and the wrapper class AntiPortalsConfig, and Modmenu ties the config to
 * the mod id antiportals.
 */
package com.melritro.antiportals;

import io.wispforest.endec.annotations.Comment;
import io.wispforest.owo.config.annotation.Config;
import io.wispforest.owo.config.annotation.Modmenu;
import io.wispforest.owo.config.annotation.Nest;

import java.util.ArrayList;
import java.util.List;

@Modmenu(modId = "antiportals")
@Config(name = "antiportals-config", wrapperName = "AntiPortalsConfig")

public class ConfigModel {

    @Nest
    public Nether nether = new Nether();

    @Nest
    public End end = new End();

    @Nest
    public General general = new General();

    public static class Nether {
        public boolean enabled = false;
        public boolean teleport = false;
        public boolean create_portal = true;
    }

    public static class End {
        public boolean enabled = true;
        public boolean teleport = false;
        public boolean create_portal = true;
        public boolean disable_ender_eye = false;
    }

    public static class General {
        public boolean should_op_bypass = true;
        /**
         * Starts empty, so by default no dimension is listed.
         */
        public @Comment(comment = "Disable teleportation to the following dimensions") List<String> disabled_dimensions = new ArrayList<String>();
    }
}
