// Stand-in for Minecraft's OptionInstance: an option's value, which tells its callback each change.
package net.minecraft.client;

import java.util.function.Consumer;

import net.minecraft.client.gui.components.Tooltip;
import net.minecraft.network.chat.Component;

public class OptionInstance<T> {
    private final Component caption;
    private final Consumer<T> onValueUpdate;
    private T value;

    private OptionInstance(String captionKey, T initialValue, Consumer<T> onValueUpdate) {
        this.caption = Component.translatable(captionKey);
        this.value = initialValue;
        this.onValueUpdate = onValueUpdate;
    }

    /**
     * Drops the tooltip supplier, unlike Minecraft, whose option button shows it.
     */
    public static OptionInstance<Boolean> createBoolean(String captionKey, TooltipSupplier<Boolean> tooltip,
            boolean initialValue, Consumer<Boolean> onValueUpdate) {
        return new OptionInstance<>(captionKey, initialValue, onValueUpdate);
    }

    public static <T> TooltipSupplier<T> cachedConstantTooltip(Component message) {
        Tooltip tooltip = Tooltip.create(message);
        return value -> tooltip;
    }

    /** The option's label, which the host matches and shows. */
    public Component caption() {
        return caption;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
        onValueUpdate.accept(value);
    }

    @FunctionalInterface
    public interface TooltipSupplier<T> {
        Tooltip apply(T value);
    }
}
