// Stand-in for Minecraft's MathHelper (host stand-in, not the game's code).
package net.minecraft.util.math;

public class MathHelper {
    /** ceil */
    public static int func_76123_f(float value) {
        return (int) Math.ceil(value);
    }

    /** floor */
    public static int func_76128_c(double value) {
        return (int) Math.floor(value);
    }

    /** clamp */
    public static float func_76131_a(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }
}
