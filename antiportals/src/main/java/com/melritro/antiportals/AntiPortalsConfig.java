/*
 * Wraps the ConfigModel schema as owo-config options, giving typed getter and setter pairs grouped
 * into nether, end and general sections. Each option is found once, when the wrapper is built, by
 * looking up a dotted key from Keys with optionForKey. The section classes only read value() and
 * call set() on those cached Option objects, so every access goes through the wrapper's options.
 * Instances come only from createAndLoad, which builds the wrapper and calls load() before
 * returning it.
 */
package com.melritro.antiportals;

import io.wispforest.owo.config.ConfigWrapper;
import io.wispforest.owo.config.Option;

import java.util.List;

public class AntiPortalsConfig extends ConfigWrapper<ConfigModel> {
    /**
     * This field is declared before the option fields on purpose: field initializers run in
     * textual order, so if it moved further down, the optionForKey calls below would see a null
     * keys.
     */
    public final Keys keys = new Keys();

    /**
     * Each option is resolved here, after the ConfigWrapper constructor has run, and the section
     * classes below use only these cached Option objects.
     */
    private final io.wispforest.owo.config.Option<Boolean> nether_enabled = this.optionForKey(this.keys.nether_enabled);
    private final io.wispforest.owo.config.Option<Boolean> nether_teleport = this.optionForKey(this.keys.nether_teleport);
    private final io.wispforest.owo.config.Option<Boolean> nether_create_portal = this.optionForKey(this.keys.nether_create_portal);
    private final io.wispforest.owo.config.Option<Boolean> end_enabled = this.optionForKey(this.keys.end_enabled);
    private final io.wispforest.owo.config.Option<Boolean> end_teleport = this.optionForKey(this.keys.end_teleport);
    private final io.wispforest.owo.config.Option<Boolean> end_create_portal = this.optionForKey(this.keys.end_create_portal);
    private final io.wispforest.owo.config.Option<Boolean> end_disable_ender_eye = this.optionForKey(this.keys.end_disable_ender_eye);
    private final io.wispforest.owo.config.Option<Boolean> general_should_op_bypass = this.optionForKey(this.keys.general_should_op_bypass);
    /**
     * The list's type argument carries the same Comment annotation as the ConfigModel field it
     * mirrors.
     */
    private final Option<@io.wispforest.endec.annotations.Comment(comment="Disable teleportation to the following dimensions") List<String>> general_disabled_dimensions = this.optionForKey(this.keys.general_disabled_dimensions);

    /**
     * Private, so instances come only from createAndLoad, which calls load() before handing the
     * wrapper out.
     */
    private AntiPortalsConfig() {
        super(ConfigModel.class);
    }

    private AntiPortalsConfig(BuilderConsumer consumer) {
        super(ConfigModel.class, consumer);
    }

    public static AntiPortalsConfig createAndLoad() {
        var wrapper = new AntiPortalsConfig();
        wrapper.load();
        return wrapper;
    }

    /**
     * Same as createAndLoad(), except the consumer is passed on to the ConfigWrapper constructor.
     */
    public static AntiPortalsConfig createAndLoad(BuilderConsumer consumer) {
        var wrapper = new AntiPortalsConfig(consumer);
        wrapper.load();
        return wrapper;
    }

    /**
     * The section views are inner (non-static) classes so they can reach the outer option fields;
     * each wrapper creates one instance of each.
     */
    public final Nether_ nether = new Nether_();

    public  class Nether_ implements Nether {
        @Override
        public boolean enabled() {
            return nether_enabled.value();
        }


        @Override
        public void enabled(boolean value) {
            nether_enabled.set(value);
        }


        @Override
        public boolean teleport() {
            return nether_teleport.value();
        }


        @Override
        public void teleport(boolean value) {
            nether_teleport.set(value);
        }


        @Override
        public boolean create_portal() {
            return nether_create_portal.value();
        }


        @Override
        public void create_portal(boolean value) {
            nether_create_portal.set(value);
        }
    }

    public final End_ end = new End_();

    public  class End_ implements End {
        @Override
        public boolean enabled() {
            return end_enabled.value();
        }


        @Override
        public void enabled(boolean value) {
            end_enabled.set(value);
        }


        @Override
        public boolean teleport() {
            return end_teleport.value();
        }


        @Override
        public void teleport(boolean value) {
            end_teleport.set(value);
        }


        @Override
        public boolean create_portal() {
            return end_create_portal.value();
        }


        @Override
        public void create_portal(boolean value) {
            end_create_portal.set(value);
        }


        /**
         * Only the End section has this option; Nether has no matching pair.
         */
        @Override
        public boolean disable_ender_eye() {
            return end_disable_ender_eye.value();
        }


        @Override
        public void disable_ender_eye(boolean value) {
            end_disable_ender_eye.set(value);
        }
    }

    public final General_ general = new General_();

    public  class General_ implements General {
        @Override
        public boolean should_op_bypass() {
            return general_should_op_bypass.value();
        }


        @Override
        public void should_op_bypass(boolean value) {
            general_should_op_bypass.set(value);
        }


        @Override
        public @io.wispforest.endec.annotations.Comment(comment="Disable teleportation to the following dimensions") List<String> disabled_dimensions() {
            return general_disabled_dimensions.value();
        }


        @Override
        public void disabled_dimensions(@io.wispforest.endec.annotations.Comment(comment="Disable teleportation to the following dimensions") List<String> value) {
            general_disabled_dimensions.set(value);
        }
    }



    /**
     * Each of these interfaces pairs a getter with a same-named setter for every field of the
     * matching ConfigModel section, so code can depend on one section without naming the wrapper
     * class.
     */
    public interface Nether {
        boolean enabled();
        void enabled(boolean value);
        boolean teleport();
        void teleport(boolean value);
        boolean create_portal();
        void create_portal(boolean value);
    }

    public interface End {
        boolean enabled();
        void enabled(boolean value);
        boolean teleport();
        void teleport(boolean value);
        boolean create_portal();
        void create_portal(boolean value);
        boolean disable_ender_eye();
        void disable_ender_eye(boolean value);
    }

    public interface General {
        boolean should_op_bypass();
        void should_op_bypass(boolean value);
        @io.wispforest.endec.annotations.Comment(comment="Disable teleportation to the following dimensions") List<String> disabled_dimensions();
        void disabled_dimensions(@io.wispforest.endec.annotations.Comment(comment="Disable teleportation to the following dimensions") List<String> value);
    }

    /**
     * Each key string is the dotted path of a field in ConfigModel, for example nether.enabled for
     * ConfigModel.nether.enabled, so renaming a model field means changing its key here too.
     */
    public static class Keys {
        public final Option.Key nether_enabled = new Option.Key("nether.enabled");
        public final Option.Key nether_teleport = new Option.Key("nether.teleport");
        public final Option.Key nether_create_portal = new Option.Key("nether.create_portal");
        public final Option.Key end_enabled = new Option.Key("end.enabled");
        public final Option.Key end_teleport = new Option.Key("end.teleport");
        public final Option.Key end_create_portal = new Option.Key("end.create_portal");
        public final Option.Key end_disable_ender_eye = new Option.Key("end.disable_ender_eye");
        public final Option.Key general_should_op_bypass = new Option.Key("general.should_op_bypass");
        public final Option.Key general_disabled_dimensions = new Option.Key("general.disabled_dimensions");
    }
}
