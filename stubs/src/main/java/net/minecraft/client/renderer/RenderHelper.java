// Stand-in for Minecraft's RenderHelper (host stand-in, not the game's code): draws nothing.
package net.minecraft.client.renderer;

public class RenderHelper {
    /** disableStandardItemLighting */
    public static void func_74518_a() {
    }

    /** enableStandardItemLighting */
    public static void func_74519_b() {
    }

    /** enableGUIStandardItemLighting */
    public static void func_74520_c() {
    }
}
