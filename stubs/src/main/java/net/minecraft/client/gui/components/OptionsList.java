// Stand-in for Minecraft's OptionsList: the rows of an options screen, kept in order.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.OptionInstance;
import net.minecraft.network.chat.Component;

public class OptionsList {
    /** Each row: a header Component, or the OptionInstances and widgets side by side. */
    public final List<List<Object>> rows = new ArrayList<>();

    public void addHeader(Component header) {
        rows.add(List.of(header));
    }

    public void addBig(OptionInstance<?> option) {
        rows.add(List.of(option));
    }

    public void addSmall(OptionInstance<?>... options) {
        rows.add(List.of((Object[]) options));
    }

    /** A null widget leaves its half of the row empty. */
    public void addSmall(AbstractWidget left, AbstractWidget right) {
        rows.add(Arrays.asList(left, right));
    }
}
