// Stand-in for Minecraft's client: the options and font that screens use, and the screen shown.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.screens.Screen;

public class Minecraft {
    public final Options options = new Options();
    public final Font font = new Font();
    public Screen screen;

    /** Shows the screen, which builds its widgets; null shows none. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 854, 480);
        }
    }
}
