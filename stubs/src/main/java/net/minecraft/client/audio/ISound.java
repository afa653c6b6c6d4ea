// Stand-in for Minecraft's ISound (host stand-in, not the game's code).
package net.minecraft.client.audio;

import net.minecraft.util.ResourceLocation;

public interface ISound {
    /** getSoundLocation */
    ResourceLocation func_147650_b();

    /** getVolume */
    float func_147653_e();
}
