// Stand-in for Minecraft's OptionsSubScreen: builds its list of options when it is shown and
// goes back to the screen it came from when closed.
package net.minecraft.client.gui.screens.options;

import net.minecraft.client.Options;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public abstract class OptionsSubScreen extends Screen {
    protected final Screen lastScreen;
    protected final Options options;
    protected OptionsList list;

    public OptionsSubScreen(Screen lastScreen, Options options, Component title) {
        super(title);
        this.lastScreen = lastScreen;
        this.options = options;
    }

    @Override
    protected void init() {
        list = addRenderableWidget(new OptionsList());
        addOptions();
    }

    @Override
    public void onClose() {
        minecraft.setScreen(lastScreen);
    }

    protected abstract void addOptions();
}
