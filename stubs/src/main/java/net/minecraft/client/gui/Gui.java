// Stand-in for Minecraft's Gui (host stand-in, not the game's code): draws nothing.
package net.minecraft.client.gui;

public class Gui {
    /** drawTexturedModalRect (x, y, u, v, width, height) */
    public void func_73729_b(int x, int y, int u, int v, int width, int height) {
    }

    /** drawModalRectWithCustomSizedTexture */
    public static void func_146110_a(int x, int y, float u, float v, int width, int height, float textureWidth, float textureHeight) {
    }
}
