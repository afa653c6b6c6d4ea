// Stand-in for Minecraft's ITickable (host stand-in, not the game's code).
package net.minecraft.util;

public interface ITickable {
    /** update: called once a tick. */
    void func_73660_a();
}
