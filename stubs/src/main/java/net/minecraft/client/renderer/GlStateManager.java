// Stand-in for Minecraft's GlStateManager (host stand-in, not the game's code): draws nothing.
package net.minecraft.client.renderer;

public class GlStateManager {
    /** pushMatrix */
    public static void func_179094_E() {
    }

    /** popMatrix */
    public static void func_179121_F() {
    }

    /** pushAttrib */
    public static void func_179123_a() {
    }

    /** popAttrib */
    public static void func_179099_b() {
    }

    /** translate */
    public static void func_179109_b(float x, float y, float z) {
    }

    /** translate */
    public static void func_179137_b(double x, double y, double z) {
    }

    /** rotate */
    public static void func_179114_b(float angle, float x, float y, float z) {
    }

    /** scale */
    public static void func_179152_a(float x, float y, float z) {
    }

    /** color */
    public static void func_179131_c(float r, float g, float b, float a) {
    }

    /** disableDepth */
    public static void func_179097_i() {
    }

    /** enableDepth */
    public static void func_179126_j() {
    }

    /** disableLighting */
    public static void func_179140_f() {
    }

    /** enableLighting */
    public static void func_179145_e() {
    }
}
