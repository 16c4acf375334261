// Stand-in for Forge's ForgeConfigSpec: the builder and values the mod calls, backed by a NightConfig file.
package net.minecraftforge.common;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.FileConfig;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values = new ArrayList<>();
    private CommentedConfig config;

    /**
     * Takes the loaded file as the values' store: an entry that is missing or fails its check gets
     * its default, and every entry its comment.
     */
    public void setConfig(CommentedConfig config) {
        for (ConfigValue<?> value : values) {
            if (!value.validator.test(config.get(value.path))) {
                config.set(value.path, value.defaultValue);
            }
            config.setComment(value.path, value.comment);
        }
        // Corrected entries stay only in memory here, whereas Forge's setConfig saves a FileConfig
        // to disk after correcting it.
        this.config = config;
    }

    /**
     * Casts without checking, so a config that is not a FileConfig throws ClassCastException;
     * Forge saves only when the config is a FileConfig.
     */
    public void save() {
        ((FileConfig) config).save();
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> currentPath = new ArrayList<>();
        private String comment;

        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        /** Labels are for config screens; the stand-in keeps none. */
        public Builder translation(String translationKey) {
            return this;
        }

        public Builder push(String path) {
            currentPath.add(path);
            return this;
        }

        /**
         * Popping with nothing pushed throws IndexOutOfBoundsException here, where Forge's builder
         * checks and throws IllegalArgumentException.
         */
        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(spec, path(path), defaultValue, comment));
        }

        public <T> ConfigValue<List<? extends T>> defineList(String path, List<? extends T> defaultValue,
                Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(spec, path(path), defaultValue, comment,
                    o -> o instanceof List<?> list && list.stream().allMatch(elementValidator)));
        }

        public ForgeConfigSpec build() {
            return spec;
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(currentPath);
            path.add(name);
            return path;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            spec.values.add(value);
            comment = null;
            return value;
        }
    }

    public static class ConfigValue<T> {
        private final ForgeConfigSpec spec;
        private final List<String> path;
        private final T defaultValue;
        private final String comment;
        private final Predicate<Object> validator;

        ConfigValue(ForgeConfigSpec spec, List<String> path, T defaultValue, String comment, Predicate<Object> validator) {
            this.spec = spec;
            this.path = path;
            this.defaultValue = defaultValue;
            this.comment = comment;
            this.validator = validator;
        }

        public T get() {
            if (spec.config == null) {
                throw new IllegalStateException("Cannot get config value before config is loaded");
            }
            return spec.config.get(path);
        }

        public void set(T value) {
            spec.config.set(path, value);
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {

        BooleanValue(ForgeConfigSpec spec, List<String> path, boolean defaultValue, String comment) {
            super(spec, path, defaultValue, comment, o -> o instanceof Boolean);
        }
    }
}
