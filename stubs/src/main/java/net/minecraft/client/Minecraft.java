// Stand-in for Minecraft's client: the options and font that screens use.
package net.minecraft.client;

import net.minecraft.client.gui.Font;

public class Minecraft {
    public final Options options = new Options();
    public final Font font = new Font();
}
