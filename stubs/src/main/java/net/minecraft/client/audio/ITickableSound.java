// Stand-in for Minecraft's ITickableSound (host stand-in, not the game's code).
package net.minecraft.client.audio;

import net.minecraft.util.ITickable;

public interface ITickableSound extends ISound, ITickable {
    /** isDonePlaying */
    boolean func_147667_k();
}
